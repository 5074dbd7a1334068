package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.speed.AbstractJoindre;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action joining two segments with an end in common by a fillet: an arc of the radius
 * tangent to both, which end at its tangent points.
 */
public abstract class AbstractConge extends AbstractJoindre {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The radius of the fillet, in millimetres.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractConge(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the radius of the fillet, in millimetres.
     *
     * @param radius the radius, in the document unit
     */
    protected void setRadius(final double radius) {
        this.radius = toMillimetres(radius);
    }

    /**
     * Join the two segments clicked with a fillet.
     */
    @Override
    public void treat() {
        corner(this.radius, 0.0, true);
    }
}
