package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;

import java.util.Collections;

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
     * Start: the selection, when there is one, is deleted at once.
     */
    @Override
    public void start() {
        super.start();
        if (getDocView() != null && !getDocCtrl().getSelectedList().isEmpty()) {
            treat();
        }
    }

    /**
     * Delete the element clicked, or else the selection, in one undo step.
     */
    @Override
    public void treat() {
        final SelectedLineDesignList selection = getDocCtrl().getSelectedList();
        final Point2D point = getLastPoint();
        final AbstractDocView view = getDocView();
        if (point != null && view != null) {
            final AbstractElementDesign<?> element = view.getElementNear(point);
            reboot();
            selection.setList(element == null ? Collections.emptyList() : Collections.singletonList(element));
        }
        if (!selection.isEmpty()) {
            cancelled();
            getDocCtrl().deleteSelectList();
            cancelledEnd();
        }
    }
}
