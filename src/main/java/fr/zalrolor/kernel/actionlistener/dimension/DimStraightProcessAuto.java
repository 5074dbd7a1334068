package fr.zalrolor.kernel.actionlistener.dimension;

import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action giving the automatic layout to the selected straight dimensions: standard height,
 * arrows, the text in the middle, or arrows outside and the text on the right when they do not fit.
 */
public class DimStraightProcessAuto extends AbstractDimStraightChange {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    public DimStraightProcessAuto(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    void process(final DimensionStraight2DDesign design) {
        design.setAuto();
    }
}
