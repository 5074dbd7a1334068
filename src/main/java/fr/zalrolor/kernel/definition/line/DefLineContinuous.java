package fr.zalrolor.kernel.definition.line;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * A continuous line.
 */
public class DefLineContinuous extends AbstractDefLine {

    /** The black continuous line of 0.70 mm, the default line of the application. */
    public static final DefLineContinuous LINE_070 = new DefLineContinuous("Continu 0,70 mm", 0.70, Color.BLACK);

    /**
     * Creates a continuous line.
     * @param name the name of the line.
     * @param width the width in millimetres.
     * @param color the colour.
     */
    public DefLineContinuous(final String name, final double width, final Color color) {
        super(name, width, color);
    }

    /** {@inheritDoc} */
    @Override
    public Stroke getStroke(final double scale) {
        return new BasicStroke((float) (getWidth() * scale), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    }
}
