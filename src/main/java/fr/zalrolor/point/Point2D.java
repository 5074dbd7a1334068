package fr.zalrolor.point;

import java.awt.geom.AffineTransform;

/**
 * An immutable point of the model, in document millimetres with the y axis pointing up. Every
 * operation returns a new point.
 */
public final class Point2D {

    /**
     * The abscissa.
     */
    private final double abscisse;

    /**
     * The ordinate.
     */
    private final double ordonnee;

    /**
     * Constructor.
     *
     * @param x The abscissa.
     * @param y The ordinate.
     */
    public Point2D(final double x, final double y) {
        this.abscisse = x;
        this.ordonnee = y;
    }

    /**
     * @return The abscissa.
     */
    public double getAbscisse() {
        return this.abscisse;
    }

    /**
     * @return The ordinate.
     */
    public double getOrdonnee() {
        return this.ordonnee;
    }

    /**
     * Distance to another point.
     *
     * @param p The other point.
     * @return The euclidean distance.
     */
    public double distance(final Point2D p) {
        return Math.hypot(p.abscisse - this.abscisse, p.ordonnee - this.ordonnee);
    }

    /**
     * Image of this point by an affine transform.
     *
     * @param at The transform.
     * @return The new point.
     */
    public Point2D transform(final AffineTransform at) {
        final double[] pt = {this.abscisse, this.ordonnee};
        at.transform(pt, 0, pt, 0, 1);
        return new Point2D(pt[0], pt[1]);
    }

    /**
     * Translated point.
     *
     * @param dX The shift along x.
     * @param dY The shift along y.
     * @return The new point.
     */
    public Point2D translation(final double dX, final double dY) {
        return new Point2D(this.abscisse + dX, this.ordonnee + dY);
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof Point2D)) {
            return false;
        }
        final Point2D p = (Point2D) obj;
        return Double.compare(this.abscisse, p.abscisse) == 0 && Double.compare(this.ordonnee, p.ordonnee) == 0;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return 31 * Double.hashCode(this.abscisse) + Double.hashCode(this.ordonnee);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "(" + this.abscisse + " ; " + this.ordonnee + ")";
    }
}
