package fr.zalrolor.kernel.popup;

import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.point.Point2D;

import javax.swing.JPopupMenu;

/**
 * What a popup menu of a view was opened on: the menu, the object under the mouse and the point of
 * the mouse.
 */
public class PopupObject {

    /**
     * The popup menu.
     */
    private final JPopupMenu popupMenu;

    /**
     * The object under the mouse.
     */
    private final IsSelectedDesign obj;

    /**
     * The point of the mouse, in document coordinates.
     */
    private final Point2D pointMouse;

    /**
     * Constructor.
     *
     * @param menu The popup menu.
     * @param object The object under the mouse.
     * @param point The point of the mouse, in document coordinates.
     */
    public PopupObject(final JPopupMenu menu, final IsSelectedDesign object, final Point2D point) {
        this.popupMenu = menu;
        this.obj = object;
        this.pointMouse = point;
    }

    /**
     * @return The popup menu.
     */
    public JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    /**
     * @return The object under the mouse.
     */
    public IsSelectedDesign getObj() {
        return this.obj;
    }

    /**
     * @return The point of the mouse, in document coordinates.
     */
    public Point2D getPointMouse() {
        return this.pointMouse;
    }
}
