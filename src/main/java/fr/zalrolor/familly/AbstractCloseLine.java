package fr.zalrolor.familly;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

/**
 * An immutable closed geometric line (circle, ellipse, outline made of extremity lines), in model
 * coordinates. The transformations return a new line of the same kind.
 *
 * @param <T> The concrete class.
 */
public abstract class AbstractCloseLine<T extends AbstractCloseLine<T>> {

    /**
     * The outline of the line in model coordinates, closed, for painting (after conversion to the
     * screen), filling or clipping.
     *
     * @return A new path.
     */
    public abstract Path2D getPath();

    /**
     * @param p A point.
     * @return The point of the line nearest to p.
     */
    public abstract Point2D getNearestPoint(Point2D p);

    /**
     * Image of this line by an affine transform.
     *
     * @param at An invertible transform (a similarity for lines such as circles).
     * @return The new line.
     */
    public abstract T transform(AffineTransform at);

    /**
     * @param p A point.
     * @return The distance from p to the line.
     */
    public double distance(final Point2D p) {
        return p.distance(getNearestPoint(p));
    }

    /**
     * @param p A point.
     * @return <code>true</code> if the point is on the line (within {@link Utils#EPSILON}).
     */
    public boolean isOnLine(final Point2D p) {
        return distance(p) <= Utils.EPSILON;
    }

    /**
     * @param p A point.
     * @return <code>true</code> if the point is inside the area bounded by the line.
     */
    public boolean contains(final Point2D p) {
        return getPath().contains(p.getAbscisse(), p.getOrdonnee());
    }

    /**
     * @return The bounding rectangle of the line (may be flat).
     */
    public RectangleClip2D getClipping() {
        final Rectangle2D bounds = getPath().getBounds2D();
        try {
            return new RectangleClip2D(new Point2D(bounds.getMinX(), bounds.getMinY()),
                    new Point2D(bounds.getMaxX(), bounds.getMaxY()), true);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Translated line.
     *
     * @param dX The shift along x.
     * @param dY The shift along y.
     * @return The new line.
     */
    public T translation(final double dX, final double dY) {
        return transform(AffineTransform.getTranslateInstance(dX, dY));
    }
}
