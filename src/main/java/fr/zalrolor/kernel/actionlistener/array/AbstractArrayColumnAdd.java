package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action adding a column to the selected arrays.
 */
public abstract class AbstractArrayColumnAdd extends DrawableActionListener {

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
    protected AbstractArrayColumnAdd(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Initialise the action: it acts at once.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * Change each selected array, in one undo step.
     */
    @Override
    public void treat() {
        cancelled();
        for (final IsSelectedDesign design : getSelectedTreat()) {
            if (design instanceof Array2DDesign) {
                process((Array2DDesign) design);
            }
        }
        cancelledEnd();
        getDocCtrl().repaint();
    }

    /**
     * Add the column to an array.
     *
     * @param design the array
     */
    public abstract void process(Array2DDesign design);
}
