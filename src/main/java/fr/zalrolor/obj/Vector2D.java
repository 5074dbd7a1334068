package fr.zalrolor.obj;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;

/**
 * An immutable non-null vector of the model (y axis up).
 */
public final class Vector2D {

    /**
     * The x component.
     */
    private final double abscisse;

    /**
     * The y component.
     */
    private final double ordonnee;

    /**
     * Constructor.
     *
     * @param dX The x component.
     * @param dY The y component.
     * @throws NullVector2DException If both components are zero (within {@link Utils#EPSILON}).
     */
    public Vector2D(final double dX, final double dY) throws NullVector2DException {
        if (Math.hypot(dX, dY) <= Utils.EPSILON) {
            throw new NullVector2DException("Vecteur nul (" + dX + " ; " + dY + ")");
        }
        this.abscisse = dX;
        this.ordonnee = dY;
    }

    /**
     * Vector going from one point to another.
     *
     * @param from The origin.
     * @param to The end.
     * @throws NullVector2DException If the two points are the same.
     */
    public Vector2D(final Point2D from, final Point2D to) throws NullVector2DException {
        this(to.getAbscisse() - from.getAbscisse(), to.getOrdonnee() - from.getOrdonnee());
    }

    /**
     * Builds a vector known to be non-null.
     *
     * @param dX The x component.
     * @param dY The y component.
     * @return The vector.
     */
    private static Vector2D make(final double dX, final double dY) {
        try {
            return new Vector2D(dX, dY);
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @return The x component.
     */
    public double getAbscisse() {
        return this.abscisse;
    }

    /**
     * @return The y component.
     */
    public double getOrdonnee() {
        return this.ordonnee;
    }

    /**
     * @return The length of the vector.
     */
    public double getNorm() {
        return Math.hypot(this.abscisse, this.ordonnee);
    }

    /**
     * @return The angle from the x axis, in radians in ]-PI, PI], counterclockwise.
     */
    public double getAngle() {
        return Math.atan2(this.ordonnee, this.abscisse);
    }

    /**
     * @return The vector of length 1 with the same direction.
     */
    public Vector2D getUnit() {
        final double norm = getNorm();
        return make(this.abscisse / norm, this.ordonnee / norm);
    }

    /**
     * @return The vector turned by +90 degrees (to the left), same length.
     */
    public Vector2D getOrthogonal() {
        return make(-this.ordonnee, this.abscisse);
    }

    /**
     * Scalar (dot) product.
     *
     * @param v The other vector.
     * @return The scalar product.
     */
    public double scalarProduct(final Vector2D v) {
        return this.abscisse * v.abscisse + this.ordonnee * v.ordonnee;
    }

    /**
     * Cross product (z component of the vector product): positive when v is to the left of this.
     *
     * @param v The other vector.
     * @return The cross product.
     */
    public double crossProduct(final Vector2D v) {
        return this.abscisse * v.ordonnee - this.ordonnee * v.abscisse;
    }

    /**
     * @param v The other vector.
     * @return <code>true</code> if the two vectors are parallel.
     */
    public boolean isColinear(final Vector2D v) {
        return Math.abs(getUnit().crossProduct(v.getUnit())) <= Utils.EPSILON;
    }

    /**
     * Oriented angle from this vector to another.
     *
     * @param v The other vector.
     * @return The angle in radians in ]-PI, PI], counterclockwise.
     */
    public double getAngle(final Vector2D v) {
        return Math.atan2(crossProduct(v), scalarProduct(v));
    }

    /**
     * Image of this vector by the linear part of a transform.
     *
     * @param at An invertible transform.
     * @return The new vector.
     */
    public Vector2D transform(final AffineTransform at) {
        final double[] v = {this.abscisse, this.ordonnee};
        at.deltaTransform(v, 0, v, 0, 1);
        return make(v[0], v[1]);
    }

    /**
     * Rotated vector.
     *
     * @param angle The angle in radians, counterclockwise.
     * @return The new vector.
     */
    public Vector2D rotation(final double angle) {
        final double cos = Math.cos(angle);
        final double sin = Math.sin(angle);
        return make(this.abscisse * cos - this.ordonnee * sin, this.abscisse * sin + this.ordonnee * cos);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "[" + this.abscisse + " ; " + this.ordonnee + "]";
    }
}
