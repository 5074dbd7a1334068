package fr.zalrolor.action.actions;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.action.speed.DecalerActionListener;
import fr.zalrolor.action.speed.JoindreActionListener;
import fr.zalrolor.action.speed.ProlongerActionListener;
import fr.zalrolor.action.speed.RaccorderActionListener;
import fr.zalrolor.around.Arc2D;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.kernel.around.Arc2DDesign;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The modifications of the Action and Rapide tasks and of the popup menus, run as a user does:
 * transformations of the selection, duplications, corners, offset, cut, cross and information.
 */
class ModificationTest {

    private static DocCtrl ctrl;

    private static DocView view;

    private static JFrame frame;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        view = Fixture.view();
        frame = ZalroLorSingleton.getInstance().getFrame();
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

    /** Draws segments, each from four numbers x1, y1, x2, y2. */
    private static void lines(final double... xy) throws Exception {
        edt(() -> {
            final List<Segment2DDesign> list = new ArrayList<>();
            for (int i = 0; i + 3 < xy.length; i += 4) {
                list.add(new Segment2DDesign(new Segment2D(new Point2D(xy[i], xy[i + 1]),
                        new Point2D(xy[i + 2], xy[i + 3])), DefLineContinuous.LINE_070));
            }
            ctrl.addList(list, new ErrorList(), true);
            return null;
        });
    }

    /** The segments of the document, each as its sorted ends rounded, the whole sorted. */
    private static String segments() throws Exception {
        return edt(ModificationTest::segmentsNow);
    }

