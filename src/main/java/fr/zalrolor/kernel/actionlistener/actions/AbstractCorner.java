package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.speed.AbstractJoindre;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a chamfer between two segments with an end in common: both end at the
 * length from their meeting point and a segment joins these ends.
 */
public abstract class AbstractCorner extends AbstractJoindre {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The length of the chamfer, in millimetres.
     */
    private double value;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractCorner(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the length of the chamfer, in millimetres.
     *
     * @param value the length, in the document unit
     */
    protected void setValue(final double value) {
        this.value = toMillimetres(value);
    }

    /**
     * Build a chamfer between the two segments clicked.
     */
    @Override
    public void treat() {
        corner(0.0, this.value, true);
    }
}
