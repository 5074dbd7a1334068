package fr.zalrolor.kernel.actionlistener.tools;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action keeping lines selected after an action built from them, so that the next one may use
 * them. It does not take the view.
 */
public abstract class AbstractSelectionToKeep extends DrawableActionListener {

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
    protected AbstractSelectionToKeep(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * The view is left to the running action.
     */
    @Override
    public void configuration() {
        // The running action goes on.
    }

    /**
     * Select the lines to keep, in place of the current selection.
     *
     * @param list the lines
     */
    public void initList(final List<?> list) {
        final List<IsSelectedDesign> kept = new ArrayList<>();
        for (final Object line : list) {
            kept.add((IsSelectedDesign) line);
        }
        getDocCtrl().getSelectedList().setList(kept);
        getDocCtrl().repaint();
    }

    /**
     * Nothing to treat: the lines are kept by {@link #initList(List)}.
     */
    @Override
    public void treat() {
        // Nothing to treat.
    }
}
