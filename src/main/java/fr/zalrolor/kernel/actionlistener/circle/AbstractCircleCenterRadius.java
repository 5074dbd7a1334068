package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a circle from its centre and its radius.
 */
public abstract class AbstractCircleCenterRadius extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The radius, in the document unit.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractCircleCenterRadius(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 1, false);
    }

    /**
     * Set the radius of the circle.
     *
     * @param radius the radius, in the document unit
     */
    protected void setRadius(final double radius) {
        this.radius = radius;
    }

    /**
     * Build the circle.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        return designs(circle(getPoint(0), toMillimetres(this.radius)));
    }
}
