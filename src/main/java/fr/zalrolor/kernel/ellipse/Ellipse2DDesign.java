package fr.zalrolor.kernel.ellipse;

import fr.zalrolor.around.Ellipse2D;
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
 * An ellipse of a document.
 */
public class Ellipse2DDesign extends AbstractLineDesign<Ellipse2D> {

    /**
     * Constructor.
     *
     * @param ellipse The ellipse.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the ellipse or the line is missing.
     */
    public Ellipse2DDesign(final Ellipse2D ellipse, final AbstractDefLine line) throws ElementBadDefinedtException {
        super(ellipse, line);
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return getObj().getClipping();
    }

    /** {@inheritDoc} */
    @Override
    protected Ellipse2DDesign create(final AffineTransform at) throws ElementBadDefinedtException {
        return new Ellipse2DDesign(getObj().transform(at), getDefLine());
    }

    /**
     * Writes the ellipse: its centre, its semi-axes and the angle of the first one.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "ellipse");
        LoaderXmlUtils.savePoint(elt, "", getObj().getCenter());
        elt.setAttribute("a", Double.toString(getObj().getAxisA()));
        elt.setAttribute("b", Double.toString(getObj().getAxisB()));
        elt.setAttribute("angle", Double.toString(getObj().getAngle()));
        return elt;
    }

    /**
     * Reads an ellipse written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The ellipse.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Ellipse2DDesign load(final Element elt) throws LoadXmlFileException {
        try {
            return new Ellipse2DDesign(new Ellipse2D(LoaderXmlUtils.loadPoint(elt, ""),
                    LoaderXmlUtils.loadDouble(elt, "a", null), LoaderXmlUtils.loadDouble(elt, "b", null),
                    LoaderXmlUtils.loadDouble(elt, "angle", null)), LoaderXmlFile.loadLine(elt));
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
     * @return The centre and the ends of the semi-axes.
     */
    @Override
    protected Point2D[] getHandles() {
        return new Point2D[] {getObj().getCenter(), getObj().getPoint(0), getObj().getPoint(Math.PI / 2)};
    }
}
