package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the coordinates of a point relative to another.
 */
public final class PointRelativeDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the abscissa offset.
     */
    private final JTextField valueX;
    /**
     * The field of the ordinate offset.
     */
    private final JTextField valueY;
    /**
     * The check box keeping the values for the next uses.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public PointRelativeDialog(final Frame frame, final String unit) {
        super(frame, "Point en coordonnées relatives", unit);
        valueX = addLength("Décalage en X");
        valueY = addLength("Décalage en Y");
        check = addKeepCheck();
        init();
    }

    /**
     * Gets the value typed.
     * @return the abscissa offset, in the document unit
     */
    public double getValueX() {
        return getDouble(valueX);
    }

    /**
     * Gets the value typed.
     * @return the ordinate offset, in the document unit
     */
    public double getValueY() {
        return getDouble(valueY);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
