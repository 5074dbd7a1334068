package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action making the selected texts italic, or no longer italic.
 */
public abstract class AbstractTextItalic extends AbstractTextStyle {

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
    protected AbstractTextItalic(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Make the text italic, or no longer italic.
     *
     * @param text the text
     */
    @Override
    protected void change(final Text2DDesign text) {
        text.setItalic(!text.isItalic());
    }
}
