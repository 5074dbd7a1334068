package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action setting the font size of the selected texts.
 */
public abstract class AbstractTextFontSize extends DrawableActionListener {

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
     * Initialise the action: it acts at once.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * Set the font size of the selected texts.
     */
    @Override
    public void treat() {
        // Minimal for now: the change of the selection comes later.
    }
}
