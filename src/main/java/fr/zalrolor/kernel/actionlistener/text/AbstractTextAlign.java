package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The base of the actions aligning the lines of the selected texts.
 */
abstract class AbstractTextAlign extends AbstractTextStyle {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The alignment, one of {@link Text2DDesign#LEFT}, {@link Text2DDesign#CENTER},
     * {@link Text2DDesign#RIGHT}, {@link Text2DDesign#JUSTIFY}.
     */
    private final int align;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param align the alignment
     */
    AbstractTextAlign(final JFrame frame, final AbstractDocCtrl docCtrl, final int align) {
        super(frame, docCtrl);
        this.align = align;
    }

    /**
     * Align the lines of the text.
     *
     * @param text the text
     */
    @Override
    protected void change(final Text2DDesign text) {
        text.setAlign(this.align);
    }
}
