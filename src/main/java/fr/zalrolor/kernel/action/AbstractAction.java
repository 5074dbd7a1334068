package fr.zalrolor.kernel.action;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.actionlistener.AbstractActionListener;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * The action running on one document view: it receives the mouse and key events of the view
 * (dispatched by the view's client listener) and collects what the user gives with them, the points
 * clicked, the point under the mouse and the rectangle dragged, for its action listener. The
 * listener decides, through {@link #clicked(AbstractDocView)}, {@link #moved(AbstractDocView)} and
 * {@link #dragged(Rectangle, AbstractDocView)}, when it has enough to treat.
 * <p>
 * The points are in document millimetres; the pressed, dragged and clicked points are in pixels of
 * the view.
 */
public abstract class AbstractAction {

    /**
     * The listener this action collects for.
     */
    private final AbstractActionListener actionListener;

    /**
     * The points clicked, in document millimetres.
     */
    private final List<Point2D> listPoint;

    /**
     * The point under the mouse, in document millimetres, or null when the mouse is out of the view.
     */
    @Nullable
    private Point2D pointMove;

    /**
     * The last point clicked, in pixels.
     */
    @Nullable
    private Point pointClick;

    /**
     * The point where the button was pressed, in pixels.
     */
    @Nullable
    private Point pointPressed;

    /**
     * The point the mouse was dragged to, in pixels, or null without drag.
     */
    @Nullable
    private Point pointDragged;

    /**
     * Build an action for a listener.
     *
     * @param listener the listener this action collects for
     */
    protected AbstractAction(final AbstractActionListener listener) {
        this.actionListener = listener;
        this.listPoint = new ArrayList<>();
    }

    /**
     * Draw over the document what this action is building; nothing by default.
     *
     * @param g the graphics of the view
     * @param view the view
     * @param clip the part drawn, in document millimetres
     */
    public void draw(final Graphics2D g, final AbstractDocView view, final RectangleClip2D clip) {
        // The actions building an element draw it.
    }

    /**
     * Remove this action from its view: what it collected is dropped and its drawing cleared.
     */
    public void delete() {
        reset();
    }

    /**
     * Return the listener this action collects for.
     *
     * @return the action listener
     */
    public AbstractActionListener getActionListener() {
        return this.actionListener;
    }

    /**
     * Return the points clicked since the last reset, in document millimetres.
     *
     * @return the live list of points
     */
    public List<Point2D> getListPoint() {
        return this.listPoint;
    }

    /**
     * Return the last point clicked, in pixels of the view.
     *
     * @return the point, or null before the first click
     */
    @Nullable
    public Point getPointClick() {
        return this.pointClick;
    }

    /**
     * Return the point under the mouse, in document millimetres.
     *
     * @return the point, or null when the mouse is out of the view
     */
    @Nullable
    public Point2D getPointMove() {
        return this.pointMove;
    }

    /**
     * Return the rectangle being dragged, in pixels of the view.
     *
     * @return the rectangle from the pressed point to the dragged point, or null without drag
     */
    @Nullable
    public Rectangle getRectangleDragged() {
        if (this.pointPressed == null || this.pointDragged == null) {
            return null;
        }
        final Rectangle rectangle = new Rectangle(this.pointPressed);
        rectangle.add(this.pointDragged);
        return rectangle;
    }

    /**
     * A key is pressed: Escape cancels the listener's action, Backspace forgets the last point.
     *
     * @param e the key event
     * @param view the view of the event
     * @return true when the key is used here
     */
    public boolean keyPressed(final KeyEvent e, final AbstractDocView view) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.actionListener.cancelAction();
            view.repaint();
            return true;
        }
        if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE && !this.listPoint.isEmpty()) {
            this.listPoint.remove(this.listPoint.size() - 1);
            view.repaint();
            return true;
        }
        return false;
    }

    /**
     * A key is released.
     *
     * @param e the key event
     * @return true when the key is used here; no key is
     */
    public boolean keyReleased(final KeyEvent e) {
        return false;
    }

    /**
     * A key is typed; no key is used here.
     *
     * @param e the key event
     */
    public void keyTyped(final KeyEvent e) {
        // Keys typed are not used by the actions.
    }

    /**
     * A click: its point is added to the points and the listener is told.
     *
     * @param e the mouse event
     * @param view the view of the event
     */
    public void mouseClicked(final MouseEvent e, final AbstractDocView view) {
        this.pointClick = e.getPoint();
        this.listPoint.add(view.getDocVisuInfo().getPoint2D(0, e.getPoint()));
        clicked(view);
    }

    /**
     * A drag: the dragged rectangle follows the mouse.
     *
     * @param e the mouse event
     * @param view the view of the event
     */
    public void mouseDragged(final MouseEvent e, final AbstractDocView view) {
        this.pointDragged = e.getPoint();
        this.pointMove = view.getDocVisuInfo().getPoint2D(0, e.getPoint());
        view.repaint();
    }

    /**
     * The mouse enters the view.
     *
     * @param e the mouse event
     */
    public void mouseEntered(final MouseEvent e) {
        // The point under the mouse comes with the next move.
    }

    /**
     * The mouse leaves the view: there is no point under the mouse any more.
     *
     * @param e the mouse event
     */
    public void mouseExited(final MouseEvent e) {
        this.pointMove = null;
    }

    /**
     * The mouse moves: the point under it is kept and the listener is told.
     *
     * @param e the mouse event
     * @param view the view of the event
     */
    public void mouseMoved(final MouseEvent e, final AbstractDocView view) {
        this.pointMove = view.getDocVisuInfo().getPoint2D(0, e.getPoint());
        moved(view);
    }

    /**
     * A button is pressed: a drag may start here.
     *
     * @param e the mouse event
     * @param view the view of the event
     */
    public void mousePressed(final MouseEvent e, final AbstractDocView view) {
        this.pointPressed = e.getPoint();
        this.pointDragged = null;
    }

    /**
     * A button is released: a drag in progress ends and the listener gets its rectangle.
     *
     * @param e the mouse event
     * @param view the view of the event
     */
    public void mouseReleased(final MouseEvent e, final AbstractDocView view) {
        final Rectangle rectangle = getRectangleDragged();
        this.pointPressed = null;
        this.pointDragged = null;
        if (rectangle != null) {
            dragged(rectangle, view);
            view.repaint();
        }
    }

    /**
     * Forget what was collected: points, drag and point under the mouse.
     */
    public void reset() {
        this.listPoint.clear();
        this.pointClick = null;
        this.pointPressed = null;
        this.pointDragged = null;
    }

    /**
     * A point was just added by a click.
     *
     * @param view the view of the click
     */
    protected abstract void clicked(AbstractDocView view);

    /**
     * A rectangle was just dragged.
     *
     * @param rectangle the rectangle, in pixels of the view
     * @param view the view of the drag
     */
    protected abstract void dragged(Rectangle rectangle, AbstractDocView view);

    /**
     * The mouse just moved over the view.
     *
     * @param view the view of the move
     */
    protected abstract void moved(AbstractDocView view);
}
