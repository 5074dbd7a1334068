/*
 * Checks the affine transforms built by Utils against images worked out by hand. Small helpers
 * build points and segments and compare coordinates within 1e-9. Lines are checked by the distance
 * of known points, which must be zero. A homothety of ratio -1 serves as the point symmetry, and
 * the last test checks two-decimal rounding downward.
 */
package fr.zalrolor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.awt.geom.AffineTransform;

import org.junit.jupiter.api.Test;

/**
 * The transformations of the modifications (rotation, point and line symmetry, translation,
 * homothety) on points, segments and straight lines, and the display rounding. Expected values
 * worked out by hand.
 */
class UtilsTest {

    private static Point2D p(final double x, final double y) {
        return new Point2D(x, y);
    }

    private static Segment2D s(final double x1, final double y1, final double x2, final double y2) throws Exception {
        return new Segment2D(p(x1, y1), p(x2, y2));
    }

    /**
     * The 1e-9 tolerance absorbs trigonometric residues, such as cos(PI/2) being a tiny nonzero
     * value. The message supplier only builds its text when an assertion fails.
     */
    private static void assertPoint(final double x, final double y, final Point2D actual) {
        assertEquals(x, actual.getAbscisse(), 1e-9, () -> "x of " + actual);
        assertEquals(y, actual.getOrdonnee(), 1e-9, () -> "y of " + actual);
    }

    private static void assertSegment(final double x1, final double y1, final double x2, final double y2,
            final Segment2D actual) {
        assertPoint(x1, y1, actual.getFirstPoint());
        assertPoint(x2, y2, actual.getSecondPoint());
    }

    @Test
    void rotationIsCounterclockwiseAboutItsCenter() throws Exception {
        assertPoint(1, 3, p(3, 1).transform(Utils.getRotation(p(1, 1), Math.PI / 2)));
        assertPoint(1, -1, p(3, 1).transform(Utils.getRotation(p(1, 1), Utils.degreesToRadians(-90))));
        // Turning by 60 degrees about (1, 1) moves the offset (2, 0) to (2cos60, 2sin60) = (1,
        // √3), so the image is (2, 1 + √3).
        assertPoint(2, 1 + Math.sqrt(3), p(3, 1).transform(Utils.getRotation(p(1, 1), Utils.degreesToRadians(60))));
        assertSegment(-1, -2, -3, -4, s(1, 2, 3, 4).transform(Utils.getRotation(p(0, 0), Math.PI)));
        // y = 2 turned a quarter about the origin is x = -2
        final StraightLine2D line = new StraightLine2D(p(0, 2), new Vector2D(1, 0))
                .transform(Utils.getRotation(p(0, 0), Math.PI / 2));
        // Any point with abscissa -2 must lie at distance 0 from the image line, whatever its
        // ordinate.
        assertEquals(0, line.distance(p(-2, 7)), 1e-9);
        assertEquals(Math.PI / 2, line.getAngle(), 1e-9);
    }

    @Test
    void symmetriesAboutAPointAndALine() throws Exception {
        // Ratio -1 about (1, 2) maps (4, 1) to 2·(1, 2) − (4, 1) = (-2, 3).
        assertPoint(-2, 3, p(4, 1).transform(Utils.getHomothety(p(1, 2), -1)));
        assertSegment(-2, 3, 0, 5, s(4, 1, 2, -1).transform(Utils.getHomothety(p(1, 2), -1)));
        // about y = x, x = 2 and y = x + 1: (x, y) gives (y - 1, x + 1)
        assertPoint(0, 3, p(3, 0).transform(Utils.getSymmetry(new StraightLine2D(p(0, 0), new Vector2D(1, 1)))));
        assertPoint(-1, 1, p(5, 1).transform(Utils.getSymmetry(new StraightLine2D(p(2, 5), new Vector2D(0, 1)))));
        // The direction (2, 2) is not unit length, yet the axis is still y = x + 1. So (3, 0) maps
        // to (-1, 4) and (5, 1) maps to (0, 6).
        final AffineTransform axis = Utils.getSymmetry(new StraightLine2D(p(0, 1), new Vector2D(2, 2)));
        assertSegment(-1, 4, 0, 6, s(3, 0, 5, 1).transform(axis));
        final StraightLine2D image = new StraightLine2D(p(3, 0), new Vector2D(0, 1)).transform(axis);
        // x = 3 becomes y = 4
        assertEquals(0, image.distance(p(-7, 4)), 1e-9);
        // Two far-apart points on y = 4 both at distance zero pin the whole image line.
        assertEquals(0, image.distance(p(9, 4)), 1e-9);
    }

    @Test
    void translationAndHomothety() throws Exception {
        assertPoint(4, 1, p(1, 2).translation(3, -1));
        assertSegment(4, 1, 0, 0, s(1, 2, -3, 1).transform(AffineTransform.getTranslateInstance(3, -1)));
        assertEquals(0, new StraightLine2D(p(0, 0), new Vector2D(1, 1))
                .transform(AffineTransform.getTranslateInstance(0, 2)).distance(p(1, 3)), 1e-9);
        // The image is center + ratio·(point − center): (1, 1) + 3·(2, 3) = (7, 10). Ratio -0.5
        // gives (1, 1) − 0.5·(2, 3) = (0, -0.5).
        assertPoint(7, 10, p(3, 4).transform(Utils.getHomothety(p(1, 1), 3)));
        assertPoint(0, -0.5, p(3, 4).transform(Utils.getHomothety(p(1, 1), -0.5)));
        final Segment2D scaled = s(1, 1, 4, 5).transform(Utils.getHomothety(p(0, 0), 2));
        assertSegment(2, 2, 8, 10, scaled);
        // The original length is 5 (sides 3 and 4), and ratio 2 doubles it.
        assertEquals(10, scaled.getLength(), 1e-9);
        // a line through the center keeps its place, another one moves away in proportion
        final StraightLine2D line = new StraightLine2D(p(0, 1), new Vector2D(1, 0));
        // Scaling y = 1 by 3 about (5, 0) gives y = 3, so (-20, 3) lies on it.
        assertEquals(0, line.transform(Utils.getHomothety(p(5, 0), 3)).distance(p(-20, 3)), 1e-9);
    }

    @Test
    void floorKeepsTwoDecimalsRoundedDown() {
        // These are exact comparisons with no delta. 1.5678 is cut to 1.56, not rounded up to
        // 1.57.
        assertEquals(1.56, Utils.floor(1.5678));
        assertEquals(1.15, Utils.floor(1.15));
        assertEquals(0.29, Utils.floor(0.29));
        assertEquals(2.0, Utils.floor(2));
        // A negative value goes down to -1.24, not toward zero.
        assertEquals(-1.24, Utils.floor(-1.234));
    }
}
