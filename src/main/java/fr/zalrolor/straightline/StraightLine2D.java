package fr.zalrolor.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

/**
 * An immutable infinite straight line, given by one of its points and a direction vector.
 */
public final class StraightLine2D {

    /**
     * A point of the line.
     */
    private final Point2D point;

    /**
     * The direction of the line.
     */
    private final Vector2D vector;

    /**
     * Constructor.
     *
     * @param point A point of the line.
     * @param vector The direction.
     */
    public StraightLine2D(final Point2D point, final Vector2D vector) {
        this.point = point;
        this.vector = vector;
    }

    /**
     * Line through two points.
     *
     * @param first The first point (becomes the point of the line).
     * @param second The second point.
     * @throws NullVector2DException If the two points are the same.
     */
    public StraightLine2D(final Point2D first, final Point2D second) throws NullVector2DException {
        this(first, new Vector2D(first, second));
    }

    /**
     * @return The point of the line.
     */
    public Point2D getPoint() {
        return this.point;
    }

    /**
     * @return The direction vector.
     */
    public Vector2D getVector() {
        return this.vector;
    }

    /**
     * @return The angle of the direction from the x axis, in radians in ]-PI, PI].
     */
    public double getAngle() {
        return this.vector.getAngle();
    }

    /**
     * Position of a point along the line, as a multiple of the direction vector from the point of
     * the line (the point itself gives 0, point + vector gives 1).
     *
     * @param p The point (projected on the line).
     * @return The abscissa of its projection along the line.
     */
    public double getParameter(final Point2D p) {
        final double dx = p.getAbscisse() - this.point.getAbscisse();
        final double dy = p.getOrdonnee() - this.point.getOrdonnee();
        final double norm = this.vector.getNorm();
        return (dx * this.vector.getAbscisse() + dy * this.vector.getOrdonnee()) / (norm * norm);
    }

    /**
     * Point of the line at a parameter (see {@link #getParameter(Point2D)}).
     *
     * @param t The parameter.
     * @return The point.
     */
    public Point2D getPoint(final double t) {
        return this.point.translation(t * this.vector.getAbscisse(), t * this.vector.getOrdonnee());
    }

    /**
     * Orthogonal projection of a point on the line.
     *
     * @param p The point.
     * @return The nearest point of the line.
     */
    public Point2D projection(final Point2D p) {
        return getPoint(getParameter(p));
    }

    /**
     * Signed distance of a point to the line: positive on the left of the direction.
     *
     * @param p The point.
     * @return The signed distance.
     */
    public double getSignedDistance(final Point2D p) {
        final double dx = p.getAbscisse() - this.point.getAbscisse();
        final double dy = p.getOrdonnee() - this.point.getOrdonnee();
        return (this.vector.getAbscisse() * dy - this.vector.getOrdonnee() * dx) / this.vector.getNorm();
    }

    /**
     * Distance of a point to the line.
     *
     * @param p The point.
     * @return The distance.
     */
    public double distance(final Point2D p) {
        return Math.abs(getSignedDistance(p));
    }

    /**
     * Parallel line through a point.
     *
     * @param p The point.
     * @return The parallel line.
     */
    public StraightLine2D getParallel(final Point2D p) {
        return new StraightLine2D(p, this.vector);
    }

    /**
     * Parallel line at a distance.
     *
     * @param distance The distance, positive on the left of the direction, negative on the right.
     * @return The parallel line.
     */
    public StraightLine2D getParallel(final double distance) {
        final Vector2D normal = this.vector.getUnit().getOrthogonal();
        return new StraightLine2D(
                this.point.translation(distance * normal.getAbscisse(), distance * normal.getOrdonnee()), this.vector);
    }

    /**
     * Orthogonal line through a point.
     *
     * @param p The point.
     * @return The orthogonal line, its direction turned by +90 degrees from this one.
     */
    public StraightLine2D getOrthogonal(final Point2D p) {
        return new StraightLine2D(p, this.vector.getOrthogonal());
    }

    /**
     * Intersection with another line.
     *
     * @param line The other line.
     * @return The intersection point.
     * @throws NotPossibleException If the lines are parallel.
     */
    public Point2D getIntersection(final StraightLine2D line) throws NotPossibleException {
        final double cross = this.vector.crossProduct(line.vector);
        if (this.vector.isColinear(line.vector)) {
            throw new NotPossibleException("Les droites sont parall\u00e8les.");
        }
        final double dx = line.point.getAbscisse() - this.point.getAbscisse();
        final double dy = line.point.getOrdonnee() - this.point.getOrdonnee();
        return getPoint((dx * line.vector.getOrdonnee() - dy * line.vector.getAbscisse()) / cross);
    }

    /**
     * Intersections with a circle.
     *
     * @param center The center of the circle.
     * @param radius The radius.
     * @return No point, one point (tangent line) or two points (in the direction of the line).
     */
    public List<Point2D> getIntersections(final Point2D center, final double radius) {
        final List<Point2D> result = new ArrayList<>();
        final Point2D foot = projection(center);
        final double dist = foot.distance(center);
        if (Math.abs(dist - radius) <= Utils.EPSILON) {
            result.add(foot);
        } else if (dist < radius) {
            final Vector2D u = this.vector.getUnit();
            final double half = Math.sqrt(radius * radius - dist * dist);
            result.add(foot.translation(-half * u.getAbscisse(), -half * u.getOrdonnee()));
            result.add(foot.translation(half * u.getAbscisse(), half * u.getOrdonnee()));
        }
        return result;
    }

    /**
     * Part of the line inside a rectangle, for drawing.
     *
     * @param clip The rectangle.
     * @return The segment of the line inside the rectangle, oriented as the line, or
     *         <code>null</code> if the line misses the rectangle (or only touches a corner).
     */
    @Nullable
    public Segment2D clip(final RectangleClip2D clip) {
        double tMin = Double.NEGATIVE_INFINITY;
        double tMax = Double.POSITIVE_INFINITY;
        final double[] origins = {this.point.getAbscisse(), this.point.getOrdonnee()};
        final double[] deltas = {this.vector.getAbscisse(), this.vector.getOrdonnee()};
        final double[] mins = {clip.getLeft(), clip.getBottom()};
        final double[] maxs = {clip.getRight(), clip.getTop()};
        for (int i = 0; i < 2; i++) {
            if (deltas[i] == 0) {
                if (origins[i] < mins[i] || origins[i] > maxs[i]) {
                    return null;
                }
            } else {
                final double t1 = (mins[i] - origins[i]) / deltas[i];
                final double t2 = (maxs[i] - origins[i]) / deltas[i];
                tMin = Math.max(tMin, Math.min(t1, t2));
                tMax = Math.min(tMax, Math.max(t1, t2));
            }
        }
        if (tMax <= tMin) {
            return null;
        }
        try {
            return new Segment2D(getPoint(tMin), getPoint(tMax));
        } catch (final NullVector2DException e) {
            // the line only touches the rectangle
            return null;
        }
    }

    /**
     * Image of this line by an affine transform.
     *
     * @param at An invertible transform.
     * @return The new line.
     */
    public StraightLine2D transform(final AffineTransform at) {
        return new StraightLine2D(this.point.transform(at), this.vector.transform(at));
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "StraightLine2D " + this.point + " " + this.vector;
    }
}
