package fr.zalrolor.gui.library.standard.dialog.simple;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * A value dialog asking for one length, with the check box keeping the value for the next uses of
 * the action when it is shown.
 */
abstract class AbstractLengthDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the length.
     */
    private final JTextField length;
    /**
     * The check box keeping the values for the next uses (null without the keep panel).
     */
    @Nullable
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param title the title (translated here)
     * @param unit the document unit
     * @param label the label of the length (translated here)
     * @param keepPanel true to show the check box keeping the value
     */
    AbstractLengthDialog(final Frame frame, final String title, final String unit, final String label,
            final boolean keepPanel) {
        super(frame, title, unit);
        length = addLength(label);
        check = keepPanel ? addKeepCheck() : null;
        init();
    }

    /**
     * Gets the length typed.
     * @return the length, in the document unit
     */
    protected final double getLength() {
        return getDouble(length);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is shown and ticked
     */
    public boolean getCheck() {
        return check != null && check.isSelected();
    }
}
