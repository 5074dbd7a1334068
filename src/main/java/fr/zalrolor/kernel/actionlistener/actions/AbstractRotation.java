package fr.zalrolor.kernel.actionlistener.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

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
     * Return the centre of the rotation: the last point clicked.
     *
     * @return the centre, or null before any click
     */
    @Nullable
    protected Point2D getCenter() {
        return getLastPoint();
    }

    /**
     * Turn the selection by the angle around the centre, or copy it so turned.
     */
    @Override
    public void treat() {
        final Point2D center = getCenter();
        if (center != null) {
            transform(Utils.getRotation(center, this.angle));
        }
        reboot();
    }
}
