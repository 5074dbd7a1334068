package fr.zalrolor.straightline;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.zalrolor.around.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Straight lines and segments: their intersections, the lines built from them (parallel, offset,
 * orthogonal) and their clipping to a rectangle. Expected values worked out by
 * hand.
 */
class StraightLine2DTest {

    private static Point2D p(final double x, final double y) {
        return new Point2D(x, y);
    }

    private static StraightLine2D line(final double x, final double y, final double dX, final double dY)
            throws Exception {
        return new StraightLine2D(p(x, y), new Vector2D(dX, dY));
    }

    static void assertPoint(final double x, final double y, final Point2D actual) {
        assertEquals(x, actual.getAbscisse(), 1e-9, () -> "x of " + actual);
        assertEquals(y, actual.getOrdonnee(), 1e-9, () -> "y of " + actual);
    }

    @Test
    void linesCrossOnceAndParallelLinesNever() throws Exception {
        assertPoint(2, 2, line(0, 0, 1, 1).getIntersection(line(4, 0, -1, 1)));
        // y = 3 and x = 5, given by points away from the crossing and vectors not of length 1
        assertPoint(5, 3, line(1, 3, 2, 0).getIntersection(line(5, -1, 0, 3)));
        assertThrows(NotPossibleException.class, () -> line(0, 0, 1, 2).getIntersection(line(3, 0, -2, -4)));
        assertThrows(NotPossibleException.class, () -> line(0, 0, 1, 2).getIntersection(line(1, 2, 3, 6)));
    }

    @Test
    void segmentsCrossOnlyWithinBothEnds() throws Exception {
        final Segment2D diagonal = new Segment2D(p(0, 0), p(4, 4));
        assertPoint(2, 2, diagonal.getIntersection(new Segment2D(p(0, 4), p(4, 0))));
        // the lines cross at (2, 2), beyond the end of the short segment
        assertNull(new Segment2D(p(0, 0), p(1, 1)).getIntersection(new Segment2D(p(0, 4), p(4, 0))));
        assertNull(diagonal.getIntersection(new Segment2D(p(1, 0), p(5, 4))));
        assertPoint(4, 4, diagonal.getIntersection(new Segment2D(p(4, 4), p(6, 0))));
        // nearest point: the foot of the perpendicular, or the nearer end beyond the segment
        final Segment2D base = new Segment2D(p(0, 0), p(10, 0));
        assertPoint(5, 0, base.getNearestPoint(p(5, 3)));
        assertEquals(5, base.distance(p(-4, 3)), 1e-9);
        assertPoint(10, 0, base.getNearestPoint(p(13, 4)));
    }

    @Test
    void lineMeetsCircleTwiceOnceOrNever() throws Exception {
        final Circle2D circle = new Circle2D(p(0, 0), 5);
        final List<Point2D> two = circle.getIntersections(line(-10, 3, 1, 0));
        assertEquals(2, two.size());
        assertPoint(-4, 3, two.get(0));
        assertPoint(4, 3, two.get(1));
        // in the direction of the line
        assertPoint(4, 3, line(-10, 3, -1, 0).getIntersections(p(0, 0), 5).get(0));
        final List<Point2D> tangent = circle.getIntersections(line(7, 5, -2, 0));
        assertEquals(1, tangent.size());
        assertPoint(0, 5, tangent.get(0));
        assertEquals(0, circle.getIntersections(line(7, 5.1, -2, 0)).size());
    }

    @Test
    void parallelsAndOffsets() throws Exception {
        final StraightLine2D base = line(0, 0, 3, 4);
        assertEquals(0, base.getParallel(p(1, 1)).distance(p(4, 5)), 1e-9);
        assertEquals(0, base.getParallel(p(1, 1)).getVector().crossProduct(base.getVector()), 1e-9);
        // offset of 5 to the left of (3, 4) goes through (-4, 3), to the right through (4, -3)
        final StraightLine2D left = base.getParallel(5);
        assertEquals(0, left.distance(p(-4, 3)), 1e-9);
        assertEquals(0, left.distance(p(-1, 7)), 1e-9);
        assertEquals(0, base.getParallel(-5).distance(p(4, -3)), 1e-9);
        assertEquals(5, base.getSignedDistance(p(-4, 3)), 1e-9);
        assertEquals(-5, base.getSignedDistance(p(4, -3)), 1e-9);
    }

    @Test
    void orthogonalThroughAPoint() throws Exception {
        // the orthogonal to y = x / 2 through (5, 0) meets it at the foot (4, 2)
        final StraightLine2D base = line(0, 0, 2, 1);
        final StraightLine2D orthogonal = base.getOrthogonal(p(5, 0));
        assertPoint(4, 2, orthogonal.getIntersection(base));
        assertPoint(4, 2, base.projection(p(5, 0)));
        assertEquals(0, orthogonal.getVector().scalarProduct(base.getVector()), 1e-9);
    }

    @Test
    void clippingToARectangle() throws Exception {
        // x from 0 to 20, y from 0 to 10 (top-left corner (0, 10))
        final RectangleClip2D clip = new RectangleClip2D(0, 10, 20, 10);
        Segment2D inside = line(5, 5, 1, 1).clip(clip);
        assertPoint(0, 0, inside.getFirstPoint());
        assertPoint(10, 10, inside.getSecondPoint());
        inside = line(5, 5, -1, -1).clip(clip);
        assertPoint(10, 10, inside.getFirstPoint());
        assertPoint(0, 0, inside.getSecondPoint());
        inside = line(100, 4, 3, 0).clip(clip);
        assertPoint(0, 4, inside.getFirstPoint());
        assertPoint(20, 4, inside.getSecondPoint());
        inside = line(-7, -2, 1, 1).clip(clip);
        assertPoint(0, 5, inside.getFirstPoint());
        assertPoint(5, 10, inside.getSecondPoint());
        assertNull(line(25, 0, 0, 1).clip(clip));
        assertNull(line(30, 0, 1, 1).clip(clip));
        // only the corner (20, 10) is touched
        assertNull(line(20, 10, 1, -1).clip(clip));
    }
}
