package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a point at an offset from a clicked point.
 */
public abstract class AbstractPointRelative extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The offset along x, in the document unit.
     */
    private double valueX;

    /**
     * The offset along y, in the document unit.
     */
    private double valueY;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointRelative(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 1, false);
    }

    /**
     * Set the offset of the point.
     *
     * @param valueX the offset along x, in the document unit
     * @param valueY the offset along y, in the document unit
     */
    protected void setValue(final double valueX, final double valueY) {
        this.valueX = valueX;
        this.valueY = valueY;
    }

    /**
     * Build the point at the offset from the point clicked.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        return designs(getPoint(0).translation(toMillimetres(this.valueX), toMillimetres(this.valueY)));
    }
}
