/*
 * Drives hatching and the fill wizard through Swing as a user would, with the Gui helpers and the
 * view, ctrl and frame that Fixture provides. Each hatching test draws segments, selects them with
 * a right-button drag, runs the hatching action and clicks inside the outline, then waits on the
 * event thread until the document holds the expected Hatching2DDesign. The wizard tests open
 * FillWizard without blocking the test thread, fill its pages and creation dialogs, and read
 * colours from the painted preview. Each wizard test ends by hatching a square, so the saved fill
 * can be checked. The last test checks that four kinds of fill survive a save and a reopen.
 */
package fr.zalrolor.action.actions;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.FillColorGradient;
import fr.zalrolor.kernel.fill.FillColorSolid;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.fill.FillTexture;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.fill.HatchingElement;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.wizard.fill.FillWizard;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Hatching an outline picked by the user, and the fill wizard of the hatching parameters.
 */
class HatchingTest extends Fixture {

    /** Selects with a window, then runs the fill button and clicks a point. */
    private static void hatch(final double x, final double y) throws Exception {
        // The window from (10, 150) to (190, 10) covers every outline these tests draw, which lies
        // between 50 and 100 on each axis, so all their segments are selected before the action
        // runs.
        drag(view, MouseEvent.BUTTON3, 10, 150, 190, 10);
        final JFrame frame = frame();
        // The listener is called directly on the event thread with a null event, so it must not
        // read its event; only after it has run is the click inside the outline made.
        edt(() -> new HatchingActionListener(frame, ctrl).actionPerformed(null));
        click(view, x, y);
    }

    /** The filled surfaces of the document. */
    private static List<Hatching2DDesign> hatchings() throws Exception {
        return elements(Hatching2DDesign.class);
    }

    @Test
    void closedOutlineOfSeveralLinesIsHatched() throws Exception {
        // A square whose sides are drawn in both directions.
        segments(50, 50, 100, 50, 100, 50, 100, 100, 50, 50, 50, 100, 50, 100, 100, 100);
        // The click at (70, 70) falls inside the square from 50 to 100, whose four sides are not
        // chained head to tail, so the outline must be built whatever the direction of each
        // segment.
        hatch(70, 70);
        waitUntil(() -> hatchings().size() == 1);
        final Hatching2DDesign hatching = edt(() -> hatchings().get(0));
        // (75, 75) is inside, and (110, 75) lies 10 to the right of the side at x = 100, so the
        // closed line found is the square itself.
        assertTrue(hatching.getObj().getCloseLine().contains(new Point2D(75, 75)));
        assertFalse(hatching.getObj().getCloseLine().contains(new Point2D(110, 75)));
        // One undo removes the surface, so the hatching counts as a single step of the history.
        edt(() -> ctrl.cancel());
        assertEquals(0, hatchings().size());
    }

    @Test
    void openOutlineIsRefused() throws Exception {
        // Only three sides are drawn: the left side from (50, 100) back to (50, 50) is missing, so
        // the outline stays open.
        segments(50, 50, 100, 50, 100, 50, 100, 100, 100, 100, 50, 100);
        hatch(70, 70);
        waitUntil(() -> log().contains("Le contour s\u00e9lectionn\u00e9 n\u2019est pas ferm\u00e9."));
        // With nothing selected, the click asks for an outline.
        edt(() -> view.reset());
        run(new HatchingActionListener(frame(), ctrl));
        click(view, 70, 70);
        waitUntil(() -> log().contains("S\u00e9lectionnez le contour ferm\u00e9 \u00e0 remplir."));
        assertEquals(0, hatchings().size());
    }

    /** Opens the fill wizard as its ribbon button does, picks a kind of fill and goes to its page. */
    private static FillWizard wizard(final String kind) throws Exception {
        // The listener runs later, so the test thread stays free to wait for the wizard and drive
        // it.
        runLater(new HatchingParametersActionListener(frame(), ctrl));
        final FillWizard wizard = Gui.waitWindow(FillWizard.class);
        // The kind is chosen by the exact text of its radio button; find gives null when nothing
        // matches, so a changed label fails the test with a NullPointerException.
        edt(() -> Gui.find(wizard, JRadioButton.class, b -> kind.equals(b.getText())).doClick());
        Gui.click(wizard, "Suivant >");
        return wizard;
    }

