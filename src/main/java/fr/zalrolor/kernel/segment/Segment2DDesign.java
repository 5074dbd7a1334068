package fr.zalrolor.kernel.segment;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractExtremityLineDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.awt.geom.AffineTransform;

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
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "segment");
        LoaderXmlUtils.savePoint(elt, "1", getFirstPoint());
        LoaderXmlUtils.savePoint(elt, "2", getSecondPoint());
        return elt;
    }

    /**
     * Reads a segment written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The segment.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Segment2DDesign load(final Element elt) throws LoadXmlFileException {
        try {
            return new Segment2DDesign(LoaderXmlUtils.loadSegment(elt), LoaderXmlFile.loadLine(elt));
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected Segment2DDesign create(final AffineTransform at) throws ElementBadDefinedtException {
        return new Segment2DDesign(getObj().transform(at), getDefLine());
    }
}
