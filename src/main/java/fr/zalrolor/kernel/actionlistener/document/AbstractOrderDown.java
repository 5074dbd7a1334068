package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action putting the selected elements below the others, drawn first.
 */
public abstract class AbstractOrderDown extends AbstractOrder {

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
    protected AbstractOrderDown(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, false);
    }
}
