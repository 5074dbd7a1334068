package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action copying the selection along a cartesian grid.
 */
public abstract class AbstractReseauCartesien extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The step along the abscissa, in millimetres.
     */
    private double valueX;

    /**
     * The step along the ordinate, in millimetres.
     */
    private double valueY;

    /**
     * The number of copies along the abscissa.
     */
    private int nbrX;

    /**
     * The number of copies along the ordinate.
     */
    private int nbrY;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractReseauCartesien(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the number of copies.
     *
     * @param nbrX the number along the abscissa
     * @param nbrY the number along the ordinate
     */
    protected void setNbrElements(final int nbrX, final int nbrY) {
        this.nbrX = nbrX;
        this.nbrY = nbrY;
    }

    /**
     * Set the steps of the grid.
     *
     * @param valueX the step along the abscissa, in millimetres
     * @param valueY the step along the ordinate, in millimetres
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    /**
     * Copy the selection along the grid set.
     */
    @Override
    public void treat() {
        // Minimal for now: the change of the selection comes later.
    }
}
