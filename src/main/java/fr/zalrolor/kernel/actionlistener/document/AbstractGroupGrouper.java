package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.kernel.actionlistener.AbstractImmediateActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.ElementDesignList;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.selection.Group2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action grouping the selected elements into one group, put above the other elements.
 */
public abstract class AbstractGroupGrouper extends AbstractImmediateActionListener {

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
    protected AbstractGroupGrouper(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Group the selected elements, when there are at least two, in one undo step; the group is
     * selected.
     */
    @Override
    public void treat() {
        final SelectedLineDesignList selection = getSelectedTreat();
        final List<AbstractElementDesign<?>> elements = selection.getListElement();
        if (elements.size() < 2 || getDocCtrl().getViewActive() == null) {
            return;
        }
        final Group2DDesign group = new Group2DDesign(elements);
        final ElementDesignList groups = new ElementDesignList();
        groups.add(group);
        cancelled();
        getDocCtrl().deleteList(elements);
        getDocCtrl().addList(groups, new ErrorList(), true);
        cancelledEnd();
        getDocCtrl().getSelectedList().setList(Collections.singletonList(group));
        getDocCtrl().repaint();
    }
}
