package fr.zalrolor.kernel.actionlistener.dimension;

import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action giving the selected straight dimensions the next type (horizontal, vertical, aligned)
 * that measures a distance.
 */
public class DimStraightProcessType extends AbstractDimStraightChange {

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
    public DimStraightProcessType(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    void process(final DimensionStraight2DDesign design) {
        TypeDim type = design.getType();
        do {
            type = TypeDim.values()[(type.ordinal() + 1) % TypeDim.values().length];
        } while (!design.setType(type));
    }
}