    /** The page's preview, painted as on the screen. */
    private static BufferedImage preview(final Container page) throws Exception {
        // The preview is the first visible JComponent under the page, in depth-first order, whose
        // class has the simple name DrawPanel; it is painted at its current size.
        return Gui.paint(edt(() -> Gui.find(page, JComponent.class,
                c -> "DrawPanel".equals(c.getClass().getSimpleName()))));
    }

    /** The colour of a point of the page's preview, at fractions of its width and height. */
    private static Color preview(final Container page, final double fx, final double fy) throws Exception {
        final BufferedImage image = preview(page);
        // The fractions are truncated to whole pixels: on a preview 200 pixels wide, fx = 0.1
        // reads column 20 and fx = 0.9 reads column 180.
        return new Color(image.getRGB((int) (image.getWidth() * fx), (int) (image.getHeight() * fy)));
    }

    /** Finishes the wizard, picks a fill of the toolbar's combo and hatches a square with it. */
    private static AbstractFill finishAndHatch(final FillWizard wizard, final String fillName) throws Exception {
        // The wizard is finished with click rather than press, so finishing must not open a modal
        // window; the wait then makes sure the wizard is gone before the toolbar is used.
        Gui.click(wizard, "Terminer");
        waitUntil(() -> !wizard.isShowing());
        edt(() -> {
            // Every item whose name matches is selected in turn, so with duplicate names the last
            // one wins; when none matches, the selection is left as it was.
            for (int i = 0; i < ctrl.getFill().getItemCount(); i++) {
                if (fillName.equals(ctrl.getFill().getItemAt(i).getName())) {
                    ctrl.getFill().setSelectedIndex(i);
                }
            }
        });
        // Four segments chained head to tail close the square from (50, 50) to (100, 100).
        segments(50, 50, 100, 50, 100, 50, 100, 100, 100, 100, 50, 100, 50, 100, 50, 50);
        hatch(70, 70);
        // Once the surface exists, it is saved into a fresh DOM document and the first child of
        // the saved element is loaded back as a fill, so the checks see the fill as the file holds
        // it.
        waitUntil(() -> hatchings().size() == 1);
        // The fill of the surface, as the document saves it.
        return edt(() -> AbstractFill.load((Element) hatchings().get(0)
                .save(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()).getFirstChild()));
    }

    @Test
    void wizardMakesAHatchingWithOtherLinesAndSpacing() throws Exception {
        final FillWizard wizard = wizard("Hachures");
        // The button is pressed rather than clicked because it opens a modal creation dialog,
        // which is then found by its title.
        Gui.press(wizard, "Cr\u00e9ation d\u2019une hachure");
        final Dialog create = Gui.waitWindow(Dialog.class, d -> "Cr\u00e9ation d\u2019une hachure".equals(d.getTitle()));
        edt(() -> {
            // The name goes in the first plain text field; the formatted field holding an Integer
            // is set to 30, and the first formatted field holding any other value is the spacing
            // of the lines to add.
            Gui.find(create, JTextField.class, f -> !(f instanceof JFormattedTextField)).setText("Ma hachure");
            Gui.find(create, JFormattedTextField.class, f -> f.getValue() instanceof Integer).setValue(30);
            final JFormattedTextField space = Gui.find(create, JFormattedTextField.class,
                    f -> !(f.getValue() instanceof Integer));
            final List<ComboBoxLines> combos = new ArrayList<>();
            // The predicate adds each visible ComboBoxLines to the list and returns false, so find
            // walks the whole dialog and the list ends up holding all of them in depth-first
            // order.
            Gui.find(create, ComboBoxLines.class, c -> !combos.add(c));
            final List<AbstractButton> add = new ArrayList<>();
            // Every visible Ajouter button is collected the same way; the && keeps all other
            // buttons out of the list.
            Gui.find(create, AbstractButton.class, b -> "Ajouter".equals(b.getText()) && !add.add(b));
            combos.get(1).setSelectedIndex(0);
            space.setValue(2.0);
            add.get(1).doClick();
            combos.get(1).setSelectedIndex(3);
            space.setValue(4.0);
            add.get(1).doClick();
            add.get(0).doClick();
        });
        Gui.click(create, "OK");
        waitUntil(() -> !create.isShowing());
        // The preview shows the new hatching: dark lines across its middle row.
        final BufferedImage image = preview(wizard);
        // The middle row is scanned from 20 pixels inside each edge, and a pixel counts as dark
        // when its red part is below 128; more than three such pixels show that lines cross the
        // row.
        int dark = 0;
        for (int x = 20; x < image.getWidth() - 20; x++) {
            dark += new Color(image.getRGB(x, image.getHeight() / 2)).getRed() < 128 ? 1 : 0;
        }
        assertTrue(dark > 3, "dark pixels: " + dark);
        final FillHatching fill = (FillHatching) finishAndHatch(wizard, "Ma hachure");
        final List<HatchingElement> elements = fill.getHatchingElementList();
        assertEquals(2, elements.size());
        assertEquals(2.0, elements.get(0).getSpace());
        assertEquals(4.0, elements.get(1).getSpace());
        // The two elements must keep different widths, which shows that each one kept the line
        // selected for it.
        assertTrue(elements.get(0).getLine().getWidth() != elements.get(1).getLine().getWidth());
        assertEquals(1, fill.getDefLines().size());
    }

