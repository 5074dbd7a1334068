package fr.zalrolor.kernel.fill;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A surface of a document painted with a fill, the pattern anchored on a point and drawn at a
 * scale.
 */
public class Hatching2DDesign extends AbstractElementDesign<Surface2D> {

    /** The fill. */
    private final AbstractFill fill;

    /** The point of the model the pattern is anchored on. */
    private final Point2D center;

    /** The scale of the pattern (1 for its own size). */
    private final double scale;

    /**
     * Creates a filled surface.
     * @param fill the fill.
     * @param center the point of the model the pattern is anchored on.
     * @param surface the surface.
     * @param scale the scale of the pattern (1 for its own size).
     */
    public Hatching2DDesign(final AbstractFill fill, final Point2D center, final Surface2D surface,
            final double scale) {
        super(surface);
        this.fill = fill;
        this.center = center;
        this.scale = scale;
    }

    /**
     * @return the bounding rectangle of the surface.
     */
    @Override
    public RectangleClip2D getClipping() {
        return getObj().getClipping();
    }

    /**
     * Paints the surface with the fill; a selected surface, or one given a colour, gets its
     * outline drawn in that colour; a ghost is only its outline.
     * @param g the graphics.
     * @param state the selection state (0 when not selected).
     * @param color the colour of the outline, or <code>null</code>.
     * @param clip the area to draw, or <code>null</code> for all.
     * @param line not used by a fill.
     * @param info the conversion to the screen.
     * @param handles not used by a fill.
     * @param ghost <code>true</code> to draw the outline only.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
            final AbstractDefLine line, final DocVisuInfo info, final boolean handles, final boolean ghost) {
        if (clip != null && !clip.intersects(getClipping())) {
            return;
        }
        final Shape screen = info.getTransform().createTransformedShape(getObj().getPath());
        if (!ghost) {
            fill.fill(g, screen, info.getPoint(center), info.getScale() * scale);
        }
        final Color outline = getColor(state, color, ghost ? Color.BLACK : null);
        if (outline != null) {
            final Color oldColor = g.getColor();
            final Stroke oldStroke = g.getStroke();
            g.setColor(outline);
            g.setStroke(new BasicStroke(1f));
            g.draw(screen);
            g.setStroke(oldStroke);
            g.setColor(oldColor);
        }
    }

    /**
     * Writes the anchor of the pattern (xCenter, yCenter), its scale, then the fill and the
     * outline of the surface as child elements.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = xml.createElement("hatching");
        LoaderXmlUtils.savePoint(elt, "Center", center);
        elt.setAttribute("scale", Double.toString(scale));
        elt.appendChild(fill.save(xml));
        elt.appendChild(LoaderXmlUtils.saveCloseLine(xml, getObj().getCloseLine()));
        return elt;
    }

    /**
     * Reads a filled surface written by {@link #save(Document)}.
     * @param elt the XML element.
     * @return the filled surface.
     * @throws LoadXmlFileException if the fill or the outline is missing or wrong.
     */
    public static Hatching2DDesign load(final Element elt) throws LoadXmlFileException {
        final List<Element> children = new ArrayList<>();
        for (Node child = elt.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                children.add((Element) child);
            }
        }
        if (children.size() != 2) {
            throw new LoadXmlFileException("Erreur de traitement de la balise [hatching]");
        }
        return new Hatching2DDesign(AbstractFill.load(children.get(0)), LoaderXmlUtils.loadPoint(elt, "Center"),
                new Surface2D(LoaderXmlUtils.loadCloseLine(children.get(1))), LoaderXmlUtils.loadDouble(elt, "scale", 1.));
    }

    /** {@inheritDoc} */
    @Override
    public Hatching2DDesign translation(final double dX, final double dY) {
        return new Hatching2DDesign(fill, center.translation(dX, dY),
                new Surface2D(getObj().getCloseLine().translation(dX, dY)), scale);
    }
}
