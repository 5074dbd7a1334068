package fr.zalrolor.kernel.fill;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;

/**
 * One line of the pattern of a hatching: its style and the space to the next line.
 */
public class HatchingElement {

    /** The style of the line. */
    private final AbstractDefLine line;

    /** The space to the next line, in millimetres. */
    private final double space;

    /**
     * Creates an element.
     * @param line the style of the line.
     * @param space the space to the next line, in millimetres.
     */
    public HatchingElement(final AbstractDefLine line, final double space) {
        this.line = line;
        this.space = space;
    }

    /**
     * @return the style of the line.
     */
    public AbstractDefLine getLine() {
        return line;
    }

    /**
     * @return the space to the next line, in millimetres.
     */
    public double getSpace() {
        return space;
    }
}
