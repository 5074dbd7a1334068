package fr.zalrolor.kernel.familly;

import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Shape;

/**
 * A line of a document with two ends (segment, arc...).
 *
 * @param <T> The geometry wrapped.
 */
public abstract class AbstractExtremityLineDesign<T extends AbstractExtremityLine<T>> extends AbstractLineDesign<T> {

    /**
     * Constructor.
     *
     * @param object The geometry.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the geometry or the line is missing.
     */
    protected AbstractExtremityLineDesign(final T object, final AbstractDefLine line)
            throws ElementBadDefinedtException {
        super(object, line);
    }

    /**
     * @return The first end.
     */
    public Point2D getFirstPoint() {
        return getObj().getFirstPoint();
    }

    /**
     * @return The second end.
     */
    public Point2D getSecondPoint() {
        return getObj().getSecondPoint();
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return getObj().getClipping();
    }

    /** {@inheritDoc} */
    @Override
    protected Shape getShape(final RectangleClip2D clip) {
        return getObj().getPath();
    }

    /** {@inheritDoc} */
    @Override
    protected Point2D[] getHandles() {
        return new Point2D[] {getFirstPoint(), getSecondPoint()};
    }
}
