package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a point at an angle and a radius from a point.
 */
public abstract class AbstractPointPolaire extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The angle from the origin.
     */
    private double angle;

    /**
     * The radius from the origin, in millimetres.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointPolaire(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the polar position of the point.
     *
     * @param angle the angle from the origin
     * @param radius the radius from the origin, in millimetres
     */
    protected void setValue(final double angle, final double radius) {
        this.angle = angle;
        this.radius = radius;
    }

    /**
     * The action waits for the origin point.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Build a point at an angle and a radius from a point.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
