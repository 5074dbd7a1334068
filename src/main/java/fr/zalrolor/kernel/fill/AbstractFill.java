package fr.zalrolor.kernel.fill;

import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Graphics2D;
import java.awt.Shape;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A way of filling a surface: solid colour, gradient, hatching or texture. A fill has a name, its
 * key in a fill list; the default fills of the application cannot be deleted, the fills made by
 * the user can.
 */
public abstract class AbstractFill implements Cloneable {

    /** The name of the fill. */
    private String name;

    /** <code>true</code> when the user may delete this fill. */
    private boolean deletable;

    /**
     * Creates a fill that cannot be deleted.
     * @param name the name of the fill.
     */
    protected AbstractFill(final String name) {
        this.name = name;
    }

    /**
     * @return the name of the fill.
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name of the fill.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * @return <code>true</code> when the user may delete this fill.
     */
    public boolean isDeletable() {
        return deletable;
    }

    /**
     * @param deletable <code>true</code> when the user may delete this fill.
     */
    public void setDeletable(final boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * Places this fill on a surface.
     * @param center the point of the model the pattern is anchored on.
     * @param surface the surface to fill, in the model.
     * @param scale the scale of the pattern (1 for its own size).
     * @return the filled surface, an element of a document.
     */
    public Hatching2DDesign getNewObject2D(final Point2D center, final Surface2D surface, final double scale) {
        return new Hatching2DDesign(this, center, surface, scale);
    }

    /**
     * Paints a shape of the screen with this fill.
     * @param g the graphics.
     * @param shape the shape to fill, in pixels.
     * @param center the point of the screen the pattern is anchored on.
     * @param scale the number of pixels for one millimetre of the pattern.
     */
    public abstract void fill(Graphics2D g, Shape shape, java.awt.geom.Point2D center, double scale);

    /**
     * Writes this fill into the XML of a document.
     * @param xml the XML document.
     * @return one XML element whose tag names the kind of fill.
     */
    public abstract Element save(Document xml);

    /**
     * Reads a fill written by {@link #save(Document)}, by the loader of its kind.
     * @param elt the XML element.
     * @return the fill.
     * @throws LoadXmlFileException if the element is not a fill or is wrong.
     */
    public static AbstractFill load(final Element elt) throws LoadXmlFileException {
        final AbstractFill fill;
        switch (elt.getNodeName()) {
            case "fillSolid":
                fill = FillColorSolid.loadFill(elt);
                break;
            case "fillGradient":
                fill = FillColorGradient.loadFill(elt);
                break;
            case "fillHatching":
                fill = FillHatching.loadFill(elt);
                break;
            case "fillTexture":
                fill = FillTexture.loadFill(elt);
                break;
            default:
                throw new LoadXmlFileException("Erreur de traitement de la balise [" + elt.getNodeName() + "]");
        }
        fill.setName(LoaderXmlUtils.loadString(elt, "name", null));
        fill.setDeletable(Boolean.parseBoolean(elt.getAttribute("deleted")));
        return fill;
    }

    /**
     * Creates the XML element of this fill with its name and whether it may be deleted.
     * @param xml the XML document.
     * @param tag the tag naming the kind of fill.
     * @return the XML element.
     */
    protected Element createElement(final Document xml, final String tag) {
        final Element elt = xml.createElement(tag);
        if (name != null) {
            elt.setAttribute("name", name);
        }
        elt.setAttribute("deleted", Boolean.toString(deletable));
        return elt;
    }

    /**
     * @return a copy of this fill.
     */
    @Override
    public AbstractFill clone() {
        try {
            return (AbstractFill) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @return the name of the fill, as a list shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}
