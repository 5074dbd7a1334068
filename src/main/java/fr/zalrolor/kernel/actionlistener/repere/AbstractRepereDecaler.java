package fr.zalrolor.kernel.actionlistener.repere;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action moving the mark of the active document by an offset.
 */
public abstract class AbstractRepereDecaler extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The offset along the abscissa, in millimetres.
     */
    private double valueX;

    /**
     * The offset along the ordinate, in millimetres.
     */
    private double valueY;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractRepereDecaler(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the offset of the mark.
     *
     * @param valueX the offset along the abscissa, in the document unit
     * @param valueY the offset along the ordinate, in the document unit
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = toMillimetres(valueX);
        this.valueY = toMillimetres(valueY);
    }

    /**
     * Move the mark by the offset set.
     */
    @Override
    public void treat() {
        getDocCtrl().repereDecaler(this.valueX, this.valueY);
    }
}
