package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line through a point at an angle to the horizontal.
 */
public abstract class AbstractStraightLineAngle extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The angle to the horizontal, in radians.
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
     * Set the angle of the line.
     *
     * @param angle the angle to the horizontal, in radians
     */
    protected void setAngle(final double angle) {
        this.angle = angle;
    }

    /**
     * The action waits for the point.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * The element is built once the value is typed: it does not follow the mouse.
     *
     * @return false
     */
    @Override
    protected boolean hasGhost() {
        return false;
    }

    /**
     * Build the straight line through the point at the angle.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        return designs(line(getPoint(0), getPoint(0).translation(Math.cos(this.angle), Math.sin(this.angle))));
    }
}