    @Test
    void wizardFillsWithASolidColour() throws Exception {
        final FillWizard wizard = wizard("Couleurs pleines");
        edt(() -> {
            // The first visible ComboBoxFill under the wizard is used, and every item named Rouge
            // is selected in turn, so the last one wins.
            final ComboBoxFill combo = Gui.find(wizard, ComboBoxFill.class, c -> true);
            for (int i = 0; i < combo.getItemCount(); i++) {
                if ("Rouge".equals(combo.getItemAt(i).getName())) {
                    combo.setSelectedIndex(i);
                }
            }
        });
        assertEquals(Color.RED, preview(wizard, 0.5, 0.5));
        assertEquals(Color.RED, ((FillColorSolid) finishAndHatch(wizard, "Rouge")).getColor());
    }

    @Test
    void wizardFillsWithAGradient() throws Exception {
        final FillWizard wizard = wizard("Couleurs d\u00e9grad\u00e9es");
        // These points lie a tenth in from each edge of the middle row; the left one must hold
        // more red than the right one, so the colour changes across the width.
        final Color left = preview(wizard, 0.1, 0.5);
        final Color right = preview(wizard, 0.9, 0.5);
        assertTrue(left.getRed() > right.getRed(), left + " " + right);
        assertInstanceOf(FillColorGradient.class, finishAndHatch(wizard, "D\u00e9grad\u00e9 gris"));
    }

    /** Opens the creation dialog of a colour page. */
    private static Dialog createDialog(final FillWizard wizard, final String title) throws Exception {
        // The same button text opens the creation dialog of each colour page; only the title of
        // the dialog tells the pages apart.
        Gui.press(wizard, "Cr\u00e9ation d\u2019une couleur");
        return Gui.waitWindow(Dialog.class, d -> title.equals(d.getTitle()));
    }

    /** Gives the creation dialog its colours, each through the chooser of its button, and a name, then OK. */
    private static void create(final Dialog create, final String name, final Color... colors) throws Exception {
        final List<AbstractButton> swatches = new ArrayList<>();
        // Every visible button that shows an icon is collected in depth-first order, and each
        // colour given takes the next of these buttons.
        edt(() -> Gui.find(create, AbstractButton.class, b -> b.getIcon() != null && !swatches.add(b)));
        for (final Color color : colors) {
            // The swatch is clicked later because it opens a modal colour chooser, which is then
            // found as the JDialog that holds a JColorChooser.
            Gui.later(swatches.remove(0)::doClick);
            final JDialog chooser = Gui.waitWindow(JDialog.class,
                    d -> Gui.find(d, JColorChooser.class, c -> true) != null);
            edt(() -> Gui.find(chooser, JColorChooser.class, c -> true).setColor(color));
            Gui.click(chooser, "OK");
        }
        // The name goes in the first visible text field of the dialog.
        edt(() -> Gui.find(create, JTextField.class, f -> true).setText(name));
        Gui.click(create, "OK");
        // Waiting until the dialog is hidden keeps the next step from reading the preview before
        // the new colour is in place.
        waitUntil(() -> !create.isShowing());
    }

