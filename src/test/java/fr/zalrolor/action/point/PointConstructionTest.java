/*
 * Drives the point-building actions through the GUI fixture and checks the coordinates of the
 * points the active document ends up holding. Each test sets up the geometry it needs, starts an
 * action listener, and feeds it clicks or dialog answers. It then reads back the document's points
 * through points(). Tests that open a modal dialog start the action with runLater or clickLater,
 * so the test thread is free to answer it. They then poll with waitUntil until the expected point
 * count appears, and only then assert.
 */
package fr.zalrolor.action.point;

import static fr.zalrolor.Gui.answer;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.message;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.gui.library.standard.dialog.simple.PointKeyboardDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointPolaireDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointRelativeDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.PointSplitDialog;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The points built with the mouse, typed values, on existing points and lines; their undo.
 */
class PointConstructionTest extends Fixture {

    /** The points of the document (on the event thread). */
    private static List<Point2D> points() throws Exception {
        // The copy is built inside edt so the document's list is read on the event thread. The
        // returned list holds the plain Point2D values taken from each design, not the designs
        // themselves.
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
        // With no tolerance given, the default is 1e-6. One extra argument replaces it for both
        // axes and any further ones are ignored. For example, assertPoint(70, 80, p, 0.5) accepts
        // an abscissa of 69.6.
        assertEquals(x, p.getAbscisse(), tolerance.length == 0 ? 1e-6 : tolerance[0]);
        assertEquals(y, p.getOrdonnee(), tolerance.length == 0 ? 1e-6 : tolerance[0]);
    }

    @Test
    void mouseClickNearAnEndCatchesIt() throws Exception {
        segments(40, 40, 100, 40);
        run(new PointMouseActionListener(frame, ctrl));
        // The first click, at (40.3, 40.2), is a few tenths from the segment end and must be
        // caught exactly at (40, 40). The second falls on empty space and is only checked to
        // within half a unit.
        clicks(40.3, 40.2, 70, 80);
        assertPoint(40, 40, points().get(0));
        assertPoint(70, 80, points().get(1), 0.5);
        // One cancel leaves exactly one of the two points, so the two clicks must form separate
        // undo steps.
        edt(() -> ctrl.cancel());
        assertEquals(1, points().size());
    }

    @Test
    void keyboardPointIsAtTheTypedCoordinatesFromTheMark() throws Exception {
        final Point2D origin = edt(() -> view.getRepere().getCenter());
        runLater(new PointKeyboardActionListener(frame, ctrl));
        // "12,5" is written with a decimal comma and must be read as 12.5. The point is placed
        // from the mark centre read before the dialog, so with the centre at (cx, cy) it lands at
        // (cx + 12.5, cy - 4).
        answer(PointKeyboardDialog.class, "OK", "12,5", "-4");
        // The dialog answer returns before the action has finished on the event thread, so the
        // test polls for the point instead of reading the list at once.
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 1);
        assertPoint(origin.getAbscisse() + 12.5, origin.getOrdonnee() - 4, points().get(0));
    }

    @Test
    void nonNumericValueIsRefusedAndTheDialogStaysOpen() throws Exception {
        runLater(new PointKeyboardActionListener(frame, ctrl));
        final PointKeyboardDialog dialog = answer(PointKeyboardDialog.class, "OK", "abc");
        // A rejected value leaves the dialog showing with an error message. Only the Annuler click
        // closes it, and no point has been added.
        assertTrue(message().contains("la valeur doit \u00eatre un nombre."));
        assertTrue(edt(() -> dialog.isShowing()));
        Gui.click(dialog, "Annuler");
        waitUntil(() -> !dialog.isShowing());
        assertTrue(points().isEmpty());
    }

    @Test
    void polarPointIsAtTheAngleAndRadiusFromTheClick() throws Exception {
        mark(50, 50);
        run(new PointPolaireActionListener(frame, ctrl));
        clickLater(50, 50);
        answer(PointPolaireDialog.class, "OK", "30", "20");
        // Two points are expected: the clicked base point first, then the constructed one.
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 2);
        // An angle of 30 degrees and a radius of 20 from (50, 50) give x = 50 + 20 cos 30° ≈ 67.32
        // and y = 50 + 20 sin 30° = 60.
        assertPoint(50 + 20 * Math.cos(Math.PI / 6), 60, points().get(1));
    }

    @Test
    void relativePointIsAtTheOffsetFromTheClick() throws Exception {
        mark(50, 50);
        run(new PointRelativeActionListener(frame, ctrl));
        clickLater(50, 50);
        answer(PointRelativeDialog.class, "OK", "10", "-5");
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 2);
        // The offset (10, -5) applied to (50, 50) gives (60, 45).
        assertPoint(60, 45, points().get(1));
    }

    @Test
    void middleOfTwoPoints() throws Exception {
        mark(40, 40, 80, 60);
        run(new PointMiddleActionListener(frame, ctrl));
        clicks(40, 40, 80, 60);
        // The two marked points come first in the list, so their middle, (60, 50), is at index 2.
        assertPoint(60, 50, points().get(2));
    }

    @Test
    void splitGivesTheEquidistantPointsBetweenTwoPoints() throws Exception {
        mark(40, 40, 100, 40);
        run(new PointSplitActionListener(frame, ctrl));
        // The first point is clicked at once. Only the second click opens the split dialog, so
        // only it is deferred.
        click(view, 40, 40);
        clickLater(100, 40);
        // Splitting (40, 40)–(100, 40) into 3 parts adds the 2 inner points, at x = 60 and x = 80,
        // for 4 points in all.
        answer(PointSplitDialog.class, "OK", "3");
        waitUntil(() -> ctrl.getDocActif().getListPoint().size() == 4);
        assertPoint(60, 40, points().get(2));
        assertPoint(80, 40, points().get(3));
        // Both split points go with one cancel, which leaves only the two marked points.
        edt(() -> ctrl.cancel());
        assertEquals(2, points().size());
    }

    @Test
    void intersectionOfTwoSegmentsPickedAndNoneForSegmentsApart() throws Exception {
        // Three segments: two diagonals crossing at (70, 70), and a vertical one at x = 120
        // running from y = 40 to y = 60.
        segments(40, 40, 100, 100, 40, 100, 100, 40, 120, 40, 120, 60);
        run(new PointIntersectionActionListener(frame, ctrl));
        // Clicking one point on each diagonal picks them, and their crossing becomes the only
        // point.
        clicks(50, 50, 90, 50);
        assertPoint(70, 70, points().get(0));
        // The straight lines of these segments meet, but outside the second one.
        clicks(90, 90, 120, 50);
        // The line y = x meets x = 120 at (120, 120), beyond the vertical segment's range of 40 to
        // 60 and beyond the diagonal itself. So no point is added and the count stays at 1.
        assertEquals(1, points().size());
    }
}
