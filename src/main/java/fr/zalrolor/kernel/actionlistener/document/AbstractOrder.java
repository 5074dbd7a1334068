package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.kernel.actionlistener.AbstractImmediateActionListener;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The base of the actions putting the selected elements above or below the others.
 */
abstract class AbstractOrder extends AbstractImmediateActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * True to put the elements above the others, drawn last; false below, drawn first.
     */
    private final boolean top;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param top true to put the elements above the others, false below
     */
    AbstractOrder(final JFrame frame, final AbstractDocCtrl docCtrl, final boolean top) {
        super(frame, docCtrl);
        this.top = top;
    }

    /**
     * Put the selected elements above or below the others, in their order, in one undo step.
     */
    @Override
    public void treat() {
        final Document doc = getDocCtrl().getDocActif();
        if (doc == null || getDocCtrl().getViewActive() == null) {
            return;
        }
        final List<AbstractElementDesign<?>> elements = doc.getListElement();
        elements.retainAll(getSelectedTreat().getListElement());
        if (!elements.isEmpty()) {
            cancelled();
            doc.moveList(elements, this.top);
            cancelledEnd();
            getDocCtrl().repaint();
        }
    }
}
