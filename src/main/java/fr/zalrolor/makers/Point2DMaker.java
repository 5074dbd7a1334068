package fr.zalrolor.makers;

import fr.zalrolor.point.Point2D;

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
}
