package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action justifying the lines of the selected texts.
 */
public abstract class AbstractTextJustify extends AbstractTextAlign {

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
        super(frame, docCtrl, Text2DDesign.JUSTIFY);
    }
}
