package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.Collections;
import java.util.List;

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
     * Whether the elements are copied rather than moved.
     */
    private boolean duplicate;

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
     * Build the homothety of the selection from the last point clicked; a factor of zero is refused.
     */
    @Override
    public void treat() {
        final List<Point2D> points = getListPoint();
        if (this.factor == 0.0) {
            error("Le rapport de l’homothétie ne peut pas être nul.");
        } else if (!points.isEmpty()) {
            transform(Collections.singletonList(Utils.getHomothety(points.get(points.size() - 1), this.factor)),
                    this.duplicate);
        }
        reboot();
    }
}
