package fr.zalrolor.kernel.actionlistener;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The base of the program's actions: a {@code javax.swing.Action} put on the ribbon buttons, the
 * menus and the key bindings. Its life cycle:
 * <ul>
 * <li>{@link #actionPerformed(ActionEvent)} calls {@link #start()};</li>
 * <li>{@link #start()} runs {@link #preStart()} (this listener starts again from nothing) then
 * {@link #init()};</li>
 * <li>{@link #init()} runs {@link #configuration()}, which ends the action running on the view and
 * installs on it a {@link AbstractAction} collecting the user's clicks for this listener; listeners
 * acting at once override it empty and treat straight away;</li>
 * <li>{@link #treat()} does the job once the clicks needed are there ({@link #getNbrPoints()});</li>
 * <li>{@link #finish()} when another action takes the view, {@link #cancelAction()} on Escape or a
 * declined dialog, {@link #reboot()} to start a new run of the same action.</li>
 * </ul>
 * The view is the one given to the constructor or else the controller's active view.
 */
public abstract class AbstractActionListener extends javax.swing.AbstractAction {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The main window, parent of the dialogs.
     */
    private final transient JFrame frame;

    /**
     * The document controller.
     */
    private final transient AbstractDocCtrl docCtrl;

    /**
     * The view this action is bound to, or null for the controller's active view.
     */
    @Nullable
    private final transient AbstractDocView docView;

    /**
     * The listener classes whose running action is not finished when this one takes the view.
     */
    private final List<Class<?>> listNotFinalyzeActionBefore;

    /**
     * The action installed on the view by the last configuration.
     */
    @Nullable
    private transient AbstractAction action;

    /**
     * Build an action on the controller's active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractActionListener(final JFrame frame, final AbstractDocCtrl docCtrl) {
        this(frame, docCtrl, null);
    }

    /**
     * Build an action bound to a view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param docView the view, or null for the controller's active view
     */
    protected AbstractActionListener(final JFrame frame, final AbstractDocCtrl docCtrl,
            @Nullable final AbstractDocView docView) {
        super();
        this.frame = frame;
        this.docCtrl = docCtrl;
        this.docView = docView;
        this.listNotFinalyzeActionBefore = new ArrayList<>();
    }

    /**
     * The button, menu item or key was used: the action starts.
     *
     * @param e the event
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        start();
    }

    /**
     * Cancel the current run: the user is told and the clicks collected are dropped.
     */
    public void cancelAction() {
        this.docCtrl.cancelMessage();
        reboot();
    }

    /**
     * Configure the view for this action: the action running on it is ended (finished, unless its
     * listener class is in {@link #getListNotFinalyzeActionBefore()}) and a new action collecting
     * the clicks for this listener is installed. Listeners that act at once override it empty and
     * leave the running action in place.
     */
    public void configuration() {
        final AbstractDocView view = targetView();
        if (view == null) {
            return;
        }
        final AbstractAction current = view.getCurrentAction();
        if (current != null && current.getActionListener() != this) {
            view.setCurrentAction(null);
            current.delete();
            final AbstractActionListener previous = current.getActionListener();
            if (!this.listNotFinalyzeActionBefore.contains(previous.getClass())) {
                previous.finish();
            }
        }
        this.action = createAction();
        view.setCurrentAction(this.action);
        view.repaint();
    }

    /**
     * End this action, when another one takes the view: what it collected is dropped.
     */
    public void finish() {
        reboot();
    }

    /**
     * Return the document controller.
     *
     * @return the controller
     */
    public AbstractDocCtrl getDocCtrl() {
        return this.docCtrl;
    }

    /**
     * Return the view this action works on: the one given to the constructor, else the controller's
     * active view.
     *
     * @return the view, or null when no view is open
     */
    @Nullable
    public AbstractDocView getDocView() {
        return targetView();
    }

    /**
     * Return the main window, parent of the dialogs.
     *
     * @return the frame
     */
    public JFrame getFrame() {
        return this.frame;
    }

    /**
     * Return the listener classes whose running action is not finished when this one takes the view.
     *
     * @return the live list
     */
    public List<Class<?>> getListNotFinalyzeActionBefore() {
        return this.listNotFinalyzeActionBefore;
    }

    /**
     * Initialise the action: the view is configured for it.
     */
    public void init() {
        configuration();
    }

    /**
     * Prepare a new run: this listener starts again from nothing.
     */
    public void preStart() {
        reboot();
    }

    /**
     * Start the action.
     */
    public void start() {
        preStart();
        init();
    }

    /**
     * Do the job of the action.
     */
    public abstract void treat();

    /**
     * Convert a length typed in the unit of the active document into millimetres.
     *
     * @param value the length in the document unit (mm, cm or m)
     * @return the length in millimetres
     */
    protected double toMillimetres(final double value) {
        final String unit = this.docCtrl.getUnit();
        return "cm".equals(unit) ? value * 10 : "m".equals(unit) ? value * 1000 : value;
    }

    /**
     * Tell the user an error, in the log of the view.
     *
     * @param message the message, in French (translated here)
     */
    protected void error(final String message) {
        this.docCtrl.log(AbstractTranslation.getInstance().translateStr(message), "error");
    }

    /**
     * Open an undo step: every change up to {@link #cancelledEnd()} is cancelled at once.
     */
    protected void cancelled() {
        this.docCtrl.addAction();
    }

    /**
     * Close the undo step opened by {@link #cancelled()}.
     */
    protected void cancelledEnd() {
        this.docCtrl.endRestore();
    }

    /**
     * Create the action installed on the view by {@link #configuration()}; it calls {@link #treat()}
     * once {@link #getNbrPoints()} points are clicked.
     *
     * @return a new action for this listener
     */
    protected AbstractAction createAction() {
        return new ClickAction(this);
    }

    /**
     * Return the points clicked in the current run, in document millimetres.
     *
     * @return the points; empty when no action is installed
     */
    protected List<Point2D> getListPoint() {
        return this.action == null ? new ArrayList<>() : this.action.getListPoint();
    }

    /**
     * Return the last point clicked in the current run.
     *
     * @return the point, in document millimetres, or null before any click
     */
    @Nullable
    protected Point2D getLastPoint() {
        final List<Point2D> points = getListPoint();
        return points.isEmpty() ? null : points.get(points.size() - 1);
    }

    /**
     * Return the number of points the action waits for before it treats.
     *
     * @return one point
     */
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Start a new run of the same action: the points clicked are dropped.
     */
    protected void reboot() {
        if (this.action != null) {
            this.action.reset();
        }
    }

    /**
     * Repaint a part of the active document's views.
     *
     * @param clip the part to repaint, in document millimetres
     */
    protected void repaint(final RectangleClip2D clip) {
        this.docCtrl.repaint(clip);
    }

    /**
     * The mouse moved over the view; nothing follows it by default.
     *
     * @param view the view
     */
    protected void moved(final AbstractDocView view) {
        // Drawable listeners follow the mouse.
    }

    /**
     * A rectangle was dragged over the view; it is not used by default.
     *
     * @param rectangle the rectangle, in pixels of the view
     * @param view the view
     */
    protected void dragged(final Rectangle rectangle, final AbstractDocView view) {
        // Listeners selecting or zooming by window use it.
    }

    /**
     * Return the view given to the constructor, else the controller's active view, whatever
     * {@link #getDocView()} is overridden to return.
     *
     * @return the view, or null when no view is open
     */
    @Nullable
    private AbstractDocView targetView() {
        return this.docView != null ? this.docView : this.docCtrl.getViewActive();
    }

    /**
     * The action collecting points: the listener treats once it has enough of them.
     */
    static class ClickAction extends AbstractAction {

        /**
         * Build the action.
         *
         * @param listener the listener
         */
        ClickAction(final AbstractActionListener listener) {
            super(listener);
        }

        @Override
        protected void clicked(final AbstractDocView view) {
            final AbstractActionListener listener = getActionListener();
            if (getListPoint().size() >= listener.getNbrPoints()) {
                listener.treat();
            }
            view.repaint();
        }

        @Override
        protected void dragged(final Rectangle rectangle, final AbstractDocView view) {
            getActionListener().dragged(rectangle, view);
        }

        @Override
        protected void moved(final AbstractDocView view) {
            getActionListener().moved(view);
        }
    }
}
