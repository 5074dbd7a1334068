package fr.zalrolor.kernel.actionlistener.dimension;

import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action ending with an arrow the left end of the selected straight dimensions.
 */
public class DimStraightDecoLeftFlow extends AbstractDimStraightChange {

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
    public DimStraightDecoLeftFlow(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    void process(final DimensionStraight2DDesign design) {
        design.setDecoLeft(DimensionStraight2DDesign.Deco.FLOW);
    }
}
