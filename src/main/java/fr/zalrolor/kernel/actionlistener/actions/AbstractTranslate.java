package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.awt.geom.AffineTransform;

import javax.swing.JFrame;

/**
 * The action building the translation of the selection by an offset.
 */
public abstract class AbstractTranslate extends AbstractTransformation {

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
    protected AbstractTranslate(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the offset of the translation.
     *
     * @param valueX the offset along the abscissa, in the document unit
     * @param valueY the offset along the ordinate, in the document unit
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = toMillimetres(valueX);
        this.valueY = toMillimetres(valueY);
    }

    /**
     * Translate the selection by the offset set.
     */
    @Override
    public void treat() {
        transform(AffineTransform.getTranslateInstance(this.valueX, this.valueY));
    }
}
