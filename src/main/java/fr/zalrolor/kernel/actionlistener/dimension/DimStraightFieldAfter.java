package fr.zalrolor.kernel.actionlistener.dimension;

import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action writing the text of the selected straight dimensions beyond the dimension line.
 */
public class DimStraightFieldAfter extends AbstractDimStraightChange {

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
    public DimStraightFieldAfter(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    void process(final DimensionStraight2DDesign design) {
        design.setField(DimensionStraight2DDesign.Field.AFTER);
    }
}
