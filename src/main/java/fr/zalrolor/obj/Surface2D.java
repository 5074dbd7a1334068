package fr.zalrolor.obj;

import fr.zalrolor.familly.AbstractCloseLine;

import java.awt.geom.Path2D;

/**
 * A surface of the model, bounded by a closed line (the area a fill paints).
 */
public final class Surface2D {

    /**
     * The outline.
     */
    private final AbstractCloseLine<?> closeLine;

    /**
     * Constructor.
     *
     * @param closeLine The closed line bounding the surface.
     */
    public Surface2D(final AbstractCloseLine<?> closeLine) {
        this.closeLine = closeLine;
    }

    /**
     * @return The closed line bounding the surface.
     */
    public AbstractCloseLine<?> getCloseLine() {
        return this.closeLine;
    }

    /**
     * @return The outline in model coordinates, for filling or clipping.
     */
    public Path2D getPath() {
        return this.closeLine.getPath();
    }

    /**
     * @return The bounding rectangle of the surface.
     */
    public RectangleClip2D getClipping() {
        return this.closeLine.getClipping();
    }
}
