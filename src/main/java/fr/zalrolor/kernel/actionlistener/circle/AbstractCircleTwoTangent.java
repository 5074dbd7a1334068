package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a circle of a radius tangent to two lines.
 */
public abstract class AbstractCircleTwoTangent extends DrawableActionListener {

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
    protected AbstractCircleTwoTangent(final JFrame frame, final AbstractDocCtrl docCtrl) {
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
     * The action waits for a point on each line.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Build a circle of a radius tangent to two lines.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
