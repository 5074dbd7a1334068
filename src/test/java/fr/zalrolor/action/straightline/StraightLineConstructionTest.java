/*
 * Builds straight lines through the actions of the straightline and speed packages and checks each
 * result geometrically. line() takes the newest element built, and assertThrough checks that a
 * point lies on it. assertAngle compares directions modulo a half turn, so a line and its reverse
 * both pass. Tests prepare points, segments or circles, start an action and feed it clicks. Where
 * a dialog opens, they answer it after clickLater, then wait for the element count with
 * waitElements.
 */
package fr.zalrolor.action.straightline;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.answer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.action.speed.SegmentTangentActionListener;
import fr.zalrolor.action.speed.StraightLineActionListener;
import fr.zalrolor.action.speed.StraightLineHorizontalActionListener;
import fr.zalrolor.action.speed.StraightLineTangentActionListener;
import fr.zalrolor.action.speed.StraightLineTangentCirclesActionListener;
import fr.zalrolor.action.speed.StraightLineVerticalActionListener;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.gui.library.standard.dialog.simple.StraightLineAngleDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.StraightLineDistanceDialog;
import fr.zalrolor.kernel.circle.Circle2DDesign;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The straight lines built on points and lines picked, with typed angle and distance, the quick
 * lines, the tangents and the lines of a segment's popup menu.
 */
class StraightLineConstructionTest extends Fixture {

    /** The last straight line of the document. */
    private static StraightLine2D line() throws Exception {
        // The newest element is the last one in built(). The cast throws ClassCastException if
        // that element is not a StraightLine2D.
        final List<Object> list = built();
        return (StraightLine2D) list.get(list.size() - 1);
    }

    /** The line goes through the point. */
    private static void assertThrough(final StraightLine2D line, final double x, final double y) {
        // A distance of zero, within 1e-6, means the point lies on the line.
        assertEquals(0, line.distance(new Point2D(x, y)), 1e-6);
    }

    /** The line has this angle to the horizontal, in degrees, modulo a half turn. */
    private static void assertAngle(final double degrees, final StraightLine2D line) {
        // The sine of the difference is zero whenever the two angles differ by a multiple of pi.
        // So 0 and 180 degrees both pass, and a line at 225 degrees passes for 45.
        assertEquals(0, Math.sin(line.getAngle() - Math.toRadians(degrees)), 1e-9);
    }

    private static void circle(final double x, final double y, final double radius) throws Exception {
        // The circle is added with the continuous 0.70 line style, outside any construction
        // action.
        draw(List.of(new Circle2DDesign(new Circle2D(new Point2D(x, y), radius), DefLineContinuous.LINE_070)));
    }

    @Test
    void lineThroughTwoPointsCaught() throws Exception {
        mark(40, 40, 80, 60);
        run(new StraightLineTwoPointsActionListener(frame, ctrl));
        // Clicks a few tenths off the marked points must still catch them exactly. built() is
        // empty after the cancel, so the marked points are not counted in it.
        clicks(40.2, 39.8, 80, 60.3);
        assertThrough(line(), 40, 40);
        assertThrough(line(), 80, 60);
        edt(() -> ctrl.cancel());
        assertTrue(built().isEmpty());
    }

    @Test
    void lineAtThirtyDegreesHasThatSlope() throws Exception {
        mark(50, 50);
        run(new StraightLineAngleActionListener(frame, ctrl));
        clickLater(50, 50);
        answer(StraightLineAngleDialog.class, "OK", "30");
        waitElements(1);
        assertThrough(line(), 50, 50);
        // The ratio of the vector's y component to its x component must equal tan 30° ≈ 0.5774.
        assertEquals(Math.tan(Math.PI / 6), line().getVector().getOrdonnee() / line().getVector().getAbscisse(), 1e-9);
    }

    @Test
    void bissectorOfTheAnglePicked() throws Exception {
        segments(40, 40, 100, 40, 40, 40, 40, 100);
        run(new StraightLineBissectorActionListener(frame, ctrl));
        // The horizontal and vertical segments meet at (40, 40). Picking one point on each gives
        // the bisector y = x, at 45 degrees.
        clicks(80, 40, 40, 80);
        assertThrough(line(), 40, 40);
        assertAngle(45, line());
    }

    @Test
    void bissectorOfParallelLinesIsRefused() throws Exception {
        segments(40, 40, 100, 40, 40, 60, 100, 60);
        run(new StraightLineBissectorActionListener(frame, ctrl));
        clicks(80, 40, 80, 60);
        // Parallel lines have no bisector: only the two segments remain, and the refusal is
        // logged.
        assertEquals(2, built().size());
        assertTrue(log().contains("Les droites sont parall\u00e8les."));
    }

    @Test
    void lineAtADistanceOnTheSideClickedIsKeptSelected() throws Exception {
        segments(40, 40, 100, 40);
        run(new StraightLineDistanceActionListener(frame, ctrl));
        click(view, 70, 40);
        // The second click, on the side where y is smaller, picks the side of the segment. With
        // distance 10 from y = 40, the new line is y = 30.
        clickLater(70, 20);
        answer(StraightLineDistanceDialog.class, "OK", "10");
        waitElements(2);
        assertThrough(line(), 0, 30);
        assertAngle(0, line());
        // The new line is element 1, after the segment, and it is left as the view's selection.
        assertEquals(ctrl.getDocActif().getListElement().get(1), edt(() -> view.getSelectedList().get(0)));
    }

