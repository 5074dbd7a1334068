package fr.zalrolor.makers;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

/**
 * Constructions of points from other points.
 */
public final class Point2DMaker {

    /**
     * No instance.
     */
    private Point2DMaker() {
    }

    /**
     * Middle of two points.
     *
     * @param first The first point.
     * @param second The second point.
     * @return The middle point.
     */
    public static Point2D makeMiddlePoint(final Point2D first, final Point2D second) {
        return new Point2D((first.getAbscisse() + second.getAbscisse()) / 2,
                (first.getOrdonnee() + second.getOrdonnee()) / 2);
    }

    /**
     * Center of the circle through three points.
     *
     * @param p1 The first point.
     * @param p2 The second point.
     * @param p3 The third point.
     * @return The point at the same distance of the three.
     * @throws NotPossibleException If the points are aligned.
     */
    public static Point2D makeCenter(final Point2D p1, final Point2D p2, final Point2D p3)
            throws NotPossibleException {
        final double bx = p2.getAbscisse() - p1.getAbscisse();
        final double by = p2.getOrdonnee() - p1.getOrdonnee();
        final double cx = p3.getAbscisse() - p1.getAbscisse();
        final double cy = p3.getOrdonnee() - p1.getOrdonnee();
        final double d = 2 * (bx * cy - by * cx);
        if (Math.abs(d) <= Utils.EPSILON * (Math.hypot(bx, by) + Math.hypot(cx, cy))) {
            throw new NotPossibleException("Les trois points sont align\u00e9s.");
        }
        final double b2 = bx * bx + by * by;
        final double c2 = cx * cx + cy * cy;
        return p1.translation((cy * b2 - by * c2) / d, (bx * c2 - cx * b2) / d);
    }
}
