package fr.zalrolor.kernel.actionlistener.tools;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Rectangle;
import java.util.List;

import javax.swing.JFrame;

/**
 * The selection tool: a click selects the element under the mouse, a window dragged selects the
 * elements inside it; a click on nothing empties the selection. The selection stays when another
 * action takes the view, for that action to work on it.
 */
public abstract class AbstractSelection extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractSelection(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Select the element under the point clicked, the last drawn on top.
     */
    @Override
    public void treat() {
        final AbstractDocView view = getDocView();
        final List<Point2D> points = getListPoint();
        if (view == null || points.isEmpty()) {
            return;
        }
        final Point2D point = points.get(points.size() - 1);
        reboot();
        final AbstractElementDesign<?> element = getElement(point);
        final SelectedLineDesignList selection = view.getSelectedList();
        selection.clear();
        if (element != null) {
            selection.add(element);
        }
        view.repaintClient();
    }

    /**
     * Select the elements inside the window dragged.
     *
     * @param rectangle the window, in pixels of the view
     * @param view the view
     */
    @Override
    protected void dragged(final Rectangle rectangle, final AbstractDocView view) {
        final SelectedLineDesignList selection = view.getSelectedList();
        selection.clear();
        final RectangleClip2D window = view.getDocVisuInfo().getRecClip2D(0, rectangle);
        if (window != null) {
            for (final AbstractElementDesign<?> element : view.getDoc().getListElement()) {
                final RectangleClip2D box = element.getClipping();
                if (box != null && window.contains(box.getPointTopLeft()) && window.contains(box.getPointBottomRight())) {
                    selection.add(element);
                }
            }
        }
        view.repaintClient();
    }
}
