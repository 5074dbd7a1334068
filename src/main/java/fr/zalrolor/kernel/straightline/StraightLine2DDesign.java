package fr.zalrolor.kernel.straightline;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Shape;

/**
 * A straight line of a document: it is unbounded, so it is drawn across the area to draw.
 */
public class StraightLine2DDesign extends AbstractLineDesign<StraightLine2D>
        implements IsStraightDesign<StraightLine2D>, IsBuildOrthogonal<StraightLine2D> {

    /**
     * Constructor.
     *
     * @param straightLine The straight line.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the straight line or the line is missing.
     */
    public StraightLine2DDesign(final StraightLine2D straightLine, final AbstractDefLine line)
            throws ElementBadDefinedtException {
        super(straightLine, line);
    }

    /**
     * A straight line is unbounded.
     *
     * @return <code>null</code>.
     */
    @Override
    public RectangleClip2D getClipping() {
        return null;
    }

    /** {@inheritDoc} */
    @Override
    public StraightLine2D getStraightLine() {
        return getObj();
    }

    /** {@inheritDoc} */
    @Override
    public StraightLine2D getOrthogonal(final Point2D point) {
        return getObj().getOrthogonal(point);
    }

    /** {@inheritDoc} */
    @Override
    public StraightLine2DDesign translation(final double dX, final double dY) {
        try {
            return new StraightLine2DDesign(getObj().translation(dX, dY), getDefLine());
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * The part of the line inside the area: nothing without an area.
     *
     * @param clip The area to draw.
     * @return The segment inside the area, or <code>null</code>.
     */
    @Override
    protected Shape getShape(final RectangleClip2D clip) {
        if (clip == null) {
            return null;
        }
        final Segment2D segment = getObj().clip(clip);
        return segment == null ? null : segment.getPath();
    }

    /**
     * @return The point which defines the line.
     */
    @Override
    protected Point2D[] getHandles() {
        return new Point2D[] {getObj().getPoint()};
    }
}
