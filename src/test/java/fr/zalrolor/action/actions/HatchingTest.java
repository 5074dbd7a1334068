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
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.FillColorGradient;
import fr.zalrolor.kernel.fill.FillColorSolid;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.fill.FillTexture;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.fill.HatchingElement;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.wizard.fill.FillWizard;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Hatching an outline picked by the user, and the fill wizard of the hatching parameters.
 */
class HatchingTest {

    private static DocCtrl ctrl;

    private static DocView view;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        view = Fixture.view();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    @BeforeEach
    void clear() throws Exception {
        edt(() -> {
            ctrl.deleteList(new ArrayList<>(ctrl.getDocActif().getListElement()));
            view.reset();
        });
    }

    /** Draws segments joining the points in turn (each pair x, y). */
    private static void lines(final double... xy) throws Exception {
        edt(() -> {
            final List<Segment2DDesign> list = new ArrayList<>();
            for (int i = 0; i + 3 < xy.length; i += 2) {
                list.add(new Segment2DDesign(new Segment2D(new Point2D(xy[i], xy[i + 1]),
                        new Point2D(xy[i + 2], xy[i + 3])), DefLineContinuous.LINE_070));
            }
            ctrl.addList(list, new ErrorList(), true);
            return null;
        });
    }

    /** Selects with a window, then runs the fill button and clicks a point. */
    private static void hatch(final double x, final double y) throws Exception {
        Fixture.drag(view, MouseEvent.BUTTON3, 10, 150, 190, 10);
        final JFrame frame = ZalroLorSingleton.getInstance().getFrame();
        edt(() -> new HatchingActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, x, y);
    }

    /** The text of the log of the active document, shown in the messages window. */
    private static String log(final Container root) {
        final StringBuilder text = new StringBuilder();
        for (final Component c : root.getComponents()) {
            text.append(c instanceof StyleTextPane ? ((StyleTextPane) c).getText()
                    : c instanceof Container ? log((Container) c) : "");
        }
        return text.toString();
    }

