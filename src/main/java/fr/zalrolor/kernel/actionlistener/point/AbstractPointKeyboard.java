package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a point from coordinates typed by the user.
 */
public abstract class AbstractPointKeyboard extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The abscissa of the point, in millimetres.
     */
    private double valueX;

    /**
     * The ordinate of the point, in millimetres.
     */
    private double valueY;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointKeyboard(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the coordinates of the point.
     *
     * @param valueX the abscissa, in millimetres
     * @param valueY the ordinate, in millimetres
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    /**
     * Build the point at the coordinates set.
     */
    @Override
    public void treat() {
        // Minimal for now: the point comes later.
    }
}
