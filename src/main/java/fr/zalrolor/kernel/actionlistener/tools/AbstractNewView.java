package fr.zalrolor.kernel.actionlistener.tools;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;

import javax.swing.JFrame;

/**
 * The action opening a new view of the document of a view. It acts at once; the concrete action
 * does the job with the controller.
 */
public abstract class AbstractNewView extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build the action on a view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param docView the view
     */
    protected AbstractNewView(final JFrame frame, final AbstractDocCtrl docCtrl, final AbstractDocView docView) {
        super(frame, docCtrl, docView);
    }
}
