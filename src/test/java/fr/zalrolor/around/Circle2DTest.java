/*
 * Tests the plane geometry of circles, arcs, ellipses and closed outlines without any GUI, against
 * values worked out by hand to within 1e-9. p and c build points and circles, and assertPoint
 * checks both coordinates. assertTangent checks a common tangent by its properties, not by
 * coordinates: each end lies on its circle, and the segment is orthogonal to the radius at that
 * end. Transformations come from Utils or from a plain AffineTransform and are applied through
 * each shape's transform.
 */
package fr.zalrolor.around;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Circles and closed outlines: circle intersections, tangents through a point and common to two
 * circles, arcs, ellipses, and what a closed outline holds. Expected values
 * worked out by hand.
 */
class Circle2DTest {

    private static Point2D p(final double x, final double y) {
        return new Point2D(x, y);
    }

    private static Circle2D c(final double x, final double y, final double r) {
        return new Circle2D(p(x, y), r);
    }

    private static void assertPoint(final double x, final double y, final Point2D actual) {
        // The message is given as a supplier, so the point is only formatted when the check fails.
        assertEquals(x, actual.getAbscisse(), 1e-9, () -> "x of " + actual);
        assertEquals(y, actual.getOrdonnee(), 1e-9, () -> "y of " + actual);
    }

    /** A common tangent: each end on its circle, the segment orthogonal to both radii. */
    private static void assertTangent(final Circle2D first, final Circle2D second, final Segment2D t)
            throws Exception {
        assertEquals(first.getRadius(), first.getCenter().distance(t.getFirstPoint()), 1e-9);
        assertEquals(second.getRadius(), second.getCenter().distance(t.getSecondPoint()), 1e-9);
        // A zero scalar product between the segment's vector and the radius vector means the two
        // are orthogonal.
        assertEquals(0, t.getVector().scalarProduct(new Vector2D(first.getCenter(), t.getFirstPoint())), 1e-9);
        assertEquals(0, t.getVector().scalarProduct(new Vector2D(second.getCenter(), t.getSecondPoint())), 1e-9);
    }

    @Test
    void circlesMeetTwiceOnceOrNever() {
        // Two radius-5 circles 8 apart meet on x = 4, at y = ±sqrt(25 - 16) = ±3. The upper point
        // must come first.
        List<Point2D> points = c(0, 0, 5).getIntersections(c(8, 0, 5));
        assertEquals(2, points.size());
        assertPoint(4, 3, points.get(0));
        assertPoint(4, -3, points.get(1));
        // Here the centres are 8 apart along x = 1, so the circles meet on y = 5 at x = 1 ± 3,
        // with the smaller x first.
        points = c(1, 1, 5).getIntersections(c(1, 9, 5));
        assertPoint(-2, 5, points.get(0));
        assertPoint(4, 5, points.get(1));
        // outer and inner contact
        points = c(0, 0, 5).getIntersections(c(10, 0, 5));
        assertEquals(1, points.size());
        assertPoint(5, 0, points.get(0));
        points = c(0, 0, 5).getIntersections(c(2, 0, 3));
        assertEquals(1, points.size());
        assertPoint(5, 0, points.get(0));
        // touching within the tolerance (3e-7): still one point
        assertEquals(1, c(0, 0, 5).getIntersections(c(10, 0, 5 + 3e-7)).size());
        assertEquals(1, c(0, 0, 5).getIntersections(c(2, 0, 3 + 3e-7)).size());
        // apart, one inside the other, concentric
        assertEquals(0, c(0, 0, 5).getIntersections(c(11, 0, 5)).size());
        assertEquals(0, c(0, 0, 5).getIntersections(c(1, 0, 2)).size());
        assertEquals(0, c(0, 0, 5).getIntersections(c(0, 0, 5)).size());
    }

    @Test
    void tangentsThroughAPoint() throws Exception {
        final Circle2D circle = c(0, 0, 5);
        // from (13, 0): contacts at x = 25 / 13, y = +-60 / 13
        final List<Point2D> contacts = circle.getTangentPoints(p(13, 0));
        assertEquals(2, contacts.size());
        assertPoint(25. / 13, 60. / 13, contacts.get(0));
        assertPoint(25. / 13, -60. / 13, contacts.get(1));
        // The same figure turned a quarter turn and shifted by (2, 1): the point is 13 above the
        // centre, and the contacts are at the centre plus (∓60/13, 25/13), the smaller x first.
        final List<Point2D> shifted = c(2, 1, 5).getTangentPoints(p(2, 14));
        assertPoint(2 - 60. / 13, 1 + 25. / 13, shifted.get(0));
        assertPoint(2 + 60. / 13, 1 + 25. / 13, shifted.get(1));
        // A point on the circle has one contact, itself. A point inside has none.
        assertEquals(1, circle.getTangentPoints(p(3, 4)).size());
        assertEquals(0, circle.getTangentPoints(p(1, 1)).size());
        // the tangent at the point nearest to (6, 8) touches at (3, 4)
        final StraightLine2D tangent = circle.getTangent(p(6, 8));
        assertPoint(3, 4, tangent.getPoint());
        assertEquals(0, tangent.distance(p(-1, 7)), 1e-9);
    }

