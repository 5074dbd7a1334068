package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.kernel.actionlistener.AbstractImmediateActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.ElementDesignList;
import fr.zalrolor.kernel.selection.Group2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action separating the selected groups into their elements, which are then selected.
 */
public abstract class AbstractGroupDegrouper extends AbstractImmediateActionListener {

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
    protected AbstractGroupDegrouper(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Replace each selected group by its elements, in one undo step.
     */
    @Override
    public void treat() {
        final ElementDesignList groups = new ElementDesignList();
        final ElementDesignList elements = new ElementDesignList();
        for (final AbstractElementDesign<?> element : getSelectedTreat().getListElement()) {
            if (element instanceof Group2DDesign) {
                groups.add(element);
                elements.addAll(((Group2DDesign) element).getObj());
            }
        }
        if (groups.isEmpty() || getDocCtrl().getViewActive() == null) {
            return;
        }
        cancelled();
        getDocCtrl().deleteList(groups);
        getDocCtrl().addList(elements, new ErrorList(), true);
        cancelledEnd();
        getDocCtrl().getSelectedList().setList(elements);
        getDocCtrl().repaint();
    }
}
