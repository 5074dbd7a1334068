package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the radius of a circle.
 */
public final class CircleRadiusDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the radius.
     */
    private final JTextField radius;
    /**
     * The check box keeping the values for the next uses.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public CircleRadiusDialog(final Frame frame, final String unit) {
        super(frame, "Cercle de rayon donné", unit);
        radius = addLength("Rayon");
        check = addKeepCheck();
        init();
    }

    /**
     * Gets the value typed.
     * @return the radius, in the document unit
     */
    public double getRadius() {
        return getDouble(radius);
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
