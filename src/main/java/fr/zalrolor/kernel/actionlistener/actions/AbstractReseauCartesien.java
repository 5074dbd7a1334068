package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action copying the selection along a cartesian grid.
 */
public abstract class AbstractReseauCartesien extends AbstractTransformation {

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
     * @param valueX the step along the abscissa, in the document unit
     * @param valueY the step along the ordinate, in the document unit
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = toMillimetres(valueX);
        this.valueY = toMillimetres(valueY);
    }

    /**
     * Copy the selection along the grid set: the selection is the element of the first line and
     * column; counts under one are refused.
     */
    @Override
    public void treat() {
        if (this.nbrX < 1 || this.nbrY < 1) {
            error("Le nombre d’éléments doit être d’au moins 1.");
            return;
        }
        final List<AffineTransform> transforms = new ArrayList<>();
        for (int i = 0; i < this.nbrX; i++) {
            for (int j = i == 0 ? 1 : 0; j < this.nbrY; j++) {
                transforms.add(AffineTransform.getTranslateInstance(i * this.valueX, j * this.valueY));
            }
        }
        transform(transforms, true);
    }
}
