package fr.zalrolor.kernel.actionlistener.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action building the rotation of the selection around a centre.
 */
public abstract class AbstractRotation extends AbstractTransformation {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The angle of the rotation.
     */
    private double angle;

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
    protected AbstractRotation(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the angle of the rotation.
     *
     * @param angle the angle, in radians
     */
    protected void setAngle(final double angle) {
        this.angle = angle;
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
     * Return the centre of the rotation: the last point clicked.
     *
     * @return the centre, or null before any click
     */
    @Nullable
    protected Point2D getCenter() {
        final List<Point2D> points = getListPoint();
        return points.isEmpty() ? null : points.get(points.size() - 1);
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
     * Turn the selection by the angle around the centre, or copy it so turned.
     */
    @Override
    public void treat() {
        final Point2D center = getCenter();
        if (center != null) {
            transform(Collections.singletonList(Utils.getRotation(center, this.angle)), this.duplicate);
        }
        reboot();
    }
}
