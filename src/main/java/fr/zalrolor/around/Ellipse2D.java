package fr.zalrolor.around;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.point.Point2D;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

/**
 * An ellipse: its centre, its two semi-axes and the angle of the first one.
 */
public final class Ellipse2D extends AbstractCloseLine<Ellipse2D> {

    /**
     * The number of steps of the first search of the nearest point.
     */
    private static final int STEPS = 360;

    /**
     * The centre.
     */
    private final Point2D center;

    /**
     * The first semi-axis.
     */
    private final double axisA;

    /**
     * The second semi-axis.
     */
    private final double axisB;

    /**
     * The angle of the first semi-axis, in radians.
     */
    private final double angle;

    /**
     * Constructor.
     *
     * @param center The centre.
     * @param axisA The first semi-axis.
     * @param axisB The second semi-axis.
     * @param angle The angle of the first semi-axis, in radians.
     */
    public Ellipse2D(final Point2D center, final double axisA, final double axisB, final double angle) {
        this.center = center;
        this.axisA = axisA;
        this.axisB = axisB;
        this.angle = angle;
    }

    /**
     * @return The centre.
     */
    public Point2D getCenter() {
        return this.center;
    }

    /**
     * @return The first semi-axis.
     */
    public double getAxisA() {
        return this.axisA;
    }

    /**
     * @return The second semi-axis.
     */
    public double getAxisB() {
        return this.axisB;
    }

    /**
     * @return The angle of the first semi-axis, in radians.
     */
    public double getAngle() {
        return this.angle;
    }

    /** {@inheritDoc} */
    @Override
    public Path2D getPath() {
        final AffineTransform at = AffineTransform.getRotateInstance(this.angle, this.center.getAbscisse(),
                this.center.getOrdonnee());
        return new Path2D.Double(new java.awt.geom.Ellipse2D.Double(this.center.getAbscisse() - this.axisA,
                this.center.getOrdonnee() - this.axisB, 2 * this.axisA, 2 * this.axisB), at);
    }

    /**
     * @param t The parameter, in radians.
     * @return The point of the ellipse of this parameter.
     */
    public Point2D getPoint(final double t) {
        final double x = this.axisA * Math.cos(t);
        final double y = this.axisB * Math.sin(t);
        final double cos = Math.cos(this.angle);
        final double sin = Math.sin(this.angle);
        return this.center.translation(x * cos - y * sin, x * sin + y * cos);
    }

    /**
     * The nearest point: the best of a round of points, refined around it.
     */
    @Override
    public Point2D getNearestPoint(final Point2D p) {
        double step = 2 * Math.PI / STEPS;
        double best = 0;
        for (int i = 1; i < STEPS; i++) {
            if (p.distance(getPoint(i * step)) < p.distance(getPoint(best))) {
                best = i * step;
            }
        }
        while (step > 1e-9) {
            step /= 2;
            if (p.distance(getPoint(best - step)) < p.distance(getPoint(best))) {
                best -= step;
            } else if (p.distance(getPoint(best + step)) < p.distance(getPoint(best))) {
                best += step;
            }
        }
        return getPoint(best);
    }

    /**
     * The image of the ellipse: its conjugate semi-diameters are transformed, then its axes are
     * found again.
     */
    @Override
    public Ellipse2D transform(final AffineTransform at) {
        final double[] v = {this.axisA * Math.cos(this.angle), this.axisA * Math.sin(this.angle),
            -this.axisB * Math.sin(this.angle), this.axisB * Math.cos(this.angle)};
        at.deltaTransform(v, 0, v, 0, 2);
        final double t = 0.5 * Math.atan2(2 * (v[0] * v[2] + v[1] * v[3]),
                v[0] * v[0] + v[1] * v[1] - v[2] * v[2] - v[3] * v[3]);
        final double cos = Math.cos(t);
        final double sin = Math.sin(t);
        final double ax = v[0] * cos + v[2] * sin;
        final double ay = v[1] * cos + v[3] * sin;
        final double bx = -v[0] * sin + v[2] * cos;
        final double by = -v[1] * sin + v[3] * cos;
        return new Ellipse2D(this.center.transform(at), Math.hypot(ax, ay), Math.hypot(bx, by), Math.atan2(ay, ax));
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "Ellipse2D " + this.center + " a=" + this.axisA + " b=" + this.axisB + " angle=" + this.angle;
    }
}
