package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the number of a line or a column of an array.
 */
public final class ArrayDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the number.
     */
    private final JTextField value;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit (a number has none)
     * @param title the title
     * @param label the label of the number
     */
    public ArrayDialog(final Frame frame, final String unit, final String title, final String label) {
        super(frame, title, unit);
        value = addCount(label);
        init();
    }

    /**
     * Gets the value typed.
     * @return the number, counted from 1
     */
    public int getValue() {
        return getInt(value);
    }
}