    @Test
    void wizardCreatesAGradientOfTwoColours() throws Exception {
        final FillWizard wizard = wizard("Couleurs d\u00e9grad\u00e9es");
        final Dialog create = createDialog(wizard, "Cr\u00e9ation d\u2019un d\u00e9grad\u00e9");
        // OK with an empty name must be refused; Gui.message reads the message dialog and closes
        // it, which leaves the creation dialog open for the next step.
        Gui.press(create, "OK");
        assertEquals("Le nom du d\u00e9grad\u00e9 doit \u00eatre renseign\u00e9.", Gui.message());
        create(create, "Mon d\u00e9grad\u00e9", Color.RED, Color.BLUE);
        final Color left = preview(wizard, 0.1, 0.5);
        final Color right = preview(wizard, 0.9, 0.5);
        // The first colour given is red and the second blue, so the left of the preview leans red
        // and the right leans blue.
        assertTrue(left.getRed() > left.getBlue() && right.getBlue() > right.getRed(), left + " " + right);
        assertInstanceOf(FillColorGradient.class, finishAndHatch(wizard, "Mon d\u00e9grad\u00e9"));
    }

    @Test
    void wizardCreatesASolidColour() throws Exception {
        final FillWizard wizard = wizard("Couleurs pleines");
        final Dialog create = createDialog(wizard, "Cr\u00e9ation d\u2019une couleur");
        // Rouge already exists among the solid colours, so a new colour of that name must be
        // refused.
        edt(() -> Gui.find(create, JTextField.class, f -> true).setText("Rouge"));
        Gui.press(create, "OK");
        assertEquals("Une couleur de ce nom existe d\u00e9j\u00e0.", Gui.message());
        create(create, "Orange", Color.ORANGE);
        assertEquals(Color.ORANGE, preview(wizard, 0.5, 0.5));
        assertEquals(Color.ORANGE, ((FillColorSolid) finishAndHatch(wizard, "Orange")).getColor());
    }

    @Test
    void wizardFillsWithATexture() throws Exception {
        // A PNG of 96 by 48 pixels, all in one green, is written to a new temporary directory so
        // the test relies on no existing file.
        final File png = Files.createTempDirectory("texture").resolve("vert.png").toFile();
        final BufferedImage green = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        final Graphics g = green.getGraphics();
        g.setColor(new Color(0, 200, 0));
        g.fillRect(0, 0, 96, 48);
        ImageIO.write(green, "png", png);
        final FillWizard wizard = wizard("Textures");
        // No texture yet: the preview is left blank.
        assertEquals(Color.WHITE, preview(wizard, 0.5, 0.5));
        // The button is pressed because it opens a modal file chooser; Gui.chooser finds it as the
        // JFileChooser inside a showing dialog.
        Gui.press(wizard, "S\u00e9lection d\u2019une texture");
        final JFileChooser chooser = Gui.chooser();
        edt(() -> chooser.setSelectedFile(png));
        // The chooser previews the image: of 96 by 48 pixels, at 96 per inch, a sheet of 25.4 by 12.7 mm.
        final DocFormat format = ((ViewerImagePanel) chooser.getAccessory()).getDoc().getDocFormat();
        // The name, width and height are read in one call on the event thread and compared as a
        // single list, so a failure shows all three.
        assertEquals(List.of("vert.png", 25.4, 12.7), edt(() -> List.of(format.getSelectedFormat().getName(),
                format.getSelectedFormat().getWidth(), format.getSelectedFormat().getHeight())));
        // approveSelection accepts the file as the chooser's approve button would; once the
        // chooser is hidden, the centre of the preview must show the texture's green.
        edt(() -> chooser.approveSelection());
        waitUntil(() -> !chooser.isShowing());
        assertEquals(new Color(0, 200, 0), preview(wizard, 0.5, 0.5));
        // Its advanced options: a new name, and the size of the figure, which may be adaptive.
        Gui.press(wizard, "Options avanc\u00e9es");
        final Dialog options = Gui.waitWindow(Dialog.class, d -> "Options avanc\u00e9es d\u2019une texture".equals(d.getTitle()));
        edt(() -> {
            Gui.find(options, JTextField.class, f -> !(f instanceof JFormattedTextField)).setText("vert");
            // Choosing the size of the figure to fill enables the adaptive option, which is
            // checked next.
            Gui.find(options, JRadioButton.class, b -> "Taille de la figure \u00e0 remplir".equals(b.getText())).doClick();
        });
        assertTrue(edt(() -> Gui.find(options, AbstractButton.class, b -> "Adaptatif aux modifications".equals(b.getText()))
                .isEnabled()));
        Gui.click(options, "OK");
        // After that choice the saved texture, under its new name vert, must report a size of 1.
        assertEquals(1, ((FillTexture) finishAndHatch(wizard, "vert")).getSize());
    }

