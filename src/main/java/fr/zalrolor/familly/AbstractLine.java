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
 * An immutable geometric line, open or closed, in model coordinates: what lines with two ends and
 * closed lines share. The transformations return a new line of the same kind.
 *
 * @param <T> The concrete class.
 */
public abstract class AbstractLine<T extends AbstractLine<T>> {

    /**
     * The outline of the line in model coordinates (from the first end to the second for a line
     * with two ends, closed for a closed line), for painting after conversion to the screen.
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
     * @param at An invertible transform (a similarity for lines such as arcs and circles).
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
}
