package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import javax.swing.JFrame;

/**
 * The action building the homothety of the selection from a centre.
 */
public abstract class AbstractHomothety extends AbstractTransformation {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The factor of the homothety.
     */
    private double factor;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractHomothety(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the factor of the homothety.
     *
     * @param factor the factor
     */
    protected void setFactor(final double factor) {
        this.factor = factor;
    }

    /**
     * Build the homothety of the selection from the last point clicked; a factor of zero is refused.
     */
    @Override
    public void treat() {
        final Point2D center = getLastPoint();
        if (this.factor == 0.0) {
            error("Le rapport de l’homothétie ne peut pas être nul.");
        } else if (center != null) {
            transform(Utils.getHomothety(center, this.factor));
        }
        reboot();
    }
}
