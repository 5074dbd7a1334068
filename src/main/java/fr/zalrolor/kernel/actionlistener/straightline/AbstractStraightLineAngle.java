package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a straight line at an angle to a line.
 */
public abstract class AbstractStraightLineAngle extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The angle to the line.
     */
    private double angle;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractStraightLineAngle(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the angle to the line.
     *
     * @param angle the angle
     */
    protected void setAngle(final double angle) {
        this.angle = angle;
    }

    /**
     * The action waits for a point on the line and the point the new line goes through.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Build a straight line at an angle to a line.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
