package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a circle through three points.
 */
public abstract class AbstractCircleThreePoints extends DrawableActionListener {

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
    protected AbstractCircleThreePoints(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * The action waits for the three points.
     *
     * @return 3
     */
    @Override
    protected int getNbrPoints() {
        return 3;
    }

    /**
     * Build a circle through three points.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
