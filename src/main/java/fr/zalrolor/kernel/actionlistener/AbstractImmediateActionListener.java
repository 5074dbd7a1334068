package fr.zalrolor.kernel.actionlistener;

import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JFrame;

/**
 * An action that acts at once, without clicks, when it is started: on the selection, on the
 * document or on the view.
 */
public abstract class AbstractImmediateActionListener extends DrawableActionListener {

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
    protected AbstractImmediateActionListener(final JFrame frame, final AbstractDocCtrl docCtrl) {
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
     * Change each selected element once, in one undo step: a selected table cell stands for its
     * table. Nothing is done while no document is open (the welcome page).
     *
     * @param change the change of one selected element
     */
    protected void changeSelected(final Consumer<IsSelectedDesign> change) {
        if (getDocCtrl().getDocActif() == null) {
            return;
        }
        cancelled();
        final List<IsSelectedDesign> done = new ArrayList<>();
        for (final IsSelectedDesign selected : new ArrayList<>(getSelectedTreat())) {
            final IsSelectedDesign design = selected instanceof ArrayCell2DDesign
                    ? ((ArrayCell2DDesign) selected).getParent() : selected;
            if (!done.contains(design)) {
                done.add(design);
                change.accept(design);
            }
        }
        cancelledEnd();
        getDocCtrl().repaint();
    }
}
