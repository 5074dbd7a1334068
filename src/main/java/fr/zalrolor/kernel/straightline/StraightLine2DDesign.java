package fr.zalrolor.kernel.straightline;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.geom.AffineTransform;
import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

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

    /**
     * Writes the point of the line (x, y) and its vector (dx, dy).
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "straightLine");
        LoaderXmlUtils.savePoint(elt, "", getObj().getPoint());
        elt.setAttribute("dx", Double.toString(getObj().getVector().getAbscisse()));
        elt.setAttribute("dy", Double.toString(getObj().getVector().getOrdonnee()));
        return elt;
    }

    /**
     * Reads a straight line written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The straight line.
     * @throws LoadXmlFileException If an attribute is wrong or the vector is null.
     */
    public static StraightLine2DDesign load(final Element elt) throws LoadXmlFileException {
        try {
            return new StraightLine2DDesign(new StraightLine2D(LoaderXmlUtils.loadPoint(elt, ""),
                    new Vector2D(LoaderXmlUtils.loadDouble(elt, "dx", null), LoaderXmlUtils.loadDouble(elt, "dy", null))),
                    LoaderXmlFile.loadLine(elt));
        } catch (final NullVector2DException e) {
            throw new LoadXmlFileException("Droite mal d\u00e9finie", e);
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected StraightLine2DDesign create(final AffineTransform at) throws ElementBadDefinedtException {
        return new StraightLine2DDesign(getObj().transform(at), getDefLine());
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
