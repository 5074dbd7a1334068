package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the angle of a straight line.
 */
public final class StraightLineAngleDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the angle.
     */
    private final JTextField value;
    /**
     * The check box keeping the values for the next uses.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     */
    public StraightLineAngleDialog(final Frame frame) {
        super(frame, "Droite suivant un angle", null);
        value = addAngle("Angle");
        check = addKeepCheck();
        init();
    }

    /**
     * Gets the value typed.
     * @return the angle, in radians
     */
    public double getValue() {
        return getAngle(value);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
