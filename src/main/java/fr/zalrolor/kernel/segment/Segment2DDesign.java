package fr.zalrolor.kernel.segment;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractExtremityLineDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * A segment of a document.
 */
public class Segment2DDesign extends AbstractExtremityLineDesign<Segment2D>
        implements IsStraightDesign<Segment2D>, IsBuildOrthogonal<Segment2D> {

    /**
     * Constructor.
     *
     * @param segment The segment.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the segment or the line is missing.
     */
    public Segment2DDesign(final Segment2D segment, final AbstractDefLine line) throws ElementBadDefinedtException {
        super(segment, line);
    }

    /** {@inheritDoc} */
    @Override
    public StraightLine2D getStraightLine() {
        return getObj().getStraightLine();
    }

    /** {@inheritDoc} */
    @Override
    public StraightLine2D getOrthogonal(final Point2D point) {
        return getStraightLine().getOrthogonal(point);
    }

    /** {@inheritDoc} */
    @Override
    public Segment2DDesign translation(final double dX, final double dY) {
        try {
            return new Segment2DDesign(getObj().translation(dX, dY), getDefLine());
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }
}
