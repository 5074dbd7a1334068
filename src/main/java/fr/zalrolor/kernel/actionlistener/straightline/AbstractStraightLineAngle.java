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
        super(frame, docCtrl, 1, false);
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
     * Build the straight line through the point at the angle.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        return designs(line(getPoint(0), getPoint(0).translation(Math.cos(this.angle), Math.sin(this.angle))));
    }
}
