package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a line parallel to another at a distance.
 */
public abstract class AbstractDecaler extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance of the new line, in millimetres.
     */
    private double distance;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractDecaler(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the distance of the new line, in millimetres.
     *
     * @param distance the distance, in millimetres
     */
    protected void setDistance(final double distance) {
        this.distance = distance;
    }

    /**
     * The action waits for a point on the line and the side.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Build a line parallel to another at a distance.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