    @Test
    void mediatorOfTwoPoints() throws Exception {
        mark(40, 40, 80, 40);
        run(new StraightLineMediatorActionListener(frame, ctrl));
        clicks(40, 40, 80, 40);
        // The perpendicular bisector of (40, 40) and (80, 40) is the vertical line x = 60.
        assertThrough(line(), 60, 0);
        assertAngle(90, line());
    }

    @Test
    void orthogonalAndParallelThroughAPoint() throws Exception {
        segments(40, 40, 100, 40);
        mark(60, 80);
        run(new StraightLineOrthogonalActionListener(frame, ctrl));
        // The first click picks the segment and the second the point. The orthogonal through (60,
        // 80) is x = 60, and the parallel built next is y = 80.
        clicks(70, 40, 60, 80);
        assertThrough(line(), 60, 0);
        assertAngle(90, line());
        run(new StraightLineParallelActionListener(frame, ctrl));
        clicks(90, 40, 60, 80);
        assertThrough(line(), 0, 80);
        assertAngle(0, line());
    }

    @Test
    void clickBesideTheLinesPicksNothingAndTheActionWaits() throws Exception {
        segments(40, 40, 100, 40);
        mark(60, 80);
        run(new StraightLineParallelActionListener(frame, ctrl));
        // (70, 60) is 20 units from the segment and on no line, so nothing is picked and the
        // action keeps waiting for a line. The next click, on the point alone, adds nothing.
        click(view, 70, 60);
        assertTrue(log().contains("Aucune ligne de ce type sous la souris."));
        click(view, 60, 80);
        assertEquals(1, built().size());
        clicks(70, 40, 60, 80);
        assertThrough(line(), 0, 80);
    }

    @Test
    void quickHorizontalAndVerticalLines() throws Exception {
        mark(40, 40, 80, 80);
        run(new StraightLineActionListener(frame, ctrl));
        // The line through (40, 40) and (80, 80) has slope 1, so 45 degrees. The horizontal and
        // vertical quick lines then need one click each.
        clicks(40, 40, 80, 80);
        assertAngle(45, line());
        run(new StraightLineHorizontalActionListener(frame, ctrl));
        click(view, 40, 40);
        assertThrough(line(), 0, 40);
        assertAngle(0, line());
        run(new StraightLineVerticalActionListener(frame, ctrl));
        click(view, 80, 80);
        assertThrough(line(), 80, 0);
        assertAngle(90, line());
    }

    @Test
    void tangentToACircleThroughAPointTouchesWherePicked() throws Exception {
        circle(100, 100, 20);
        mark(100, 140);
        run(new StraightLineTangentActionListener(frame, ctrl));
        // From (100, 140), at distance 40 from the centre and with radius 20, the contacts lie
        // ±acos(20/40) = ±60° from the 90° direction, at 30° and 150°. The click at 0.5 rad (about
        // 28.6°) picks the contact at (100 + 20 cos 30°, 110).
        clicks(100 + 20 * Math.cos(0.5), 100 + 20 * Math.sin(0.5), 100, 140);
        assertThrough(line(), 100, 140);
        assertThrough(line(), 100 + 20 * Math.cos(Math.PI / 6), 110);
    }

    @Test
    void lineAndSegmentTangentToTwoCircles() throws Exception {
        circle(60, 100, 10);
        circle(120, 100, 10);
        run(new StraightLineTangentCirclesActionListener(frame, ctrl));
        // Clicks at the tops of both circles, y = 110, pick their outer tangent y = 110.
        clicks(60, 110, 120, 110);
        assertThrough(line(), 0, 110);
        assertAngle(0, line());
        run(new SegmentTangentActionListener(frame, ctrl));
        // Clicks just past y = 90, near the bottoms, pick the lower outer tangent. It sits at
        // index 3, after the two circles and the tangent line, and is compared by its text form.
        clicks(62, 90.2, 118, 90.2);
        final Segment2D segment = (Segment2D) built().get(3);
        assertEquals(new Segment2D(new Point2D(60, 90), new Point2D(120, 90)).toString(), segment.toString());
    }

    @Test
    void popupMenuOfASegment() throws Exception {
        segments(40, 40, 100, 40);
        // Each popup acts on the segment under the click. The perpendicular bisector is x = 70,
        // and the left and right orthogonals pass through the ends, x = 40 and x = 100. The
        // distance item with 10 gives y = 50.
        popup(70, 40, "M\u00e9diatrice");
        waitElements(2);
        assertThrough(line(), 70, 0);
        assertAngle(90, line());
        popup(55, 40, "Orthogonale gauche");
        waitElements(3);
        assertThrough(line(), 40, 0);
        popup(55, 40, "Orthogonale droite");
        waitElements(4);
        assertThrough(line(), 100, 0);
        popup(55, 40, "Distance");
        answer(StraightLineDistanceDialog.class, "OK", "10");
        waitElements(5);
        assertThrough(line(), 0, 50);
        assertAngle(0, line());
    }
}
