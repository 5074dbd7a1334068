package fr.zalrolor.kernel.fill;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A fill with one colour.
 */
public class FillColorSolid extends AbstractFill {

    /** The colour. */
    private Color color;

    /**
     * Creates a solid fill.
     * @param name the name of the fill.
     * @param color the colour.
     */
    public FillColorSolid(final String name, final Color color) {
        super(name);
        this.color = color;
    }

    /**
     * @return the colour.
     */
    public Color getColor() {
        return color;
    }

    /**
     * @param color the colour.
     */
    public void setColor(final Color color) {
        this.color = color;
    }

    /** {@inheritDoc} */
    @Override
    public void fill(final Graphics2D g, final Shape shape, final java.awt.geom.Point2D center, final double scale) {
        final Color old = g.getColor();
        g.setColor(color);
        g.fill(shape);
        g.setColor(old);
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "fillSolid");
        LoaderXmlUtils.saveColor(elt, "color", color);
        return elt;
    }

    /**
     * Reads a solid fill written by {@link #save(Document)}, but its name.
     * @param elt the XML element.
     * @return the fill.
     * @throws LoadXmlFileException if the colour is wrong.
     */
    static FillColorSolid loadFill(final Element elt) throws LoadXmlFileException {
        return new FillColorSolid(null, LoaderXmlUtils.loadColor(elt, "color"));
    }
}
