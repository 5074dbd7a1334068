package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action setting the size of the selected texts to the size chosen.
 */
public abstract class AbstractTextFontSize extends AbstractTextStyle {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The size of the font, in points.
     */
    private Integer fontSize;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractTextFontSize(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the size of the font.
     *
     * @param fontSize the size, in points
     */
    protected void setFontSize(final Integer fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Set the size chosen.
     *
     * @param text the text
     */
    @Override
    protected void change(final Text2DDesign text) {
        text.setFontSize(this.fontSize);
    }
}
