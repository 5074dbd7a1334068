package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action connecting two segments by an arc of the radius tangent to both, which end at its
 * tangent points.
 */
public abstract class AbstractRaccorder extends AbstractJoindre {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The radius of the arc, in millimetres.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractRaccorder(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the radius of the arc, in millimetres.
     *
     * @param radius the radius, in the document unit
     */
    protected void setRadius(final double radius) {
        this.radius = toMillimetres(radius);
    }

    /**
     * Connect the two segments clicked by an arc.
     */
    @Override
    public void treat() {
        corner(this.radius, 0.0, false);
    }
}
