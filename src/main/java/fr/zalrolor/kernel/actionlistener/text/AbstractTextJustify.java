package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action making the selected texts justified.
 */
public abstract class AbstractTextJustify extends DrawableActionListener {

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
    protected AbstractTextJustify(final JFrame frame, final AbstractDocCtrl docCtrl) {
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
     * Make the selected texts justified.
     */
    @Override
    public void treat() {
        // Minimal for now: the change of the selection comes later.
    }
}
