package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a circle from its centre and its radius.
 */
public abstract class AbstractCircleCenterRadius extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The radius of the circle, in millimetres.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractCircleCenterRadius(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the radius of the circle, in millimetres.
     *
     * @param radius the radius, in millimetres
     */
    protected void setRadius(final double radius) {
        this.radius = radius;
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
     * Build a circle from its centre and its radius.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
