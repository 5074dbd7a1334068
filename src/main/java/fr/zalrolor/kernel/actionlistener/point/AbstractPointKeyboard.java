package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a point from coordinates typed by the user, in the document unit, from the
 * origin of the view's mark.
 */
public abstract class AbstractPointKeyboard extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The abscissa, in the document unit.
     */
    private double valueX;

    /**
     * The ordinate, in the document unit.
     */
    private double valueY;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointKeyboard(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 1);
    }

    /**
     * Set the coordinates of the point.
     *
     * @param valueX the abscissa, in the document unit
     * @param valueY the ordinate, in the document unit
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    /**
     * Build the point at the coordinates from the origin of the mark.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        return designs(getDocView().getRepere().getCenter().translation(toMillimetres(this.valueX),
                toMillimetres(this.valueY)));
    }
}
