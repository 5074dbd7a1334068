package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action drawing the bottom border of the selected cells.
 */
public abstract class AbstractArrayBorderBottom extends AbstractArrayBorder {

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
    protected AbstractArrayBorderBottom(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, ArrayCell2DDesign.BOTTOM, false);
    }
}
