package fr.zalrolor.around;

import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.point.Point2D;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

/**
 * An arc of circle: a centre, a radius, the angle of its first end and the signed angle swept to
 * its second end (positive anticlockwise, y axis up), in radians.
 */
public final class Arc2D extends AbstractExtremityLine<Arc2D> {

    /**
     * The centre.
     */
    private final Point2D center;

    /**
     * The radius.
     */
    private final double radius;

    /**
     * The angle of the first end.
     */
    private final double start;

    /**
     * The signed angle swept from the first end to the second.
     */
    private final double extent;

    /**
     * Constructor.
     *
     * @param center The centre.
     * @param radius The radius.
     * @param start The angle of the first end, in radians.
     * @param extent The signed angle swept to the second end, in radians.
     */
    public Arc2D(final Point2D center, final double radius, final double start, final double extent) {
        this.center = center;
        this.radius = radius;
        this.start = start;
        this.extent = extent;
    }

    /**
     * @return The centre.
     */
    public Point2D getCenter() {
        return this.center;
    }

    /**
     * @return The radius.
     */
    public double getRadius() {
        return this.radius;
    }

    /**
     * @return The angle of the first end, in radians.
     */
    public double getStart() {
        return this.start;
    }

    /**
     * @return The signed angle swept from the first end to the second, in radians.
     */
    public double getExtent() {
        return this.extent;
    }

    /** {@inheritDoc} */
    @Override
    public Point2D getFirstPoint() {
        return getPoint(this.start);
    }

    /** {@inheritDoc} */
    @Override
    public Point2D getSecondPoint() {
        return getPoint(this.start + this.extent);
    }

    /** {@inheritDoc} */
    @Override
    public double getLength() {
        return this.radius * Math.abs(this.extent);
    }

    /** {@inheritDoc} */
    @Override
    public Path2D getPath() {
        // Java 2D counts its angles in degrees towards a y axis pointing down.
        return new Path2D.Double(new java.awt.geom.Arc2D.Double(this.center.getAbscisse() - this.radius,
                this.center.getOrdonnee() - this.radius, 2 * this.radius, 2 * this.radius,
                -Math.toDegrees(this.start), -Math.toDegrees(this.extent), java.awt.geom.Arc2D.OPEN));
    }

    /** {@inheritDoc} */
    @Override
    public Point2D getNearestPoint(final Point2D p) {
        final double angle = Math.atan2(p.getOrdonnee() - this.center.getOrdonnee(),
                p.getAbscisse() - this.center.getAbscisse());
        final double swept = Math.signum(this.extent) * (angle - this.start);
        if (p.distance(this.center) > 0 && ((swept % (2 * Math.PI)) + 2 * Math.PI) % (2 * Math.PI)
                <= Math.abs(this.extent)) {
            return getPoint(angle);
        }
        return p.distance(getFirstPoint()) <= p.distance(getSecondPoint()) ? getFirstPoint() : getSecondPoint();
    }

    /** {@inheritDoc} */
    @Override
    public Arc2D transform(final AffineTransform at) {
        final Point2D newCenter = this.center.transform(at);
        final Point2D first = getFirstPoint().transform(at);
        final double sign = Math.signum(at.getDeterminant());
        return new Arc2D(newCenter, this.radius * Math.sqrt(Math.abs(at.getDeterminant())),
                Math.atan2(first.getOrdonnee() - newCenter.getOrdonnee(),
                        first.getAbscisse() - newCenter.getAbscisse()), sign * this.extent);
    }

    /**
     * @param angle An angle, in radians.
     * @return The point of the circle of the arc at this angle.
     */
    private Point2D getPoint(final double angle) {
        return this.center.translation(this.radius * Math.cos(angle), this.radius * Math.sin(angle));
    }

    @Override
    public String toString() {
        return "Arc2D " + this.center + " r=" + this.radius + " " + this.start + " " + this.extent;
    }
}
