package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a point at an offset from a point.
 */
public abstract class AbstractPointRelative extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The offset along the abscissa, in millimetres.
     */
    private double valueX;

    /**
     * The offset along the ordinate, in millimetres.
     */
    private double valueY;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointRelative(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the offset of the point.
     *
     * @param valueX the offset along the abscissa, in millimetres
     * @param valueY the offset along the ordinate, in millimetres
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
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
     * Build a point at an offset from a point.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
