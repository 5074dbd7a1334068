package fr.zalrolor.kernel.fill;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;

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
}
