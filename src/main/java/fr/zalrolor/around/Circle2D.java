package fr.zalrolor.around;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

/**
 * An immutable circle, given by its center and its radius.
 */
public final class Circle2D extends AbstractCloseLine<Circle2D> {

    /**
     * The center.
     */
    private final Point2D center;

    /**
     * The radius.
     */
    private final double radius;

    /**
     * Constructor.
     *
     * @param center The center.
     * @param radius The radius.
     */
    public Circle2D(final Point2D center, final double radius) {
        this.center = center;
        this.radius = radius;
    }

    /**
     * @return The center.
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

    /** {@inheritDoc} */
    @Override
    public Path2D getPath() {
        return new Path2D.Double(new Ellipse2D.Double(this.center.getAbscisse() - this.radius,
                this.center.getOrdonnee() - this.radius, 2 * this.radius, 2 * this.radius));
    }

    /**
     * Point of the circle at an angle.
     *
     * @param angle The angle from the x axis, in radians, counterclockwise.
     * @return The point.
     */
    public Point2D getPoint(final double angle) {
        return this.center.translation(this.radius * Math.cos(angle), this.radius * Math.sin(angle));
    }

    /**
     * {@inheritDoc} The center itself gives the point at angle 0.
     */
    @Override
    public Point2D getNearestPoint(final Point2D p) {
        if (p.distance(this.center) <= Utils.EPSILON) {
            return getPoint(0);
        }
        return getPoint(Math.atan2(p.getOrdonnee() - this.center.getOrdonnee(),
                p.getAbscisse() - this.center.getAbscisse()));
    }

    /**
     * Tangent line at the point of the circle nearest to a point.
     *
     * @param p The point (normally on the circle).
     * @return The tangent, directed counterclockwise.
     */
    public StraightLine2D getTangent(final Point2D p) {
        final Point2D contact = getNearestPoint(p);
        try {
            return new StraightLine2D(contact, new Vector2D(this.center, contact).getOrthogonal());
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Contact points of the tangents to the circle through a point.
     *
     * @param p The point.
     * @return Two points if p is outside the circle, p itself if it is on it, none if it is inside.
     */
    public List<Point2D> getTangentPoints(final Point2D p) {
        final List<Point2D> result = new ArrayList<>();
        final double dist = p.distance(this.center);
        if (Math.abs(dist - this.radius) <= Utils.EPSILON) {
            result.add(p);
        } else if (dist > this.radius) {
            final double direction = Math.atan2(p.getOrdonnee() - this.center.getOrdonnee(),
                    p.getAbscisse() - this.center.getAbscisse());
            final double half = Math.acos(this.radius / dist);
            result.add(getPoint(direction + half));
            result.add(getPoint(direction - half));
        }
        return result;
    }

    /**
     * Intersections with a straight line.
     *
     * @param line The line.
     * @return No point, one (tangent line) or two.
     */
    public List<Point2D> getIntersections(final StraightLine2D line) {
        return line.getIntersections(this.center, this.radius);
    }

    /**
     * Intersections with another circle.
     *
     * @param circle The other circle.
     * @return No point (apart, inside one another or concentric), one (tangent circles) or two.
     */
    public List<Point2D> getIntersections(final Circle2D circle) {
        final List<Point2D> result = new ArrayList<>();
        final double dist = this.center.distance(circle.center);
        if (dist <= Utils.EPSILON || dist > this.radius + circle.radius + Utils.EPSILON
                || dist < Math.abs(this.radius - circle.radius) - Utils.EPSILON) {
            return result;
        }
        final double ux = (circle.center.getAbscisse() - this.center.getAbscisse()) / dist;
        final double uy = (circle.center.getOrdonnee() - this.center.getOrdonnee()) / dist;
        final double along = (this.radius * this.radius - circle.radius * circle.radius + dist * dist) / (2 * dist);
        final double half = Math.sqrt(Math.max(0.0, this.radius * this.radius - along * along));
        final Point2D foot = this.center.translation(along * ux, along * uy);
        if (dist >= this.radius + circle.radius - Utils.EPSILON
                || dist <= Math.abs(this.radius - circle.radius) + Utils.EPSILON) {
            // touching circles (within the tolerance)
            result.add(foot);
        } else {
            result.add(foot.translation(-half * uy, half * ux));
            result.add(foot.translation(half * uy, -half * ux));
        }
        return result;
    }

    /**
     * Common tangents with another circle, as segments from the contact point on this circle to
     * the contact point on the other: up to two outer tangents, then up to two inner ones. A
     * tangent whose two contact points meet (circles touching there) is left out.
     *
     * @param circle The other circle.
     * @return The tangent segments (none for circles inside one another).
     */
    public List<Segment2D> getTangents(final Circle2D circle) {
        final List<Segment2D> result = new ArrayList<>();
        final double dist = this.center.distance(circle.center);
        if (dist <= Utils.EPSILON) {
            return result;
        }
        final double ux = (circle.center.getAbscisse() - this.center.getAbscisse()) / dist;
        final double uy = (circle.center.getOrdonnee() - this.center.getOrdonnee()) / dist;
        for (final int side : new int[] {1, -1}) {
            // normal n of the tangent: n.u = cos, the contact points are center + r.n
            final double cos = (this.radius - side * circle.radius) / dist;
            if (Math.abs(cos) > 1.0 + Utils.EPSILON) {
                continue;
            }
            final double sin = Math.sqrt(Math.max(0.0, 1.0 - cos * cos));
            for (final int turn : sin <= Utils.EPSILON ? new int[] {1} : new int[] {1, -1}) {
                final double nx = ux * cos - turn * sin * uy;
                final double ny = uy * cos + turn * sin * ux;
                try {
                    result.add(new Segment2D(this.center.translation(this.radius * nx, this.radius * ny),
                            circle.center.translation(side * circle.radius * nx, side * circle.radius * ny)));
                } catch (final NullVector2DException e) {
                    // the circles touch at this point: no tangent segment
                }
            }
        }
        return result;
    }

    /**
     * {@inheritDoc} The radius is scaled by the ratio of the similarity.
     */
    @Override
    public Circle2D transform(final AffineTransform at) {
        return new Circle2D(this.center.transform(at), this.radius * Math.sqrt(Math.abs(at.getDeterminant())));
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "Circle2D " + this.center + " r=" + this.radius;
    }
}