    @Test
    void tangentsCommonToTwoCircles() throws Exception {
        // equal radii: outer tangents y = 1 and y = -1, inner ones crossing at (5, 0)
        Circle2D first = c(0, 0, 1);
        Circle2D second = c(10, 0, 1);
        // Separate circles give four tangents: the outer pair at indices 0 and 1, then the inner
        // pair at 2 and 3.
        List<Segment2D> tangents = first.getTangents(second);
        assertEquals(4, tangents.size());
        for (final Segment2D t : tangents) {
            assertTangent(first, second, t);
        }
        // The first outer tangent runs straight across from x = 0 to x = 10, and the two outer
        // tangents lie at opposite y.
        assertEquals(0, tangents.get(0).getFirstPoint().getAbscisse(), 1e-9);
        assertEquals(10, tangents.get(0).getSecondPoint().getAbscisse(), 1e-9);
        assertEquals(0, tangents.get(0).getFirstPoint().getOrdonnee() + tangents.get(1).getFirstPoint().getOrdonnee(),
                1e-9);
        assertEquals(0, tangents.get(2).getStraightLine().distance(p(5, 0)), 1e-9);
        assertEquals(0, tangents.get(3).getStraightLine().distance(p(5, 0)), 1e-9);
        // different radii (3 and 1): the outer tangents meet the axis at (15, 0), the inner at (7.5, 0)
        first = c(0, 0, 3);
        second = c(10, 0, 1);
        tangents = first.getTangents(second);
        assertEquals(4, tangents.size());
        for (final Segment2D t : tangents) {
            assertTangent(first, second, t);
        }
        assertEquals(0, tangents.get(0).getStraightLine().distance(p(15, 0)), 1e-9);
        assertEquals(0, tangents.get(3).getStraightLine().distance(p(7.5, 0)), 1e-9);
        // touching outside: the two outer ones; crossing: the two outer; inside: none
        assertEquals(2, c(0, 0, 1).getTangents(c(2, 0, 1)).size());
        assertEquals(2, c(0, 0, 1).getTangents(c(1, 0, 1)).size());
        assertEquals(0, c(0, 0, 5).getTangents(c(1, 0, 1)).size());
    }

    @Test
    void closedOutlines() throws Exception {
        // an L: the square (0, 0) (4, 4) without its top-right quarter
        final Point2D[] corners = {p(0, 0), p(4, 0), p(4, 2), p(2, 2), p(2, 4), p(0, 4)};
        final CloseLine2D outline = new CloseLine2D();
        for (int i = 0; i < corners.length; i++) {
            outline.add(new Segment2D(corners[i], corners[(i + 1) % corners.length]));
        }
        // (1, 3) and (3, 1) lie in the two arms of the L. (3, 3) lies in the removed quarter.
        assertTrue(outline.contains(p(1, 3)));
        assertTrue(outline.contains(p(3, 1)));
        assertFalse(outline.contains(p(3, 3)));
        // From (2.5, 3), the inner edge x = 2 is 0.5 away, nearer than y = 2 at 1, which gives (2,
        // 3). From (6, 1), the nearest point is (4, 1) on the right edge.
        assertPoint(2, 3, outline.getNearestPoint(p(2.5, 3)));
        assertPoint(4, 1, outline.getNearestPoint(p(6, 1)));
        assertEquals(new RectangleClip2D(0, 4, 4, 4), outline.getClipping());
        // A quarter turn about the origin maps (x, y) to (-y, x). So (1, 3) goes to (-3, 1),
        // inside, and the removed corner (3, 3) goes to (-3, 3), outside.
        final CloseLine2D moved = outline.transform(Utils.getRotation(p(0, 0), Math.PI / 2));
        assertTrue(moved.contains(p(-3, 1)));
        assertFalse(moved.contains(p(-3, 3)));
        // a circle: its area, its box, its image by a similarity
        final Circle2D circle = c(1, 2, 2);
        // (2.4, 3.4) is sqrt(1.96 + 1.96) ≈ 1.98 from (1, 2), inside radius 2. (2.5, 3.5) is
        // sqrt(4.5) ≈ 2.12 from it, outside.
        assertTrue(circle.contains(p(2.4, 3.4)));
        assertFalse(circle.contains(p(2.5, 3.5)));
        final RectangleClip2D box = circle.getClipping();
        assertEquals(-1, box.getLeft(), 1e-9);
        assertEquals(4, box.getTop(), 1e-9);
        assertEquals(0, box.getBottom(), 1e-9);
        // Ratio -3 about (0, 1) sends (1, 2) to (0, 1) - 3·(1, 1) = (-3, -2) and scales the radius
        // by |-3|, to 6.
        final Circle2D image = circle.transform(Utils.getHomothety(p(0, 1), -3));
        assertPoint(-3, -2, image.getCenter());
        assertEquals(6, image.getRadius(), 1e-9);
        // The axis through (5, 5) along (-2, -2) is y = x, so the centre (3, 1) maps to (1, 3).
        assertPoint(1, 3, c(3, 1, 1).transform(Utils.getSymmetry(new StraightLine2D(p(5, 5), new Vector2D(-2, -2))))
                .getCenter());
    }

