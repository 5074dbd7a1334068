package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The base of the actions changing the selected tables (the tables of the selected cells). It acts
 * at once, in one undo step; each table changed is replaced by a changed copy.
 */
public abstract class AbstractArrayChange extends DrawableActionListener {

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
     * Initialise the action: it acts at once.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * Change the selected tables.
     */
    @Override
    public void treat() {
        if (getDocCtrl().getDocActif() == null) {
            // No document open yet (the welcome page).
            return;
        }
        cancelled();
        final List<Array2DDesign> done = new ArrayList<>();
        for (final IsSelectedDesign selected : new ArrayList<>(getSelectedTreat())) {
            final IsSelectedDesign design = selected instanceof ArrayCell2DDesign
                    ? ((ArrayCell2DDesign) selected).getParent() : selected;
            if (design instanceof Array2DDesign && !done.contains(design)) {
                done.add((Array2DDesign) design);
                final Array2DDesign copy = ((Array2DDesign) design).clone();
                change(copy);
                replace((Array2DDesign) design, copy);
            }
        }
        cancelledEnd();
        getDocCtrl().repaint();
    }

    /**
     * Change a table.
     *
     * @param table the table, a copy of the table of the document
     */
    protected abstract void change(Array2DDesign table);
}