    /** The filled surfaces of the document (on the event thread). */
    private static List<Hatching2DDesign> hatchings() {
        final List<Hatching2DDesign> found = new ArrayList<>();
        for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
            if (e instanceof Hatching2DDesign) {
                found.add((Hatching2DDesign) e);
            }
        }
        return found;
    }

    @Test
    void closedOutlineOfSeveralLinesIsHatched() throws Exception {
        // A square whose sides are drawn in both directions.
        lines(50, 50, 100, 50, 100, 100);
        lines(50, 50, 50, 100, 100, 100);
        hatch(70, 70);
        waitUntil(() -> hatchings().size() == 1);
        final Hatching2DDesign hatching = edt(() -> hatchings().get(0));
        assertTrue(hatching.getObj().getCloseLine().contains(new Point2D(75, 75)));
        assertFalse(hatching.getObj().getCloseLine().contains(new Point2D(110, 75)));
        edt(() -> ctrl.cancel());
        assertEquals(0, (int) edt(() -> hatchings().size()));
    }

    @Test
    void openOutlineIsRefused() throws Exception {
        lines(50, 50, 100, 50, 100, 100, 50, 100);
        hatch(70, 70);
        waitUntil(() -> log(ZalroLorSingleton.getInstance().getMessages().getContentPane())
                .contains("Le contour s\u00e9lectionn\u00e9 n\u2019est pas ferm\u00e9."));
        // With nothing selected, the click asks for an outline.
        edt(() -> {
            view.reset();
            new HatchingActionListener(ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null);
        });
        Fixture.click(view, 70, 70);
        waitUntil(() -> log(ZalroLorSingleton.getInstance().getMessages().getContentPane())
                .contains("S\u00e9lectionnez le contour ferm\u00e9 \u00e0 remplir."));
        assertEquals(0, (int) edt(() -> hatchings().size()));
    }

    /** Clicks a button later on the event thread, for a button that opens a modal dialog. */
    private static void later(final AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Waits for a showing dialog that matches. */
    private static Dialog dialog(final Predicate<Dialog> test) throws Exception {
        final AtomicReference<Dialog> found = new AtomicReference<>();
        waitUntil(() -> {
            for (final Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && test.test((Dialog) w)) {
                    found.set((Dialog) w);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** Opens the fill wizard as its ribbon button does, picks a kind of fill and goes to its page. */
    private static FillWizard wizard(final String kind) throws Exception {
        SwingUtilities.invokeLater(() -> new HatchingParametersActionListener(
                ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null));
        final FillWizard wizard = (FillWizard) dialog(d -> d instanceof FillWizard);
        edt(() -> Gui.find(wizard, JRadioButton.class, b -> kind.equals(b.getText())).doClick());
        Gui.click(wizard, "Suivant >");
        return wizard;
    }

    /** The page's preview, painted as on the screen. */
    private static BufferedImage preview(final Container page) throws Exception {
        return edt(() -> {
            final JComponent panel = Gui.find(page, JComponent.class,
                    c -> "DrawPanel".equals(c.getClass().getSimpleName()));
            final BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(),
                    BufferedImage.TYPE_INT_RGB);
            panel.paint(image.getGraphics());
            return image;
        });
    }

    /** The colour of a point of the page's preview, at fractions of its width and height. */
    private static Color preview(final Container page, final double fx, final double fy) throws Exception {
        final BufferedImage image = preview(page);
        return new Color(image.getRGB((int) (image.getWidth() * fx), (int) (image.getHeight() * fy)));
    }

    /** Finishes the wizard, picks a fill of the toolbar's combo and hatches a square with it. */
    private static AbstractFill finishAndHatch(final FillWizard wizard, final String fillName) throws Exception {
        Gui.click(wizard, "Terminer");
        waitUntil(() -> !wizard.isShowing());
        edt(() -> {
            for (int i = 0; i < ctrl.getFill().getItemCount(); i++) {
                if (fillName.equals(ctrl.getFill().getItemAt(i).getName())) {
                    ctrl.getFill().setSelectedIndex(i);
                }
            }
        });
        lines(50, 50, 100, 50, 100, 100, 50, 100, 50, 50);
        hatch(70, 70);
        waitUntil(() -> hatchings().size() == 1);
        // The fill of the surface, as the document saves it.
        return edt(() -> AbstractFill.load((Element) hatchings().get(0)
                .save(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument()).getFirstChild()));
    }

    @Test
    void wizardMakesAHatchingWithOtherLinesAndSpacing() throws Exception {
        final FillWizard wizard = wizard("Hachures");
        later(Gui.find(wizard, AbstractButton.class, b -> "Cr\u00e9ation d\u2019une hachure".equals(b.getText())));
        final Dialog create = dialog(d -> "Cr\u00e9ation d\u2019une hachure".equals(d.getTitle()));
        edt(() -> {
            Gui.find(create, JTextField.class, f -> !(f instanceof JFormattedTextField)).setText("Ma hachure");
            Gui.find(create, JFormattedTextField.class, f -> f.getValue() instanceof Integer).setValue(30);
            final JFormattedTextField space = Gui.find(create, JFormattedTextField.class,
                    f -> !(f.getValue() instanceof Integer));
            final List<ComboBoxLines> combos = new ArrayList<>();
            Gui.find(create, ComboBoxLines.class, c -> !combos.add(c));
            final List<AbstractButton> add = new ArrayList<>();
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
        assertTrue(elements.get(0).getLine().getWidth() != elements.get(1).getLine().getWidth());
        assertEquals(1, fill.getDefLines().size());
    }

    @Test
    void wizardFillsWithASolidColour() throws Exception {
        final FillWizard wizard = wizard("Couleurs pleines");
        edt(() -> {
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
        final Color left = preview(wizard, 0.1, 0.5);
        final Color right = preview(wizard, 0.9, 0.5);
        assertTrue(left.getRed() > right.getRed(), left + " " + right);
        assertInstanceOf(FillColorGradient.class, finishAndHatch(wizard, "D\u00e9grad\u00e9 gris"));
    }

    @Test
    void wizardFillsWithATexture() throws Exception {
        final File png = Files.createTempDirectory("texture").resolve("vert.png").toFile();
        final BufferedImage green = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        final Graphics g = green.getGraphics();
        g.setColor(new Color(0, 200, 0));
        g.fillRect(0, 0, 8, 8);
        ImageIO.write(green, "png", png);
        final FillWizard wizard = wizard("Textures");
        // No texture yet: the preview is left blank.
        assertEquals(Color.WHITE, preview(wizard, 0.5, 0.5));
        later(Gui.find(wizard, AbstractButton.class, b -> "S\u00e9lection d\u2019une texture".equals(b.getText())));
        final Dialog open = dialog(d -> Gui.find(d, JFileChooser.class, c -> true) != null);
        edt(() -> {
            final JFileChooser chooser = Gui.find(open, JFileChooser.class, c -> true);
            chooser.setSelectedFile(png);
            chooser.approveSelection();
        });
        waitUntil(() -> !open.isShowing());
        assertEquals(new Color(0, 200, 0), preview(wizard, 0.5, 0.5));
        assertInstanceOf(FillTexture.class, finishAndHatch(wizard, "vert.png"));
    }

    /** An XML element as a text. */
    private static String text(final Element element) throws Exception {
        final StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(
                new DOMSource(element), new StreamResult(out));
        return out.toString();
    }

    @Test
    void fillsAreSavedAndReopened() throws Exception {
        final FillHatching hatching = new FillHatching();
        hatching.setName("Ma hachure");
        hatching.setColor(Color.BLUE);
        hatching.setAngle(0.5);
        hatching.addDefLine(DefLineContinuous.LINE_070);
        hatching.addHatchingElement(new HatchingElement(new DefLineContinuous("Continu 0,25 mm", 0.25, Color.RED), 2.5));
        hatching.addHatchingElement(new HatchingElement(DefLineContinuous.LINE_070, 4));
        final FillTexture texture = new FillTexture("vert", new BufferedImage(3, 5, BufferedImage.TYPE_INT_ARGB));
        texture.setSize(2);
        texture.setWidthUser(7);
        texture.setAngle(0.3);
        texture.setCenter(true);
        final List<AbstractFill> fills = List.of(new FillColorSolid("Rouge", Color.RED),
                new FillColorGradient("D\u00e9grad\u00e9", Color.WHITE, Color.BLUE, 1), hatching, texture);
        final List<String> saved = new ArrayList<>();
        final List<String> reopened = new ArrayList<>();
        edt(() -> {
            final CloseLine2D square = new CloseLine2D();
            final double[] xy = {50, 50, 100, 50, 100, 100, 50, 100, 50, 50};
            for (int i = 0; i + 3 < xy.length; i += 2) {
                square.add(new Segment2D(new Point2D(xy[i], xy[i + 1]), new Point2D(xy[i + 2], xy[i + 3])));
            }
            final List<Hatching2DDesign> list = new ArrayList<>();
            for (final AbstractFill fill : fills) {
                list.add(fill.getNewObject2D(new Point2D(60, 70), new Surface2D(square), 2));
            }
            ctrl.addList(list, new ErrorList(), true);
            final org.w3c.dom.Document xml = ctrl.getDocActif().save();
            for (final Hatching2DDesign h : hatchings()) {
                saved.add(text(h.save(xml)));
            }
            final LoaderXmlFile loader = new LoaderXmlFile();
            loader.load(xml);
            for (final AbstractElementDesign<?> e : loader.getDoc().getListElement()) {
                reopened.add(text(e.save(xml)));
            }
            return null;
        });
        assertEquals(4, saved.size());
        assertEquals(saved, reopened);
    }
}
