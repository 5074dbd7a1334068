package fr.zalrolor.kernel.familly;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;

/**
 * A line of a document (segment, straight line...): a geometry drawn with a line style.
 *
 * @param <T> The geometry wrapped.
 */
public abstract class AbstractLineDesign<T> extends AbstractElementDesign<T> {

    /**
     * The line style.
     */
    private AbstractDefLine defLine;

    /**
     * Constructor.
     *
     * @param object The geometry.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the geometry or the line is missing.
     */
    protected AbstractLineDesign(final T object, final AbstractDefLine line) throws ElementBadDefinedtException {
        super(object);
        if (object == null || line == null) {
            throw new ElementBadDefinedtException("Ligne mal définie : " + object + " " + line);
        }
        this.defLine = line;
    }

    /**
     * @return The line style.
     */
    public AbstractDefLine getDefLine() {
        return this.defLine;
    }

    /** {@inheritDoc} */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        final Shape shape = getShape(clip);
        if (shape == null) {
            return;
        }
        drawShape(g, shape, line == null ? this.defLine : line, getColor(state, color, null), info, ghost);
        if (handles) {
            for (final Point2D point : getHandles()) {
                drawHandle(g, point, info);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public AbstractLineDesign<T> translation(final double dX, final double dY) {
        return transform(AffineTransform.getTranslateInstance(dX, dY));
    }

    /** {@inheritDoc} */
    @Override
    public AbstractLineDesign<T> transform(final AffineTransform at) {
        try {
            return create(at);
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @param at The transformation of the document, in millimetres.
     * @return The transformed copy: a line of the same kind with the same line style.
     * @throws ElementBadDefinedtException Never: the geometry and the line style are set.
     */
    protected abstract AbstractLineDesign<T> create(AffineTransform at) throws ElementBadDefinedtException;

    /**
     * La même ligne avec un autre trait.
     *
     * @param line le trait.
     * @return une nouvelle ligne, copie de celle-ci.
     */
    public AbstractLineDesign<T> withDefLine(final AbstractDefLine line) {
        final AbstractLineDesign<T> copy = translation(0.0, 0.0);
        copy.defLine = line;
        return copy;
    }

    /**
     * Creates the XML element of the line with its line style written
     * ({@link LoaderXmlFile#saveLine(org.w3c.dom.Element, AbstractDefLine)}).
     *
     * @param xml The XML document.
     * @param tag The tag naming the kind of the line.
     * @return The XML element, to which the geometry is added.
     */
    protected org.w3c.dom.Element createElement(final org.w3c.dom.Document xml, final String tag) {
        final org.w3c.dom.Element elt = xml.createElement(tag);
        LoaderXmlFile.saveLine(elt, this.defLine);
        return elt;
    }

    /**
     * @param clip The area to draw, or <code>null</code> for all.
     * @return The shape to draw, in document coordinates, or <code>null</code> if nothing is in
     *         the area.
     */
    protected abstract Shape getShape(RectangleClip2D clip);

    /**
     * @return The characteristic points, marked by handles when selected.
     */
    protected abstract Point2D[] getHandles();
}
