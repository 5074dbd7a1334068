package fr.zalrolor.action.point;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointKeyboardDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointPolaireDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointRelativeDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointSplitDialog;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The points built with the mouse, typed values, on existing points and lines; their undo. Its
 * static helpers serve the other construction tests.
 */
public class PointConstructionTest {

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
        empty();
    }

    /** Ends the running action and empties the document. */
    public static void empty() throws Exception {
        final DocCtrl ctrl = ZalroLorSingleton.getInstance().getDocCtrl();
        edt(() -> {
            Fixture.view().reset();
            ctrl.deleteList(new ArrayList<>(ctrl.getDocActif().getListElement()));
            ctrl.getDocActif().getListPoint().clear();
        });
    }

    /** The points of the document (on the event thread). */
    private static List<Point2D> points() throws Exception {
        return edt(() -> {
            final List<Point2D> list = new ArrayList<>();
            for (final Point2DDesign p : ctrl.getDocActif().getListPoint()) {
                list.add(p.getPoint());
            }
            return list;
        });
    }

    /** The point, to a millionth of millimetre, or to a pixel for a free click. */
    private static void assertPoint(final double x, final double y, final Point2D p, final double... tolerance) {
        assertEquals(x, p.getAbscisse(), tolerance.length == 0 ? 1e-6 : tolerance[0]);
        assertEquals(y, p.getOrdonnee(), tolerance.length == 0 ? 1e-6 : tolerance[0]);
    }

    /** Puts points in the document (each pair x, y), for the clicks to catch. */
    public static void mark(final double... xy) throws Exception {
        final DocCtrl ctrl = ZalroLorSingleton.getInstance().getDocCtrl();
        edt(() -> {
            final List<Point2DDesign> list = new ArrayList<>();
            for (int i = 0; i + 1 < xy.length; i += 2) {
                list.add(new Point2DDesign(new Point2D(xy[i], xy[i + 1])));
            }
            ctrl.addPointList(list, new ErrorList());
            return null;
        });
    }

    /** Draws a segment in the document. */
    public static void segment(final double x1, final double y1, final double x2, final double y2) throws Exception {
        draw(new Segment2DDesign(new Segment2D(new Point2D(x1, y1), new Point2D(x2, y2)), DefLineContinuous.LINE_070));
    }

    /** Adds an element to the active document. */
    public static void draw(final AbstractElementDesign<?> element) throws Exception {
        edt(() -> {
            final List<AbstractElementDesign<?>> list = new ArrayList<>();
            list.add(element);
            ZalroLorSingleton.getInstance().getDocCtrl().addList(list, new ErrorList(), true);
        });
    }

    /** The text of the messages window (read on the event thread). */
    public static String log() throws Exception {
        return SwingUtilities.isEventDispatchThread() ? log(ZalroLorSingleton.getInstance().getMessages().getContentPane())
                : edt(() -> log());
    }

    private static String log(final java.awt.Container root) {
        final StringBuilder text = new StringBuilder();
        for (final java.awt.Component c : root.getComponents()) {
            text.append(c instanceof StyleTextPane ? ((StyleTextPane) c).getText()
                    : c instanceof java.awt.Container ? log((java.awt.Container) c) : "");
        }
        return text.toString();
    }

    /** A click whose treatment opens a modal dialog: it is given from another thread. */
    public static void clickLater(final double x, final double y) {
        final DocView view = Fixture.view();
        new Thread(() -> {
            try {
                Fixture.click(view, x, y);
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        }).start();
    }

    /** Types the values in the text fields of the dialog, in order, then presses OK. */
    public static void answer(final Class<? extends Window> type, final String... values) throws Exception {
        final Window dialog = Gui.waitWindow(type);
        edt(() -> {
            for (int i = 0; i < values.length; i++) {
                final int[] n = {0};
                final int index = i;
                Gui.find(dialog, JTextField.class, f -> n[0]++ == index).setText(values[i]);
            }
        });
        Gui.click(dialog, "OK");
    }

    @Test
    void mouseClickNearAnEndCatchesIt() throws Exception {
        segment(40, 40, 100, 40);
        edt(() -> new PointMouseActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 40.3, 40.2);
        Fixture.click(view, 70, 80);
        assertPoint(40, 40, points().get(0));
        assertPoint(70, 80, points().get(1), 0.5);
        edt(() -> ctrl.cancel());
        assertEquals(1, points().size());
    }

    @Test
    void keyboardPointIsAtTheTypedCoordinatesFromTheMark() throws Exception {
        final Point2D origin = edt(() -> view.getRepere().getCenter());
        SwingUtilities.invokeLater(() -> new PointKeyboardActionListener(frame, ctrl).actionPerformed(null));
        answer(PointKeyboardDialog.class, "12,5", "-4");
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 1);
        assertPoint(origin.getAbscisse() + 12.5, origin.getOrdonnee() - 4, points().get(0));
    }

    @Test
    void nonNumericValueIsRefusedAndTheDialogStaysOpen() throws Exception {
        SwingUtilities.invokeLater(() -> new PointKeyboardActionListener(frame, ctrl).actionPerformed(null));
        final PointKeyboardDialog dialog = Gui.waitWindow(PointKeyboardDialog.class);
        edt(() -> Gui.find(dialog, JTextField.class, f -> true).setText("abc"));
        SwingUtilities.invokeLater(() -> Gui.find(dialog, AbstractButton.class, b -> "OK".equals(b.getText())).doClick());
        final MessageDialog message = Gui.waitWindow(MessageDialog.class);
        assertTrue(edt(() -> Gui.find(message, JLabel.class, l -> l.getText().contains("la valeur doit \u00eatre un nombre.")) != null));
        edt(() -> message.dispose());
        assertTrue(edt(() -> dialog.isShowing()));
        Gui.click(dialog, "Annuler");
        waitUntil(() -> !dialog.isShowing());
        assertTrue(points().isEmpty());
    }

    @Test
    void polarPointIsAtTheAngleAndRadiusFromTheClick() throws Exception {
        mark(50, 50);
        edt(() -> new PointPolaireActionListener(frame, ctrl).actionPerformed(null));
        clickLater(50, 50);
        answer(PointPolaireDialog.class, "30", "20");
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 2);
        assertPoint(50 + 20 * Math.cos(Math.PI / 6), 60, points().get(1));
    }

    @Test
    void relativePointIsAtTheOffsetFromTheClick() throws Exception {
        mark(50, 50);
        edt(() -> new PointRelativeActionListener(frame, ctrl).actionPerformed(null));
        clickLater(50, 50);
        answer(PointRelativeDialog.class, "10", "-5");
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 2);
        assertPoint(60, 45, points().get(1));
    }

    @Test
    void middleOfTwoPoints() throws Exception {
        mark(40, 40, 80, 60);
        edt(() -> new PointMiddleActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 40, 40);
        Fixture.click(view, 80, 60);
        assertPoint(60, 50, points().get(2));
    }

    @Test
    void splitGivesTheEquidistantPointsBetweenTwoPoints() throws Exception {
        mark(40, 40, 100, 40);
        edt(() -> new PointSplitActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 40, 40);
        clickLater(100, 40);
        answer(PointSplitDialog.class, "3");
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 4);
        assertPoint(60, 40, points().get(2));
        assertPoint(80, 40, points().get(3));
        edt(() -> ctrl.cancel());
        assertEquals(2, points().size());
    }

    @Test
    void intersectionOfTwoSegmentsPickedAndNoneForSegmentsApart() throws Exception {
        segment(40, 40, 100, 100);
        segment(40, 100, 100, 40);
        segment(120, 40, 120, 60);
        edt(() -> new PointIntersectionActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 50, 50);
        Fixture.click(view, 90, 50);
        assertPoint(70, 70, points().get(0));
        // The straight lines of these segments meet, but outside the second one.
        Fixture.click(view, 90, 90);
        Fixture.click(view, 120, 50);
        assertEquals(1, points().size());
    }
}
