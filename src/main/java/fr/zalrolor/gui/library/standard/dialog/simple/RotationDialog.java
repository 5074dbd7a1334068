package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the angle of a rotation.
 */
public final class RotationDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the angle.
     */
    private final JTextField angle;
    /**
     * The check box asking to duplicate the elements.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     */
    public RotationDialog(final Frame frame) {
        super(frame, "Rotation", null);
        angle = addAngle("Angle");
        check = addCheck("Dupliquer");
        init();
    }

    /**
     * Gets the value typed.
     * @return the angle, in radians
     */
    public double getAngle() {
        return getAngle(angle);
    }

    /**
     * Tells whether the elements are duplicated rather than moved.
     * @return true when the check box is ticked
     */
    public boolean getDuplicate() {
        return check.isSelected();
    }
}
