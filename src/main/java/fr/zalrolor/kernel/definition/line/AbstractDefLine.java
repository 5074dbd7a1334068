package fr.zalrolor.kernel.definition.line;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * The definition of a line style: a name, a colour and a width in millimetres. A subclass gives
 * the stroke (continuous, dashed...) drawn at a scale.
 */
public abstract class AbstractDefLine {

    /** The name of the line, its key in a line list. */
    private final String name;

    /** The width in millimetres. */
    private final double width;

    /** The colour. */
    private final Color color;

    /**
     * Creates a line definition.
     * @param name the name of the line.
     * @param width the width in millimetres.
     * @param color the colour.
     */
    protected AbstractDefLine(final String name, final double width, final Color color) {
        this.name = name;
        this.width = width;
        this.color = color;
    }

    /**
     * @return the name of the line.
     */
    public String getName() {
        return name;
    }

    /**
     * @return the width in millimetres.
     */
    public double getWidth() {
        return width;
    }

    /**
     * @return the colour of the line.
     */
    public Color getColor() {
        return color;
    }

    /**
     * Returns the stroke of this line at a scale.
     * @param scale the number of pixels for one millimetre.
     * @return the stroke.
     */
    public abstract Stroke getStroke(double scale);

    /**
     * Draws a shape (in pixels) with this line; the graphics keeps its colour and stroke.
     * @param g the graphics.
     * @param shape the shape to draw, in pixels.
     * @param scale the number of pixels for one millimetre.
     * @param aColor the colour to draw with, or <code>null</code> for the colour of the line.
     */
    public void draw(final Graphics2D g, final Shape shape, final double scale, final Color aColor) {
        final Color oldColor = g.getColor();
        final Stroke oldStroke = g.getStroke();
        g.setColor(aColor == null ? color : aColor);
        g.setStroke(getStroke(scale));
        g.draw(shape);
        g.setStroke(oldStroke);
        g.setColor(oldColor);
    }

    /**
     * @return the name of the line, as a list shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}
