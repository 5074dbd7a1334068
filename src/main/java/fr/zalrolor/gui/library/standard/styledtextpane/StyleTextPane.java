package fr.zalrolor.gui.library.standard.styledtextpane;

import java.awt.Color;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * A read-only text pane showing the messages of a document, one line each, in a style among
 * "normal", "action" (the action started), "error" and "successful". While muted it writes
 * nothing.
 */
public class StyleTextPane extends JTextPane {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The color of the successful messages.
     */
    private static final Color DARK_GREEN = new Color(0, 128, 0);

    /**
     * True while the messages are not written.
     */
    private boolean mute;

    /**
     * Builds an empty pane with its styles.
     */
    public StyleTextPane() {
        super();
        setEditable(false);
        final StyledDocument document = getStyledDocument();
        final Style normal = document.addStyle("normal", null);
        StyleConstants.setForeground(normal, Color.BLACK);
        final Style action = document.addStyle("action", normal);
        StyleConstants.setForeground(action, Color.BLUE);
        StyleConstants.setBold(action, true);
        final Style error = document.addStyle("error", normal);
        StyleConstants.setForeground(error, Color.RED);
        final Style successful = document.addStyle("successful", normal);
        StyleConstants.setForeground(successful, DARK_GREEN);
    }

    /**
     * Writes a line at the end of the text, unless muted, and shows it.
     *
     * @param text the line
     * @param style the name of its style ("normal", "action", "error" or "successful"; another name
     *            writes it in the default style)
     */
    public void appendStyledLineText(final String text, final String style) {
        if (mute) {
            return;
        }
        final StyledDocument document = getStyledDocument();
        try {
            document.insertString(document.getLength(), text + "\n", document.getStyle(style));
        } catch (final BadLocationException e) {
            // The end of the document is always a valid position.
            throw new IllegalStateException(e);
        }
        setCaretPosition(document.getLength());
    }

    /**
     * Mutes or unmutes the pane.
     *
     * @param isMute true to stop writing the messages, false to write them again
     */
    public void setMute(final boolean isMute) {
        this.mute = isMute;
    }
}
