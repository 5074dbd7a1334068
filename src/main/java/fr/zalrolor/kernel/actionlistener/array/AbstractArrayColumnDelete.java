package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action deleting a column of the selected arrays, at the rank set.
 */
public abstract class AbstractArrayColumnDelete extends AbstractArrayRank {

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
    protected AbstractArrayColumnDelete(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, Array2DDesign::columnDelete);
    }
}
