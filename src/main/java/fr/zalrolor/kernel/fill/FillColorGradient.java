package fr.zalrolor.kernel.fill;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A fill going from one colour to another across the surface, in a direction given by an angle.
 */
public class FillColorGradient extends AbstractFill {

    /** The colour at the start. */
    private final Color startColor;

    /** The colour at the end. */
    private final Color endColor;

    /** The direction from the start to the end, in radians (0 from left to right, counterclockwise). */
    private final double angle;

    /**
     * Creates a gradient fill.
     * @param name the name of the fill.
     * @param startColor the colour at the start.
     * @param endColor the colour at the end.
     * @param angle the direction from the start to the end, in radians (0 from left to right,
     *        counterclockwise).
     */
    public FillColorGradient(final String name, final Color startColor, final Color endColor, final double angle) {
        super(name);
        this.startColor = startColor;
        this.endColor = endColor;
        this.angle = angle;
    }

    /** {@inheritDoc} */
    @Override
    public void fill(final Graphics2D g, final Shape shape, final java.awt.geom.Point2D center, final double scale) {
        final Rectangle2D bounds = shape.getBounds2D();
        // The screen y axis points down, so the direction of the model is mirrored.
        final double dx = Math.cos(angle);
        final double dy = -Math.sin(angle);
        // Half the extent of the bounds along the direction, from their centre.
        final double half = (Math.abs(dx) * bounds.getWidth() + Math.abs(dy) * bounds.getHeight()) / 2.;
        final double cx = bounds.getCenterX();
        final double cy = bounds.getCenterY();
        final Paint old = g.getPaint();
        g.setPaint(new GradientPaint((float) (cx - dx * half), (float) (cy - dy * half), startColor,
                (float) (cx + dx * half), (float) (cy + dy * half), endColor));
        g.fill(shape);
        g.setPaint(old);
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "fillGradient");
        LoaderXmlUtils.saveColor(elt, "startColor", startColor);
        LoaderXmlUtils.saveColor(elt, "endColor", endColor);
        elt.setAttribute("angle", Double.toString(angle));
        return elt;
    }

    /**
     * Reads a gradient fill written by {@link #save(Document)}, but its name.
     * @param elt the XML element.
     * @return the fill.
     * @throws LoadXmlFileException if an attribute is wrong.
     */
    static FillColorGradient loadFill(final Element elt) throws LoadXmlFileException {
        return new FillColorGradient(null, LoaderXmlUtils.loadColor(elt, "startColor"),
                LoaderXmlUtils.loadColor(elt, "endColor"), LoaderXmlUtils.loadDouble(elt, "angle", 0.));
    }
}
