package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action setting the font of the selected texts to the font chosen.
 */
public abstract class AbstractTextFont extends AbstractTextStyle {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The name of the font.
     */
    private String fontName;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractTextFont(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the name of the font.
     *
     * @param fontName the name
     */
    protected void setFontName(final String fontName) {
        this.fontName = fontName;
    }

    /**
     * Set the font chosen.
     *
     * @param text the text
     */
    @Override
    protected void change(final Text2DDesign text) {
        text.setFontName(this.fontName);
    }
}
