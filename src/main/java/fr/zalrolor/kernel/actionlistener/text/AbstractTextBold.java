package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action making the selected texts bold, or no longer bold.
 */
public abstract class AbstractTextBold extends AbstractTextStyle {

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
    protected AbstractTextBold(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Make the text bold, or no longer bold.
     *
     * @param text the text
     */
    @Override
    protected void change(final Text2DDesign text) {
        text.setBold(!text.isBold());
    }
}
