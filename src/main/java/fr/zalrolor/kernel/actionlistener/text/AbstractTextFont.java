package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action setting the font of the selected texts.
 */
public abstract class AbstractTextFont extends DrawableActionListener {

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
     * Initialise the action: it acts at once.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * Set the font of the selected texts.
     */
    @Override
    public void treat() {
        // Minimal for now: the change of the selection comes later.
    }
}
