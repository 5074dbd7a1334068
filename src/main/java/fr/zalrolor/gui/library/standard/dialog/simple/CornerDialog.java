package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the length of a chamfer.
 */
public final class CornerDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the chamfer length.
     */
    private final JTextField value;
    /**
     * The check box keeping the values for the next uses.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public CornerDialog(final Frame frame, final String unit) {
        super(frame, "Chanfrein", unit);
        value = addLength("Longueur");
        check = addKeepCheck();
        init();
    }

    /**
     * Gets the value typed.
     * @return the chamfer length, in the document unit
     */
    public double getValue() {
        return getDouble(value);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
