package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action aligning the lines of the selected texts on the right.
 */
public abstract class AbstractTextRight extends AbstractTextAlign {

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
    protected AbstractTextRight(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, Text2DDesign.RIGHT);
    }
}
