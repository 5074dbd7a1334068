package fr.zalrolor.kernel.around;

import fr.zalrolor.around.Arc2D;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractExtremityLineDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.utils.NeverHappendException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import java.awt.geom.AffineTransform;

/**
 * An arc of circle of a document (the arc of a fillet or of a connection), drawn with a line style.
 */
public class Arc2DDesign extends AbstractExtremityLineDesign<Arc2D> {

    /**
     * Constructor.
     *
     * @param arc The arc.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the arc or the line is missing.
     */
    public Arc2DDesign(final Arc2D arc, final AbstractDefLine line) throws ElementBadDefinedtException {
        super(arc, line);
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "arc");
        LoaderXmlUtils.savePoint(elt, "", getObj().getCenter());
        elt.setAttribute("radius", Double.toString(getObj().getRadius()));
        elt.setAttribute("start", Double.toString(getObj().getStart()));
        elt.setAttribute("extent", Double.toString(getObj().getExtent()));
        return elt;
    }

    /**
     * Reads an arc written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The arc.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Arc2DDesign load(final Element elt) throws LoadXmlFileException {
        try {
            return new Arc2DDesign(new Arc2D(LoaderXmlUtils.loadPoint(elt, ""),
                    LoaderXmlUtils.loadDouble(elt, "radius", null), LoaderXmlUtils.loadDouble(elt, "start", null),
                    LoaderXmlUtils.loadDouble(elt, "extent", null)), LoaderXmlFile.loadLine(elt));
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected Arc2DDesign create(final AffineTransform at) throws ElementBadDefinedtException {
        return new Arc2DDesign(getObj().transform(at), getDefLine());
    }
}
