package fr.zalrolor.kernel.actionlistener.edition;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action restoring the last change cancelled in the active document.
 */
public abstract class AbstractRestore extends DrawableActionListener {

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
    protected AbstractRestore(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Restore the last change cancelled in the active document, when one is open.
     */
    @Override
    public void treat() {
        if (getDocCtrl().getDocActif() != null) {
            getDocCtrl().restore();
        }
    }
}
