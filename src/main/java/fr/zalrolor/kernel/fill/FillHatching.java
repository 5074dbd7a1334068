package fr.zalrolor.kernel.fill;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A hatching: parallel lines drawn at an angle across the surface, repeating the pattern of its
 * elements (each a line style and the space to the next line), and the lines drawn along the
 * outline of the surface.
 */
public class FillHatching extends AbstractFill {

    /** The default hatching: thin black lines at 45 degrees, 3 mm apart. */
    public static final FillHatching CLASSIC_45 = new FillHatching("Hachure 45\u00b0", Math.PI / 4.,
            new HatchingElement(new DefLineContinuous("Continu 0,25 mm", 0.25, Color.BLACK), 3.));

    /** The colour of the lines, or <code>null</code> for the colours of the line styles. */
    private Color color;

    /** The angle of the lines, in radians, counterclockwise. */
    private double angle;

    /** The lines drawn along the outline. */
    private List<AbstractDefLine> defLines = new ArrayList<>();

    /** The pattern of the hatching lines. */
    private List<HatchingElement> hatchingElementList = new ArrayList<>();

    /**
     * Creates an empty hatching with no name.
     */
    public FillHatching() {
        super(null);
    }

    /**
     * Creates a hatching with one element.
     * @param name the name of the hatching.
     * @param angle the angle of the lines, in radians.
     * @param element the pattern.
     */
    private FillHatching(final String name, final double angle, final HatchingElement element) {
        super(name);
        this.angle = angle;
        hatchingElementList.add(element);
    }

    /**
     * @return the colour of the lines, or <code>null</code> for the colours of the line styles.
     */
    public Color getColor() {
        return color;
    }

    /**
     * @param color the colour of the lines, or <code>null</code> for the colours of the line
     *        styles.
     */
    public void setColor(final Color color) {
        this.color = color;
    }

    /**
     * @param angle the angle of the lines, in radians, counterclockwise.
     */
    public void setAngle(final double angle) {
        this.angle = angle;
    }

    /**
     * Adds a line drawn along the outline.
     * @param line the line style.
     */
    public void addDefLine(final AbstractDefLine line) {
        defLines.add(line);
    }

    /**
     * @return the lines drawn along the outline (the list itself).
     */
    public List<AbstractDefLine> getDefLines() {
        return defLines;
    }

    /**
     * Adds an element at the end of the pattern.
     * @param element the element.
     */
    public void addHatchingElement(final HatchingElement element) {
        hatchingElementList.add(element);
    }

    /**
     * @return the pattern of the hatching lines (the list itself).
     */
    public List<HatchingElement> getHatchingElementList() {
        return hatchingElementList;
    }

    /**
     * Draws the hatching lines clipped to the shape, one of them through the centre, then the
     * outline lines.
     * @param g the graphics.
     * @param shape the shape to fill, in pixels.
     * @param center the point of the screen a hatching line goes through.
     * @param scale the number of pixels for one millimetre of the pattern.
     */
    @Override
    public void fill(final Graphics2D g, final Shape shape, final java.awt.geom.Point2D center, final double scale) {
        double period = 0.;
        for (final HatchingElement element : hatchingElementList) {
            period += element.getSpace() * scale;
        }
        if (period > 0.) {
            final Shape oldClip = g.getClip();
            g.clip(shape);
            final Rectangle2D bounds = shape.getBounds2D();
            // The direction of the lines on the screen (y down) and its normal.
            final double dx = Math.cos(angle);
            final double dy = -Math.sin(angle);
            final double nx = -dy;
            final double ny = dx;
            // Offsets along the normal, from the centre, of the corners of the bounds.
            double min = Double.MAX_VALUE;
            double max = -Double.MAX_VALUE;
            for (int i = 0; i < 4; i++) {
                final double x = (i % 2 == 0 ? bounds.getMinX() : bounds.getMaxX()) - center.getX();
                final double y = (i < 2 ? bounds.getMinY() : bounds.getMaxY()) - center.getY();
                min = Math.min(min, x * nx + y * ny);
                max = Math.max(max, x * nx + y * ny);
            }
            final double length = Math.hypot(bounds.getWidth(), bounds.getHeight())
                    + center.distance(bounds.getCenterX(), bounds.getCenterY());
            for (double base = Math.floor(min / period) * period; base <= max; base += period) {
                double offset = base;
                for (final HatchingElement element : hatchingElementList) {
                    if (offset >= min && offset <= max) {
                        final double px = center.getX() + nx * offset;
                        final double py = center.getY() + ny * offset;
                        element.getLine().draw(g, new Line2D.Double(px - dx * length, py - dy * length,
                                px + dx * length, py + dy * length), scale, color);
                    }
                    offset += element.getSpace() * scale;
                }
            }
            g.setClip(oldClip);
        }
        for (final AbstractDefLine line : defLines) {
            line.draw(g, shape, scale, color);
        }
    }

    /**
     * @return a copy of this hatching, with copies of its lists.
     */
    @Override
    public FillHatching clone() {
        final FillHatching copy = (FillHatching) super.clone();
        copy.defLines = new ArrayList<>(defLines);
        copy.hatchingElementList = new ArrayList<>(hatchingElementList);
        return copy;
    }

    /**
     * Writes the colour, the angle, one <code>element</code> an element of the pattern (its line
     * and space) and one <code>outline</code> a line drawn along the outline.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "fillHatching");
        if (color != null) {
            LoaderXmlUtils.saveColor(elt, "color", color);
        }
        elt.setAttribute("angle", Double.toString(angle));
        for (final HatchingElement element : hatchingElementList) {
            final Element child = xml.createElement("element");
            LoaderXmlFile.saveLine(child, element.getLine());
            child.setAttribute("space", Double.toString(element.getSpace()));
            elt.appendChild(child);
        }
        for (final AbstractDefLine line : defLines) {
            final Element child = xml.createElement("outline");
            LoaderXmlFile.saveLine(child, line);
            elt.appendChild(child);
        }
        return elt;
    }

    /**
     * Reads a hatching written by {@link #save(Document)}, but its name.
     * @param elt the XML element.
     * @return the hatching.
     * @throws LoadXmlFileException if an attribute is wrong.
     */
    static FillHatching loadFill(final Element elt) throws LoadXmlFileException {
        final FillHatching hatching = new FillHatching();
        hatching.color = LoaderXmlUtils.loadColor(elt, "color");
        hatching.angle = LoaderXmlUtils.loadDouble(elt, "angle", 0.);
        final List<Node> nodes = new ArrayList<>();
        LoaderXml.findNodes(nodes, elt, "element");
        for (final Node node : nodes) {
            hatching.addHatchingElement(new HatchingElement(LoaderXmlFile.loadLine((Element) node),
                    LoaderXmlUtils.loadDouble((Element) node, "space", null)));
        }
        nodes.clear();
        LoaderXml.findNodes(nodes, elt, "outline");
        for (final Node node : nodes) {
            hatching.addDefLine(LoaderXmlFile.loadLine((Element) node));
        }
        return hatching;
    }
}
