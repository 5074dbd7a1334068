package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action adding a column to the selected arrays.
 */
public abstract class AbstractArrayColumnAdd extends AbstractArrayChange {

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
     * Change a table: {@link #process(Array2DDesign)}.
     *
     * @param table the table
     */
    @Override
    protected void change(final Array2DDesign table) {
        process(table);
    }

    /**
     * Add the column to an array.
     *
     * @param design the array
     */
    public abstract void process(Array2DDesign design);
}
