package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building the mediator of a segment.
 */
public abstract class AbstractStraightLineMediator extends DrawableActionListener {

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
    protected AbstractStraightLineMediator(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * The action waits for a point on the segment.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Build the mediator of a segment.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
