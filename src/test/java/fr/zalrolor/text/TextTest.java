package fr.zalrolor.text;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFont;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFontSize;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The texts: typed at a point, their style and alignment from the ribbon and from their popup
 * menu, saved and reopened. Its typing, popup and reopening helpers serve the tables' tests too.
 */
public class TextTest {

    private static DocCtrl ctrl;
    private static JFrame frame;
    private static DocView view;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        frame = ZalroLorSingleton.getInstance().getFrame();
        view = Fixture.view();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    @BeforeEach
    void empty() throws Exception {
        edt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            ctrl.getSelectedList().setSelected(0);
            ctrl.getSelectedList().clear();
            ctrl.deleteList(ctrl.getDocActif().getListElement());
        });
    }

    /** Types characters on the sheet, as the keyboard does. */
    public static void type(final DocView docView, final String text) throws Exception {
        final java.awt.Component client = docView.getDocMiddle().getDocClient();
        edt(() -> text.chars().forEach(c -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_TYPED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, (char) c))));
    }

    /** The item of a popup menu (in a sub-menu when given), the menu opened by a right click. */
    public static JMenuItem popupItem(final DocView docView, final double x, final double y, final String sub,
            final String item) throws Exception {
        Fixture.click(docView, MouseEvent.BUTTON3, x, y);
        return edt(() -> {
            final MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
            final JPopupMenu menu = (JPopupMenu) path[0];
            for (final java.awt.Component c : menu.getComponents()) {
                if (c instanceof JMenu && ((JMenu) c).getText().equals(sub)) {
                    for (final java.awt.Component i : ((JMenu) c).getMenuComponents()) {
                        if (((JMenuItem) i).getText().equals(item)) {
                            return (JMenuItem) i;
                        }
                    }
                }
                if (sub == null && c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
                    return (JMenuItem) c;
                }
            }
            throw new AssertionError(item + " not in the popup menu");
        });
    }

    /** Types a text at a point with the Texte tool, then selects it with a right click. */
    private static Text2DDesign typed(final String text) throws Exception {
        edt(() -> new TextCreateActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, -100, 50);
        type(view, text);
        Fixture.click(view, MouseEvent.BUTTON3, -99, 49);
        edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        return only();
    }

    /** The one text of the document. */
    private static Text2DDesign only() throws Exception {
        final List<AbstractElementDesign<?>> list = edt(() -> ctrl.getDocActif().getListElement());
        assertEquals(1, list.size());
        return (Text2DDesign) list.get(0);
    }

    @Test
    void textTypedAtTheClickedPointWithBackspaceAndNewLineIsOneUndoStep() throws Exception {
        final Text2DDesign text = typed("Plan\nA\u00e9x\b");
        assertEquals("Plan\nA\u00e9", text.getText());
        assertEquals(-100, text.getObj().getAbscisse(), 0.2);
        assertEquals(50, text.getObj().getOrdonnee(), 0.2);
        assertTrue(text.getClipping().getHeight() > 2 * 12 * 25.4 / 72);
        edt(() -> ctrl.cancel());
        assertTrue(edt(() -> ctrl.getDocActif().getListElement()).isEmpty());
    }

    @Test
    void clickingElsewhereLeavesNoEmptyTextAndTypingGoesOnInAClickedText() throws Exception {
        edt(() -> new TextCreateActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 0, 0);
        Fixture.click(view, -100, 50);
        type(view, "Cote");
        Fixture.click(view, 20, 20);
        Fixture.click(view, -99, 49);
        type(view, "s");
        Fixture.key(view, KeyEvent.VK_ESCAPE);
        assertEquals("Cotes", only().getText());
    }

    @Test
    void boldAndItalicFromTheRibbonToggle() throws Exception {
        typed("Titre");
        edt(() -> new TextBoldActionListener(frame, ctrl).actionPerformed(null));
        edt(() -> new TextItalicActionListener(frame, ctrl).actionPerformed(null));
        assertTrue(only().isBold() && only().isItalic() && only().getFont().isBold());
        edt(() -> new TextBoldActionListener(frame, ctrl).actionPerformed(null));
        assertFalse(only().isBold());
        edt(() -> ctrl.cancel());
        assertTrue(only().isBold());
    }

    @Test
    void alignmentsFromTheRibbon() throws Exception {
        typed("a b\nc");
        edt(() -> new TextCenterActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(Text2DDesign.CENTER, only().getAlign());
        edt(() -> new TextRightActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(Text2DDesign.RIGHT, only().getAlign());
        edt(() -> new TextJustifyActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(Text2DDesign.JUSTIFY, only().getAlign());
        edt(() -> new TextLeftActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(Text2DDesign.LEFT, only().getAlign());
    }

    @Test
    void fontAndSizeChosenInTheRibbonCombos() throws Exception {
        final double width = typed("Largeur").getClipping().getWidth();
        final ComboBoxFont font = new ComboBoxFont("Serif", new Dimension(100, 20));
        final ComboBoxFontSize size = new ComboBoxFontSize(24, new Dimension(40, 20));
        edt(() -> new TextFontActionListener(frame, ctrl).actionPerformed(new ActionEvent(font, 0, "")));
        edt(() -> new TextFontSizeActionListener(frame, ctrl).actionPerformed(new ActionEvent(size, 0, "")));
        assertEquals("Serif", only().getFontName());
        assertEquals(24, only().getFontSize());
        assertTrue(only().getClipping().getWidth() > 1.5 * width);
    }

    @Test
    void popupMenuOfATextSetsItsStyleAndAlignment() throws Exception {
        typed("Note");
        final String[] items = {"Gras", "Italique", "Centr\u00e9", "Align\u00e9 \u00e0 droite", "Justifi\u00e9"};
        for (final String item : items) {
            final JMenuItem menuItem = popupItem(view, -99, 49, "Texte", item);
            edt(() -> menuItem.doClick());
        }
        assertTrue(only().isBold() && only().isItalic());
        assertEquals(Text2DDesign.JUSTIFY, only().getAlign());
        final JMenuItem left = popupItem(view, -99, 49, "Texte", "Align\u00e9 \u00e0 gauche");
        edt(() -> left.doClick());
        assertEquals(Text2DDesign.LEFT, only().getAlign());
    }

    @Test
    void styledTextOfTwoLinesIsSavedAndReopenedTheSame() throws Exception {
        typed("Plan d\u2019\u00e9tage\nNiveau 1");
        edt(() -> new TextBoldActionListener(frame, ctrl).actionPerformed(null));
        edt(() -> new TextJustifyActionListener(frame, ctrl).actionPerformed(null));
        final Text2DDesign saved = only();
        final Text2DDesign loaded = (Text2DDesign) reopen(ctrl).getListElement().get(0);
        assertEquals(saved.getText(), loaded.getText());
        assertEquals(saved.getObj(), loaded.getObj());
        assertTrue(loaded.isBold() && !loaded.isItalic());
        assertEquals(Text2DDesign.JUSTIFY, loaded.getAlign());
        assertEquals(saved.getClipping(), loaded.getClipping());
    }

    /** The active document written as an XML text and read back. */
    public static fr.zalrolor.kernel.document.Document reopen(final DocCtrl docCtrl) throws Exception {
        final java.io.StringWriter out = new java.io.StringWriter();
        javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
                new javax.xml.transform.dom.DOMSource(docCtrl.getDocActif().save()),
                new javax.xml.transform.stream.StreamResult(out));
        final LoaderXmlFile loader = new LoaderXmlFile();
        loader.load(javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(out.toString()))));
        return loader.getDoc();
    }
}