    /** The segments of the document, on the event thread. */
    private static String segmentsNow() {
        final TreeSet<String> set = new TreeSet<>();
        for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
            if (e instanceof Segment2DDesign) {
                final String a = point(((Segment2DDesign) e).getFirstPoint());
                final String b = point(((Segment2DDesign) e).getSecondPoint());
                set.add(a.compareTo(b) < 0 ? a + b : b + a);
            }
        }
        return String.join(" ", set);
    }

    private static String point(final Point2D p) {
        return String.format(Locale.ROOT, "(%.0f;%.0f)", p.getAbscisse() + 0.0, p.getOrdonnee() + 0.0)
                .replace("-0", "0");
    }

    /** The arcs of the document. */
    private static List<Arc2D> arcs() throws Exception {
        return edt(() -> {
            final List<Arc2D> list = new ArrayList<>();
            for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
                if (e instanceof Arc2DDesign) {
                    list.add(((Arc2DDesign) e).getObj());
                }
            }
            return list;
        });
    }

    /** Runs a listener as its ribbon button does, later, for one opening a dialog at once. */
    private static void run(final ActionListener listener) {
        SwingUtilities.invokeLater(() -> listener.actionPerformed(null));
    }

    /** A left click from another thread, for a click opening a modal dialog. */
    private static void clickLater(final double x, final double y) {
        new Thread(() -> {
            try {
                Fixture.click(view, x, y);
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
    }

    /** Selects with a window, by the right button. */
    private static void select(final double x1, final double y1, final double x2, final double y2) throws Exception {
        Fixture.drag(view, MouseEvent.BUTTON3, x1, y1, x2, y2);
    }

    /** Waits for the dialog, types the values in its fields in order and presses a button. */
    private static Dialog answer(final Class<? extends Dialog> type, final String button, final String... values)
            throws Exception {
        final Dialog dialog = Gui.waitWindow(type);
        edt(() -> {
            final List<JTextField> fields = new ArrayList<>();
            fields(dialog, fields);
            for (int i = 0; i < values.length; i++) {
                fields.get(i).setText(values[i]);
            }
        });
        // Later: a value refused opens a modal message.
        SwingUtilities.invokeLater(() -> Gui.find(dialog, AbstractButton.class, b -> button.equals(b.getText()))
                .doClick());
        return dialog;
    }

    private static void fields(final Container root, final List<JTextField> found) {
        for (final Component c : root.getComponents()) {
            if (c instanceof JTextField) {
                found.add((JTextField) c);
            } else if (c instanceof Container) {
                fields((Container) c, found);
            }
        }
    }

    /** The text of the log of the view, on the event thread. */
    private static String log() {
        return log(ZalroLorSingleton.getInstance().getMessages().getContentPane());
    }

    private static String log(final Container root) {
        final StringBuilder text = new StringBuilder();
        for (final Component c : root.getComponents()) {
            text.append(c instanceof StyleTextPane ? ((StyleTextPane) c).getText()
                    : c instanceof Container ? log((Container) c) : "");
        }
        return text.toString();
    }

    /** Waits until the segments of the document, to the millimetre, are these (x1, y1, x2, y2 each). */
    private static void expect(final double... xy) throws Exception {
        final TreeSet<String> set = new TreeSet<>();
        for (int i = 0; i + 3 < xy.length; i += 4) {
            final String a = point(new Point2D(xy[i], xy[i + 1]));
            final String b = point(new Point2D(xy[i + 2], xy[i + 3]));
            set.add(a.compareTo(b) < 0 ? a + b : b + a);
        }
        final String expected = String.join(" ", set);
        try {
            waitUntil(() -> expected.equals(segmentsNow()));
        } catch (final AssertionError e) {
            assertEquals(expected, segments());
        }
    }

    /** Right-clicks an element and chooses an item of its popup menu, through its sub-menus. */
    private static void popup(final double x, final double y, final boolean duplicate, final String... path)
            throws Exception {
        Fixture.click(view, MouseEvent.BUTTON3, x, y);
        final java.util.concurrent.atomic.AtomicReference<JPopupMenu> menu =
                new java.util.concurrent.atomic.AtomicReference<>();
        waitUntil(() -> {
            for (final Window w : Window.getWindows()) {
                menu.set(w.isShowing() && menu.get() == null ? Gui.find(w, JPopupMenu.class, m -> true) : menu.get());
            }
            return menu.get() != null;
        });
        edt(() -> {
            if (duplicate) {
                Gui.find(menu.get(), JCheckBoxMenuItem.class, c -> true).doClick();
            }
            MenuElement current = menu.get();
            JMenuItem item = null;
            for (final String text : path) {
                for (final MenuElement e : current.getSubElements()) {
                    if (e instanceof JMenuItem && text.equals(((JMenuItem) e).getText())) {
                        item = (JMenuItem) e;
                    }
                }
                current = item instanceof JMenu ? ((JMenu) item).getPopupMenu() : item;
            }
            menu.get().setVisible(false);
            SwingUtilities.invokeLater(item::doClick);
        });
    }

    @Test
    void rotationTurnsTheSelectionAboutTheClickedCentreAndUndoRestores() throws Exception {
        lines(50, 50, 80, 50, 50, 60, 70, 60);
        select(40, 70, 90, 40);
        edt(() -> new RotationActionListener(frame, ctrl).actionPerformed(null));
        clickLater(50, 50);
        answer(Dialog.class, "OK", "90");
        expect(40, 50, 40, 70, 50, 50, 50, 80);
        edt(() -> ctrl.cancel());
        expect(50, 50, 80, 50, 50, 60, 70, 60);
    }

    @Test
    void badDialogValueIsRefusedWithItsMessage() throws Exception {
        lines(50, 50, 80, 50);
        select(40, 70, 90, 40);
        edt(() -> new RotationActionListener(frame, ctrl).actionPerformed(null));
        clickLater(50, 50);
        final Dialog dialog = answer(Dialog.class, "OK", "quatre-vingt-dix");
        final MessageDialog message = Gui.waitWindow(MessageDialog.class);
        assertTrue(edt(() -> Gui.find(message, javax.swing.JLabel.class, l -> l.getText() != null
                && l.getText().contains("la valeur doit \u00eatre un nombre.")) != null));
        Gui.click(message, "OK");
        assertTrue(edt(dialog::isShowing));
        Gui.click(dialog, "Annuler");
        expect(50, 50, 80, 50);
    }

    @Test
    void symmetriesAboutAPointAndAStraightLineWithDuplication() throws Exception {
        lines(50, 50, 80, 50, 100, 20, 100, 120);
        select(40, 70, 90, 40);
        edt(() -> new SymetryPointActionListener(frame, ctrl).actionPerformed(null));
        clickLater(90, 60);
        answer(MessageDialog.class, "OK");
        expect(100, 20, 100, 120, 100, 70, 130, 70, 50, 50, 80, 50);
        edt(() -> ctrl.cancel());
        select(40, 70, 90, 40);
        edt(() -> new SymetryStraightActionListener(frame, ctrl).actionPerformed(null));
        clickLater(100, 100);
        answer(MessageDialog.class, "Annuler");
        expect(100, 20, 100, 120, 120, 50, 150, 50);
    }

    @Test
    void translationAndHomothetyOfTheSelection() throws Exception {
        lines(50, 50, 60, 50);
        select(40, 70, 90, 40);
        // The lengths typed are in the unit of the document: here centimetres.
        edt(() -> ctrl.getDocActif().getDocFormat().setUnit("cm"));
        try {
            run(new TranslationActionListener(frame, ctrl));
            answer(Dialog.class, "OK", "1", "2");
            expect(60, 70, 70, 70);
        } finally {
            edt(() -> ctrl.getDocActif().getDocFormat().setUnit("mm"));
        }
        edt(() -> new HomothetyActionListener(frame, ctrl).actionPerformed(null));
        clickLater(60, 70);
        answer(Dialog.class, "OK", "2");
        expect(60, 70, 80, 70);
    }

    @Test
    void homothetyOfFactorZeroIsRefused() throws Exception {
        lines(50, 50, 60, 50);
        select(40, 70, 90, 40);
        edt(() -> new HomothetyActionListener(frame, ctrl).actionPerformed(null));
        clickLater(50, 50);
        answer(Dialog.class, "OK", "0");
        waitUntil(() -> log().contains("Le rapport de l\u2019homoth\u00e9tie ne peut pas \u00eatre nul."));
        expect(50, 50, 60, 50);
    }

    @Test
    void cartesianAndPolarArrays() throws Exception {
        lines(50, 50, 60, 50);
        select(40, 70, 90, 40);
        run(new ReseauCartesienActionListener(frame, ctrl));
        answer(Dialog.class, "OK", "20", "10", "3", "2");
        expect(50, 50, 60, 50, 50, 60, 60, 60, 70, 50, 80, 50, 70, 60, 80, 60, 90, 50, 100, 50, 90, 60, 100, 60);
        edt(() -> ctrl.cancel());
        final Point2D o = edt(() -> view.getRepere().getCenter());
        select(40, 70, 90, 40);
        run(new ReseauPolaireActionListener(frame, ctrl));
        answer(Dialog.class, "OK", "1", "6", "0", "60", "0");
        waitUntil(() -> ctrl.getDocActif().getListElement().size() == 6);
        // Each copy keeps the distance of the segment's ends from the centre of the mark.
        final double d1 = new Point2D(50, 50).distance(o);
        final double d2 = new Point2D(60, 50).distance(o);
        edt(() -> {
            for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
                final Segment2D s = ((Segment2DDesign) e).getObj();
                assertEquals(d1, s.getFirstPoint().distance(o), 1e-6);
                assertEquals(d2, s.getSecondPoint().distance(o), 1e-6);
            }
        });
    }

    @Test
    void filletOfRadiusFiveIsTangentToBothSegments() throws Exception {
        lines(50, 50, 80, 50, 50, 50, 50, 80);
        edt(() -> new CongeActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 70, 50);
        clickLater(50, 70);
        answer(Dialog.class, "OK", "5");
        expect(50, 55, 50, 80, 55, 50, 80, 50);
        final Arc2D arc = arcs().get(0);
        assertEquals(point(new Point2D(55, 55)), point(arc.getCenter()));
        assertEquals(5.0, arc.getRadius(), 1e-9);
        assertEquals(Math.PI / 2, Math.abs(arc.getExtent()), 1e-9);
        // The arc is written with the document and read back the same.
        final Arc2D read = edt(() -> {
            final org.w3c.dom.Element layer = (org.w3c.dom.Element) ctrl.getDocActif().save()
                    .getElementsByTagName("layer").item(0);
            for (final AbstractElementDesign<?> e : fr.zalrolor.kernel.loader.LoaderXmlFile.loadElements(layer)) {
                if (e instanceof Arc2DDesign) {
                    return ((Arc2DDesign) e).getObj();
                }
            }
            return null;
        });
        assertEquals(arc.toString(), read.toString());
        edt(() -> ctrl.cancel());
        expect(50, 50, 50, 80, 50, 50, 80, 50);
        assertTrue(arcs().isEmpty());
    }

    @Test
    void chamferNeedsACommonEndAndConnectionDoesNot() throws Exception {
        lines(50, 50, 80, 50, 40, 60, 40, 90);
        edt(() -> new CornerActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 70, 50);
        clickLater(40, 80);
        answer(Dialog.class, "OK", "5");
        waitUntil(() -> log().contains("Les deux segments doivent avoir une extr\u00e9mit\u00e9 commune."));
        edt(() -> view.reset());
        edt(() -> new RaccorderActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 70, 50);
        clickLater(40, 80);
        answer(Dialog.class, "OK", "5");
        expect(40, 55, 40, 90, 45, 50, 80, 50);
        assertEquals(point(new Point2D(45, 55)), point(arcs().get(0).getCenter()));
        edt(() -> view.reset());
        edt(() -> new CornerActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 70, 50);
        clickLater(150, 150);
        answer(Dialog.class, "OK", "5");
        waitUntil(() -> log().contains("Choisissez deux segments."));
    }

    @Test
    void chamferJoinAndExtend() throws Exception {
        lines(50, 50, 80, 50, 50, 50, 50, 80);
        edt(() -> new CornerActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 70, 50);
        clickLater(50, 70);
        answer(Dialog.class, "OK", "5");
        expect(50, 55, 50, 80, 50, 55, 55, 50, 55, 50, 80, 50);
        edt(() -> ctrl.deleteList(new ArrayList<>(ctrl.getDocActif().getListElement())));
        // Two crossing segments joined keep the parts clicked.
        lines(40, 60, 80, 60, 60, 40, 60, 80);
        edt(() -> new JoindreActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 45, 60);
        Fixture.click(view, 60, 75);
        expect(40, 60, 60, 60, 60, 60, 60, 80);
        edt(() -> new ProlongerActionListener(frame, ctrl).actionPerformed(null));
        lines(100, 20, 100, 120);
        Fixture.click(view, 55, 60);
        Fixture.click(view, 100, 100);
        expect(100, 20, 100, 120, 40, 60, 100, 60, 60, 60, 60, 80);
    }

    @Test
    void offsetOnTheClickedSideOfOneLineThenOfTheSelection() throws Exception {
        lines(50, 50, 80, 50);
        edt(() -> new DecalerActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 60, 50);
        clickLater(60, 40);
        answer(Dialog.class, "OK", "10");
        expect(50, 40, 80, 40, 50, 50, 80, 50);
        // The new line is kept selected: one click gives the side of the next offset.
        clickLater(60, 30);
        answer(Dialog.class, "OK", "10");
        expect(50, 30, 80, 30, 50, 40, 80, 40, 50, 50, 80, 50);
        edt(() -> ctrl.cancel());
        expect(50, 40, 80, 40, 50, 50, 80, 50);
    }

    @Test
    void crossAndCut() throws Exception {
        edt(() -> new CrossActionListener(frame, ctrl).actionPerformed(null));
        clickLater(60, 60);
        answer(Dialog.class, "OK", "40", "20");
        expect(40, 60, 80, 60, 60, 50, 60, 70);
        edt(() -> new SplitActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 45, 60);
        expect(40, 60, 60, 60, 60, 50, 60, 60, 60, 60, 60, 70, 60, 60, 80, 60);
    }

    @Test
    void popupItemsTurnMirrorOffsetAndDuplicateTheElement() throws Exception {
        lines(50, 50, 70, 50);
        popup(60, 50, false, "Transformation", "Rotation \u00e0 gauche");
        expect(60, 40, 60, 60);
        popup(60, 55, true, "Transformation", "Sym\u00e9trie verticale");
        expect(60, 40, 60, 60);
        waitUntil(() -> ctrl.getDocActif().getListElement().size() == 2);
        popup(60, 45, false, "D\u00e9caler");
        answer(Dialog.class, "OK", "-10");
        waitUntil(() -> segmentsNow().contains("(70;40)(70;60)"));
    }

    @Test
    void informationOfTheClickedSegmentIsLogged() throws Exception {
        lines(50, 50, 80, 50);
        edt(() -> new InformationActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 60, 50);
        waitUntil(() -> log().contains("longueur 30,00"));
        Fixture.click(view, 150, 150);
        waitUntil(() -> log().contains("Aucun \u00e9l\u00e9ment \u00e0 cet endroit."));
    }
}