    @Test
    void arcsRunFromTheirStartBySignedExtent() throws Exception {
        // a quarter from (3, 1) to (1, 3) anticlockwise: its outline stays in that quarter
        final Arc2D quarter = new Arc2D(p(1, 1), 2, 0, Math.PI / 2);
        assertPoint(3, 1, quarter.getFirstPoint());
        assertPoint(1, 3, quarter.getSecondPoint());
        assertEquals(Math.PI, quarter.getLength(), 1e-9);
        // The box covers only the quarter: its left is 1, its top 3 and its height 2.
        final RectangleClip2D box = quarter.getClipping();
        assertEquals(1, box.getLeft(), 1e-9);
        assertEquals(3, box.getTop(), 1e-9);
        assertEquals(2, box.getHeight(), 1e-9);
        // (5, 5) lies on the 45-degree ray, which gives (1 + sqrt2, 1 + sqrt2). (1, -5) points
        // outside the arc, so the nearest point is the closer end, (3, 1), at distance sqrt(40)
        // against 8.
        assertPoint(1 + Math.sqrt(2), 1 + Math.sqrt(2), quarter.getNearestPoint(p(5, 5)));
        assertPoint(3, 1, quarter.getNearestPoint(p(1, -5)));
        // the same start turning clockwise goes through (1, -1)
        final Arc2D clockwise = new Arc2D(p(1, 1), 2, 0, -Math.PI / 2);
        // A negative extent runs clockwise from (3, 1) to (1, -1), below the centre. So that point
        // is on the arc and the box reaches y = -1.
        assertPoint(1, -1, clockwise.getNearestPoint(p(1, -5)));
        assertEquals(-1, clockwise.getClipping().getBottom(), 1e-9);
        // a reflection turns the arc the other way, a rotation keeps its way
        final Arc2D reflected = new Arc2D(p(0, 0), 1, 0, Math.PI / 2)
                .transform(Utils.getSymmetry(new StraightLine2D(p(5, 0), new Vector2D(1, 0))));
        assertPoint(1, 0, reflected.getFirstPoint());
        assertPoint(0, -1, reflected.getSecondPoint());
        // A half turn about (1, 0) maps (x, y) to (2 - x, -y). The start (1, 0) stays put and the
        // end (0, 1) goes to (2, -1).
        final Arc2D turned = new Arc2D(p(0, 0), 1, 0, Math.PI / 2).transform(Utils.getRotation(p(1, 0), Math.PI));
        assertPoint(1, 0, turned.getFirstPoint());
        assertPoint(2, -1, turned.getSecondPoint());
    }

    @Test
    void ellipses() {
        // first semi-axis 4 upright, second 2: x from -1 to 3, y from -2 to 6
        final Ellipse2D ellipse = new Ellipse2D(p(1, 2), 4, 2, Math.PI / 2);
        // (1, 5.5) is 3.5 up, within 4. (3.5, 2) is 2.5 across, beyond 2. (-1, 2) is the end of
        // the across semi-axis.
        assertTrue(ellipse.contains(p(1, 5.5)));
        assertFalse(ellipse.contains(p(3.5, 2)));
        assertTrue(ellipse.isOnLine(p(-1, 2)));
        assertPoint(1, 6, ellipse.getNearestPoint(p(1, 10)));
        // Doubling from the origin moves the centre to (2, 4) and makes the semi-axes 8 and 4, so
        // (2, 12) and (6, 4) are extreme points.
        final Ellipse2D doubled = ellipse.transform(Utils.getHomothety(p(0, 0), 2));
        assertPoint(2, 4, doubled.getCenter());
        assertTrue(doubled.isOnLine(p(2, 12)));
        assertTrue(doubled.isOnLine(p(6, 4)));
        // a circle stretched three times along x: semi-axes 3 along x and 1 along y
        final Ellipse2D stretched = new Ellipse2D(p(0, 0), 1, 1, 0.3).transform(AffineTransform.getScaleInstance(3, 1));
        assertEquals(3, Math.max(stretched.getAxisA(), stretched.getAxisB()), 1e-9);
        assertEquals(1, Math.min(stretched.getAxisA(), stretched.getAxisB()), 1e-9);
        assertTrue(stretched.isOnLine(p(-3, 0)));
        assertTrue(stretched.isOnLine(p(0, 1)));
    }
}
