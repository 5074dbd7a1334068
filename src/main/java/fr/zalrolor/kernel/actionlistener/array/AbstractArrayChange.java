package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.actionlistener.AbstractImmediateActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The base of the actions changing the selected tables (the tables of the selected cells). It acts
 * at once, in one undo step; each table changed is replaced by a changed copy.
 */
public abstract class AbstractArrayChange extends AbstractImmediateActionListener {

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
    protected AbstractArrayChange(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Change the selected tables.
     */
    @Override
    public void treat() {
        changeSelected(design -> {
            if (design instanceof Array2DDesign) {
                final Array2DDesign copy = ((Array2DDesign) design).clone();
                change(copy);
                replace((Array2DDesign) design, copy);
            }
        });
    }

    /**
     * Change a table.
     *
     * @param table the table, a copy of the table of the document
     */
    protected abstract void change(Array2DDesign table);
}
