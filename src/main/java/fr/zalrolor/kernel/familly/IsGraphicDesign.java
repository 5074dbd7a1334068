package fr.zalrolor.kernel.familly;

import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;

/**
 * Anything that can be drawn on a document view.
 *
 * @param <T> The object drawn: the geometry wrapped by an element design.
 */
public interface IsGraphicDesign<T> {

    /**
     * @return The object drawn.
     */
    T getObj();

    /**
     * @return The area covered, in document coordinates, or <code>null</code> if it is unbounded.
     */
    RectangleClip2D getClipping();

    /**
     * Draws on a view.
     *
     * @param g The graphics of the view.
     * @param view The view, which gives the conversion from the document to the screen.
     * @param clip The area to draw, in document coordinates.
     */
    void draw(Graphics2D g, AbstractDocView view, RectangleClip2D clip);
}
