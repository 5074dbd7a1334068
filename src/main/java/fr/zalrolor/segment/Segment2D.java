package fr.zalrolor.segment;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

/**
 * An immutable segment between two distinct points.
 */
public final class Segment2D extends AbstractExtremityLine<Segment2D> {

    /**
     * The first end.
     */
    private final Point2D firstPoint;

    /**
     * The second end.
     */
    private final Point2D secondPoint;

    /**
     * Constructor.
     *
     * @param first The first end.
     * @param second The second end.
     * @throws NullVector2DException If the two ends are the same point.
     */
    public Segment2D(final Point2D first, final Point2D second) throws NullVector2DException {
        if (first.distance(second) <= Utils.EPSILON) {
            throw new NullVector2DException("Segment nul en " + first);
        }
        this.firstPoint = first;
        this.secondPoint = second;
    }

    /** {@inheritDoc} */
    @Override
    public Point2D getFirstPoint() {
        return this.firstPoint;
    }

    /** {@inheritDoc} */
    @Override
    public Point2D getSecondPoint() {
        return this.secondPoint;
    }

    /**
     * @return The vector from the first end to the second.
     */
    public Vector2D getVector() {
        try {
            return new Vector2D(this.firstPoint, this.secondPoint);
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @return The straight line holding the segment, through the first end, directed to the second.
     */
    public StraightLine2D getStraightLine() {
        return new StraightLine2D(this.firstPoint, getVector());
    }

    /** {@inheritDoc} */
    @Override
    public double getLength() {
        return this.firstPoint.distance(this.secondPoint);
    }

    /** {@inheritDoc} */
    @Override
    public Path2D getPath() {
        final Path2D path = new Path2D.Double();
        path.moveTo(this.firstPoint.getAbscisse(), this.firstPoint.getOrdonnee());
        path.lineTo(this.secondPoint.getAbscisse(), this.secondPoint.getOrdonnee());
        return path;
    }

    /** {@inheritDoc} */
    @Override
    public Point2D getNearestPoint(final Point2D p) {
        final double t = getStraightLine().getParameter(p);
        return getStraightLine().getPoint(Math.max(0.0, Math.min(1.0, t)));
    }

    /**
     * Crossing point with another segment.
     *
     * @param segment The other segment.
     * @return The point common to both segments, or <code>null</code> if they do not cross (or are
     *         parallel).
     */
    @Nullable
    public Point2D getIntersection(final Segment2D segment) {
        try {
            final Point2D p = getStraightLine().getIntersection(segment.getStraightLine());
            return isOnLine(p) && segment.isOnLine(p) ? p : null;
        } catch (final NotPossibleException e) {
            return null;
        }
    }

    /** {@inheritDoc} */
    @Override
    public Segment2D transform(final AffineTransform at) {
        try {
            return new Segment2D(this.firstPoint.transform(at), this.secondPoint.transform(at));
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Segment2D && this.firstPoint.equals(((Segment2D) obj).firstPoint)
                && this.secondPoint.equals(((Segment2D) obj).secondPoint);
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return 31 * this.firstPoint.hashCode() + this.secondPoint.hashCode();
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "Segment2D " + this.firstPoint + " " + this.secondPoint;
    }
}
