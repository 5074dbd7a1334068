package fr.zalrolor.kernel.actionlistener.zoom;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;

import javax.swing.JFrame;

/**
 * The action showing a view at scale one. It acts at once on the view given to it; the concrete
 * action does the job.
 */
public abstract class AbstractScaleOne extends DrawableActionListener {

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
    protected AbstractScaleOne(final JFrame frame, final AbstractDocCtrl docCtrl, final AbstractDocView docView) {
        super(frame, docCtrl, docView);
    }
}
