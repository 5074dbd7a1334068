package fr.zalrolor.kernel.selection;

import fr.zalrolor.obj.RectangleClip2D;

/**
 * Anything that can be selected in a view: an element design, a cell of a table or a group of
 * them (a selected list).
 */
public interface IsSelectedDesign {

    /**
     * @return The area covered, in document coordinates, or <code>null</code> if it is unbounded
     *         (a straight line) or empty.
     */
    RectangleClip2D getClipping();

    /**
     * Sets the selection state; a selected object is drawn in the selection colour with its
     * handles.
     *
     * @param state 0 for not selected, otherwise selected.
     */
    void setSelected(int state);
}
