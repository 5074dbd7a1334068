package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import javax.swing.JFrame;

/**
 * The action building the symmetry of the selection about a point.
 */
public abstract class AbstractSymetryPoint extends AbstractTransformation {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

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
     * Build the symmetry of the selection about the last point clicked.
     */
    @Override
    public void treat() {
        final Point2D center = getLastPoint();
        if (center != null) {
            transform(Utils.getHomothety(center, -1.0));
        }
        reboot();
    }
}
