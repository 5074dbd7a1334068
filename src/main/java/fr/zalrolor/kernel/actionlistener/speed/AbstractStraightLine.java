package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.actionlistener.straightline.AbstractStraightLineTwoPoints;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The quick action building a straight line through two points.
 */
public abstract class AbstractStraightLine extends AbstractStraightLineTwoPoints {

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
    protected AbstractStraightLine(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }
}
