package fr.zalrolor.kernel.actionlistener.zoom;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JFrame;

/**
 * The zoom action of a view: a click zooms on its point, a window dragged with the mouse fills the
 * view.
 */
public abstract class AbstractZoom extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The zoom factor given by the last window zoom.
     */
    private double zoomValue;

    /**
     * The action of the view, giving the click or the window of the zoom.
     */
    @Nullable
    private transient ActionDraggedZoom actionDraggedZoom;

    /**
     * Build the action on a view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param docView the view
     */
    protected AbstractZoom(final JFrame frame, final AbstractDocCtrl docCtrl, final AbstractDocView docView) {
        super(frame, docCtrl, docView);
    }

    /**
     * Return the action of the view, giving the click or the window of the zoom.
     *
     * @return the action, or null before the action starts
     */
    @Nullable
    public ActionDraggedZoom getActionDraggedZoom() {
        return this.actionDraggedZoom;
    }

    /**
     * Return the zoom factor given by the last window zoom.
     *
     * @return the zoom factor
     */
    public double getZoomValue() {
        return this.zoomValue;
    }

    /**
     * Zoom on the window dragged: the view is zoomed so that the window fills it, centred on the
     * window's centre. The window is read in the view the action is bound to, the zoom is made on
     * {@link #getDocView()}.
     */
    @Override
    public void treat() {
        final AbstractDocView heldView = super.getDocView();
        final AbstractDocView view = getDocView();
        final Rectangle window = this.actionDraggedZoom == null ? null : this.actionDraggedZoom.window;
        if (heldView == null || view == null || window == null) {
            return;
        }
        final DocVisuInfo heldInfo = heldView.getDocVisuInfo();
        final Point2D center = heldInfo.getPoint2D(0, new Point((int) window.getCenterX(), (int) window.getCenterY()));
        final double ratio = Math.min(view.getWidth() / Math.max(1., window.getWidth()),
                view.getHeight() / Math.max(1., window.getHeight()));
        final DocVisuInfo docVisuInfo = view.getDocVisuInfo();
        this.zoomValue = docVisuInfo.setZoomFact(heldInfo.getZoomValue() * ratio);
        docVisuInfo.moveToPoint(center);
    }

    /**
     * Create the action of the view: a click zooms on its point, a window dragged zooms on it.
     *
     * @return the zoom action
     */
    @Override
    protected AbstractAction createAction() {
        this.actionDraggedZoom = new ActionDraggedZoom(this);
        return this.actionDraggedZoom;
    }

    /**
     * The action of the view for a zoom: a click (type 1) or a window dragged (type 2).
     */
    public static final class ActionDraggedZoom extends AbstractAction {

        /**
         * The type of the last zoom: 1 for a click, 2 for a window.
         */
        private int typeZoom;

        /**
         * The last window dragged, in pixels of the view.
         */
        @Nullable
        private Rectangle window;

        /**
         * Build the action.
         *
         * @param listener the zoom listener
         */
        ActionDraggedZoom(final AbstractZoom listener) {
            super(listener);
        }

        /**
         * Return the type of the last zoom.
         *
         * @return 1 for a click, 2 for a window dragged
         */
        public int getTypeZoom() {
            return this.typeZoom;
        }

        @Override
        protected void clicked(final AbstractDocView view) {
            this.typeZoom = 1;
            getActionListener().treat();
            getListPoint().clear();
        }

        @Override
        protected void dragged(final Rectangle rectangle, final AbstractDocView view) {
            this.typeZoom = 2;
            this.window = rectangle;
            getActionListener().treat();
        }

        @Override
        protected void moved(final AbstractDocView view) {
            // The zoom does not follow the mouse.
        }
    }
}
