/*
 * Checks RectangleClip2D built from a top-left corner plus width and height, or from two corners
 * in either order, with y pointing up so the bottom is the top minus the height. It also checks
 * the exceptions for an empty rectangle and a null vector, and Vector2D angles, orthogonals and
 * colinearity. Expected values are worked from the coordinates given in each call.
 */
package fr.zalrolor.obj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import org.junit.jupiter.api.Test;

/**
 * Rectangles of clipping (y axis up: built from the top-left corner), vectors, and the exceptions
 * of an empty rectangle and of a null vector where they are thrown.
 */
class RectangleClip2DTest {

    private static Point2D p(final double x, final double y) {
        return new Point2D(x, y);
    }

    @Test
    void rectangleFromItsTopLeftCornerOrTwoCorners() throws Exception {
        // x from 2 to 10, y from 1 to 5
        final RectangleClip2D rect = new RectangleClip2D(2, 5, 8, 4);
        // The bottom is the top minus the height: 5 - 4 = 1.
        assertEquals(1, rect.getBottom());
        // The right edge is 2 + 8 = 10, so the bottom-right corner is (10, 1), and the centre is
        // ((2 + 10) / 2, (1 + 5) / 2) = (6, 3).
        assertEquals(new Point2D(10, 1), rect.getPointBottomRight());
        assertEquals(new Point2D(6, 3), rect.getCenter());
        assertEquals(rect, new RectangleClip2D(p(10, 5), p(2, 1), false));
        assertEquals(rect, new RectangleClip2D(p(2, 1), p(10, 5), false));
        // Points on the border count as inside.
        assertTrue(rect.contains(p(2, 1)));
        assertTrue(rect.contains(p(9, 4.5)));
        assertFalse(rect.contains(p(9, 5.5)));
        assertFalse(rect.contains(p(9, 0.5)));
        // This rectangle spans x 10 to 13 and y 5 to 7, so it only touches at the corner (10, 5),
        // and that still counts as intersecting.
        assertTrue(rect.intersects(new RectangleClip2D(10, 7, 3, 2)));
        assertTrue(rect.intersects(new RectangleClip2D(4, 4, 1, 1)));
        assertFalse(rect.intersects(new RectangleClip2D(4, 8, 1, 2)));
        // This rectangle spans x -3 to 1.9, which stops 0.1 short of x = 2.
        assertFalse(rect.intersects(new RectangleClip2D(-3, 4, 4.9, 1)));
        // The union spans x -3 to 10 (width 13) and y 1 to 8 (height 7), with its top at 8.
        assertEquals(new RectangleClip2D(-3, 8, 13, 7), rect.getUnion(new RectangleClip2D(-3, 8, 1, 1)));
        // This rectangle spans y -1 to 0, so the union runs from -1 to 5, giving a height of 6
        // under the same top of 5.
        assertEquals(new RectangleClip2D(2, 5, 8, 6), rect.getUnion(new RectangleClip2D(4, 0, 2, 1)));
    }

    @Test
    void emptyRectangleIsRefusedUnlessFlatIsAllowed() throws Exception {
        assertThrows(NullRectangle2DException.class, () -> new RectangleClip2D(0, 0, -1, 2));
        assertThrows(NullRectangle2DException.class, () -> new RectangleClip2D(0, 0, 1, -2));
        // Two corners with the same x give zero width, which is refused when the flat flag is
        // false.
        assertThrows(NullRectangle2DException.class, () -> new RectangleClip2D(p(1, 1), p(1, 4), false));
        assertThrows(NullRectangle2DException.class, () -> new RectangleClip2D(p(1, 1), p(1, 1), false));
        // With the flag set to true, a zero height is accepted, and the flat rectangle still
        // contains points on its line.
        final RectangleClip2D flat = new RectangleClip2D(p(1, 4), p(5, 4), true);
        assertEquals(0, flat.getHeight());
        assertTrue(flat.contains(p(3, 4)));
        // the box of a horizontal segment is flat
        assertEquals(flat, new Segment2D(p(5, 4), p(1, 4)).getClipping());
    }

    @Test
    void nullVectorIsRefusedWhereverTwoPointsMeet() throws Exception {
        // Segments and straight lines from two equal points throw the same exception as a zero
        // vector.
        assertThrows(NullVector2DException.class, () -> new Vector2D(0, 0));
        assertThrows(NullVector2DException.class, () -> new Vector2D(p(3, 2), p(3, 2)));
        assertThrows(NullVector2DException.class, () -> new Segment2D(p(3, 2), p(3, 2)));
        assertThrows(NullVector2DException.class, () -> new StraightLine2D(p(3, 2), p(3, 2)));
        // angles counterclockwise, y up
        final Vector2D v = new Vector2D(p(1, 1), p(1, 4));
        assertEquals(Math.PI / 2, v.getAngle(), 1e-12);
        // The angle is measured from v to the argument: turning from straight up to the right is a
        // clockwise quarter turn, -π/2.
        assertEquals(-Math.PI / 2, v.getAngle(new Vector2D(2, 0)), 1e-12);
        assertEquals(3 * Math.PI / 4, new Vector2D(1, 0).getAngle(new Vector2D(-1, 1)), 1e-12);
        // The orthogonal turns counterclockwise: (0, 3) becomes (-3, 0).
        assertEquals(-3, new Vector2D(0, 3).getOrthogonal().getAbscisse(), 1e-12);
        // (-3, -6) is -3 times (1, 2), and vectors pointing opposite ways still count as colinear.
        assertTrue(new Vector2D(1, 2).isColinear(new Vector2D(-3, -6)));
        assertFalse(new Vector2D(1, 2).isColinear(new Vector2D(2, 1)));
    }
}
