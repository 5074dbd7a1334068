package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action putting the selected elements above the others, drawn last.
 */
public abstract class AbstractOrderTop extends DrawableActionListener {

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
    protected AbstractOrderTop(final JFrame frame, final AbstractDocCtrl docCtrl) {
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
     * Put the selected elements above the others, drawn last, in their order, in one undo step.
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
            doc.moveList(elements, true);
            cancelledEnd();
            getDocCtrl().repaint();
        }
    }
}