    @Test
    void fillsAreSavedAndReopened() throws Exception {
        // This hatching sets a name, a blue colour, the angle 0.5, one line and two elements, one
        // of them on a new red line of 0.25, so that each of these fields takes part in the saved
        // text.
        final FillHatching hatching = new FillHatching();
        hatching.setName("Ma hachure");
        hatching.setColor(Color.BLUE);
        hatching.setAngle(0.5);
        hatching.addDefLine(DefLineContinuous.LINE_070);
        hatching.addHatchingElement(new HatchingElement(new DefLineContinuous("Continu 0,25 mm", 0.25, Color.RED), 2.5));
        hatching.addHatchingElement(new HatchingElement(DefLineContinuous.LINE_070, 4));
        // The texture's image is 3 by 5 pixels and left blank; its size, user width, angle and
        // centring are set so that they too appear in the saved text.
        final FillTexture texture = new FillTexture("vert", new BufferedImage(3, 5, BufferedImage.TYPE_INT_ARGB));
        texture.setSize(2);
        texture.setWidthUser(7);
        texture.setAngle(0.3);
        texture.setCenter(true);
        final List<AbstractFill> fills = List.of(new FillColorSolid("Rouge", Color.RED),
                new FillColorGradient("D\u00e9grad\u00e9", Color.WHITE, Color.BLUE, 1), hatching, texture);
        final CloseLine2D square = new CloseLine2D();
        final double[] xy = {50, 50, 100, 50, 100, 100, 50, 100, 50, 50};
        // Five points give four segments: i runs 0, 2, 4 and 6, each step joins a point to the
        // next one, and the last joins back to (50, 50).
        for (int i = 0; i + 3 < xy.length; i += 2) {
            square.add(new Segment2D(new Point2D(xy[i], xy[i + 1]), new Point2D(xy[i + 2], xy[i + 3])));
        }
        final List<Hatching2DDesign> list = new ArrayList<>();
        for (final AbstractFill fill : fills) {
            // Each fill makes its surface on the same square, with the same point and 2; drawing
            // them as one list puts all four in the document.
            list.add(fill.getNewObject2D(new Point2D(60, 70), new Surface2D(square), 2));
        }
        draw(list);
        final org.w3c.dom.Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        final List<String> saved = new ArrayList<>();
        // Each surface is saved into the same DOM document and turned into text, in the order of
        // the document.
        for (final Hatching2DDesign h : hatchings()) {
            saved.add(text(h.save(xml)));
        }
        final List<String> reopened = new ArrayList<>();
        // reopen gives the document read back; its elements, saved the same way, must give the
        // same texts in the same order.
        for (final AbstractElementDesign<?> e : reopen().getListElement()) {
            reopened.add(text(e.save(xml)));
        }
        assertEquals(4, saved.size());
        assertEquals(saved, reopened);
    }
}
