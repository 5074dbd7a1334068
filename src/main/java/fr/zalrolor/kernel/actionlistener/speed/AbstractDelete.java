package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action deleting elements: the selection at once when there is one, then each element
 * clicked.
 */
public abstract class AbstractDelete extends DrawableActionListener {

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
    protected AbstractDelete(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Start the action: the selection of the view, when there is one, is deleted at once.
     */
    @Override
    public void start() {
        super.start();
        if (getDocView() != null && !getDocCtrl().getSelectedList().isEmpty()) {
            treat();
        }
    }

    /**
     * Delete the element clicked, or the selection before any click, in one undo step.
     */
    @Override
    public void treat() {
        final SelectedLineDesignList selection = getDocCtrl().getSelectedList();
        final List<Point2D> points = getListPoint();
        if (!points.isEmpty()) {
            final AbstractElementDesign<?> element = getElement(points.get(points.size() - 1));
            reboot();
            selection.clear();
            if (element != null) {
                selection.add(element);
            }
        }
        if (!selection.isEmpty()) {
            cancelled();
            getDocCtrl().deleteSelectList();
            cancelledEnd();
        }
    }
}
