package fr.zalrolor.gui.library.standard.styledtextpane;

import javax.swing.JScrollPane;

/**
 * The scroll pane of a {@link StyleTextPane}, writing the messages through it.
 */
public class StyleTextScrollPane extends JScrollPane {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The text pane.
     */
    private final StyleTextPane textPane;

    /**
     * Builds the scroll pane of a text pane.
     *
     * @param pane the text pane
     */
    public StyleTextScrollPane(final StyleTextPane pane) {
        super(pane);
        this.textPane = pane;
    }

    /**
     * Writes a line at the end of the text, unless muted.
     *
     * @param text the line
     * @param style the name of its style
     * @see StyleTextPane#appendStyledLineText(String, String)
     */
    public void appendStyledLineText(final String text, final String style) {
        textPane.appendStyledLineText(text, style);
    }

    /**
     * Mutes or unmutes the text pane.
     *
     * @param isMute true to stop writing the messages
     */
    public void setMute(final boolean isMute) {
        textPane.setMute(isMute);
    }
}
