package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;

/**
 * The dialog asking for the coordinates of a point relative to another.
 */
public final class PointRelativeDialog extends AbstractXYDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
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
        super(frame, "Point en coordonnées relatives", unit, "Décalage en X", "Décalage en Y");
        check = addKeepCheck();
        init();
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
