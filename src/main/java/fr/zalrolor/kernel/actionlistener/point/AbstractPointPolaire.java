package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a point at an angle and a radius from a clicked point.
 */
public abstract class AbstractPointPolaire extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The angle from the origin, in radians.
     */
    private double angle;

    /**
     * The radius from the origin, in the document unit.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointPolaire(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 1, false);
    }

    /**
     * Set the polar position of the point.
     *
     * @param angle the angle from the origin, in radians
     * @param radius the radius from the origin, in the document unit
     */
    protected void setValue(final double angle, final double radius) {
        this.angle = angle;
        this.radius = radius;
    }

    /**
     * Build the point at the angle and the radius from the point clicked.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        final double length = toMillimetres(this.radius);
        return designs(getPoint(0).translation(length * Math.cos(this.angle), length * Math.sin(this.angle)));
    }
}
