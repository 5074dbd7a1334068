package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.Collections;
import java.util.List;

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
     * Whether the elements are copied rather than moved.
     */
    private boolean duplicate;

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
     * Build the symmetry of the selection about the last point clicked.
     */
    @Override
    public void treat() {
        final List<Point2D> points = getListPoint();
        if (!points.isEmpty()) {
            transform(Collections.singletonList(Utils.getHomothety(points.get(points.size() - 1), -1.0)),
                    this.duplicate);
        }
        reboot();
    }
}
