package fr.zalrolor.kernel.actionlistener.tools;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action showing or hiding the cartouche of the active document. It acts at once; the concrete
 * action does the job with the controller.
 */
public abstract class AbstractCartouche extends DrawableActionListener {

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
    protected AbstractCartouche(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }
}
