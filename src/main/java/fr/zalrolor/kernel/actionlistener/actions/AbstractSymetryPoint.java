package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building the symmetry of the selection about a point.
 */
public abstract class AbstractSymetryPoint extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Whether the elements are copied rather than moved.
     */
    private boolean duplicate;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractSymetryPoint(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set whether the elements are copied rather than moved.
     *
     * @param duplicate true to copy the elements
     */
    protected void setDuplicate(final boolean duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * The action waits for the centre.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Build the symmetry of the selection about a point.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
