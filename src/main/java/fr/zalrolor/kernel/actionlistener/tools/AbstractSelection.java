package fr.zalrolor.kernel.actionlistener.tools;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;

import java.awt.Rectangle;
import java.util.Collections;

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
     * Select the element under the last click, or nothing.
     */
    @Override
    public void treat() {
        final AbstractDocView view = getDocView();
        final Point2D point = getLastPoint();
        if (view == null || point == null) {
            return;
        }
        final AbstractElementDesign<?> element = view.getElementNear(point);
        reboot();
        view.getSelectedList().setList(element == null ? Collections.emptyList()
                : Collections.singletonList(element));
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
        view.getSelectedList().setList(view.getElementsIn(rectangle));
        view.repaintClient();
    }
}
