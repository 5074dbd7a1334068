package fr.zalrolor.utils;

import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.awt.geom.AffineTransform;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numeric helpers shared by the geometry: tolerance, angle conversion, and the affine transforms
 * of the drawing operations (rotation, homothety, symmetry) in model coordinates (y axis up).
 */
public final class Utils {

    /**
     * Tolerance of the geometric comparisons, in millimetres.
     */
    public static final double EPSILON = 1e-6;

    /**
     * No instance.
     */
    private Utils() {
    }

    /**
     * Converts an angle from degrees to radians.
     *
     * @param degrees The angle in degrees.
     * @return The angle in radians.
     */
    public static double degreesToRadians(final double degrees) {
        return Math.toRadians(degrees);
    }

    /**
     * Rounds a value down to two decimals (1.5678 gives 1.56), for display.
     *
     * @param value The value.
     * @return The value rounded down to two decimals.
     */
    public static double floor(final double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.FLOOR).doubleValue();
    }

    /**
     * Transform of a rotation around a center, counterclockwise for a positive angle (y axis up).
     *
     * @param center The center of the rotation.
     * @param angle The angle in radians.
     * @return The transform.
     */
    public static AffineTransform getRotation(final Point2D center, final double angle) {
        return AffineTransform.getRotateInstance(angle, center.getAbscisse(), center.getOrdonnee());
    }

    /**
     * Transform of a homothety (scaling) around a center; a ratio of -1 is the symmetry around the
     * center.
     *
     * @param center The center of the homothety.
     * @param ratio The ratio (must not be 0).
     * @return The transform.
     */
    public static AffineTransform getHomothety(final Point2D center, final double ratio) {
        final AffineTransform at = AffineTransform.getTranslateInstance(center.getAbscisse(), center.getOrdonnee());
        at.scale(ratio, ratio);
        at.translate(-center.getAbscisse(), -center.getOrdonnee());
        return at;
    }

    /**
     * Transform of the orthogonal symmetry (reflection) about a straight line.
     *
     * @param axis The axis of the symmetry.
     * @return The transform.
     */
    public static AffineTransform getSymmetry(final StraightLine2D axis) {
        final Vector2D u = axis.getVector().getUnit();
        final double cos2 = u.getAbscisse() * u.getAbscisse() - u.getOrdonnee() * u.getOrdonnee();
        final double sin2 = 2 * u.getAbscisse() * u.getOrdonnee();
        final Point2D p = axis.getPoint();
        final AffineTransform at = AffineTransform.getTranslateInstance(p.getAbscisse(), p.getOrdonnee());
        at.concatenate(new AffineTransform(cos2, sin2, sin2, -cos2, 0, 0));
        at.translate(-p.getAbscisse(), -p.getOrdonnee());
        return at;
    }
}
