package fr.zalrolor.gui.library.standard.dialog.simple;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the distance of a straight line to another.
 */
public final class StraightLineDistanceDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the distance.
     */
    private final JTextField distance;
    /**
     * The check box keeping the values for the next uses (null without the keep panel).
     */
    @Nullable
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     * @param keepPanel true to show the check box keeping the value
     */
    public StraightLineDistanceDialog(final Frame frame, final String unit, final boolean keepPanel) {
        super(frame, "Droite à une distance donnée", unit);
        distance = addLength("Distance");
        check = keepPanel ? addKeepCheck() : null;
        init();
    }

    /**
     * Gets the value typed.
     * @return the distance, in the document unit
     */
    public double getDistance() {
        return getDouble(distance);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check != null && check.isSelected();
    }
}
