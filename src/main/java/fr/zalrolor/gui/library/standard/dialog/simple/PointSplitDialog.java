package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking in how many parts the space between two points is divided.
 */
public final class PointSplitDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the part count.
     */
    private final JTextField number;
    /**
     * The check box keeping the values for the next uses.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     */
    public PointSplitDialog(final Frame frame) {
        super(frame, "Division", null);
        number = addCount("Nombre de parts");
        check = addKeepCheck();
        init();
    }

    /**
     * Gets the value typed.
     * @return the part count
     */
    public int getNumber() {
        return getInt(number);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
