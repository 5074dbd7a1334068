package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.actionlistener.circle.AbstractCircleCenterPoint;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The quick action building a circle from its centre and a point of it.
 */
public abstract class AbstractCircle extends AbstractCircleCenterPoint {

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
    protected AbstractCircle(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }
}
