package fr.zalrolor.kernel.circle;

import fr.zalrolor.around.Circle2D;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Shape;
import java.awt.geom.AffineTransform;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A circle of a document.
 */
public class Circle2DDesign extends AbstractLineDesign<Circle2D> {

    /**
     * Constructor.
     *
     * @param circle The circle.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the circle or the line is missing.
     */
    public Circle2DDesign(final Circle2D circle, final AbstractDefLine line) throws ElementBadDefinedtException {
        super(circle, line);
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return getObj().getClipping();
    }

    /** {@inheritDoc} */
    @Override
    protected Circle2DDesign create(final AffineTransform at) throws ElementBadDefinedtException {
        return new Circle2DDesign(getObj().transform(at), getDefLine());
    }

    /**
     * Writes the circle: its centre and its radius.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "circle");
        LoaderXmlUtils.savePoint(elt, "", getObj().getCenter());
        elt.setAttribute("radius", Double.toString(getObj().getRadius()));
        return elt;
    }

    /**
     * Reads a circle written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The circle.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Circle2DDesign load(final Element elt) throws LoadXmlFileException {
        try {
            return new Circle2DDesign(new Circle2D(LoaderXmlUtils.loadPoint(elt, ""),
                    LoaderXmlUtils.loadDouble(elt, "radius", null)), LoaderXmlFile.loadLine(elt));
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected Shape getShape(final RectangleClip2D clip) {
        return getObj().getPath();
    }

    /**
     * @return The centre.
     */
    @Override
    protected Point2D[] getHandles() {
        return new Point2D[] {getObj().getCenter()};
    }
}
