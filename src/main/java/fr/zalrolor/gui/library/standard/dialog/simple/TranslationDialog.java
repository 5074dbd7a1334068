package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the vector of a translation.
 */
public final class TranslationDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the move along X.
     */
    private final JTextField valueX;
    /**
     * The field of the move along Y.
     */
    private final JTextField valueY;
    /**
     * The check box asking to duplicate the elements.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public TranslationDialog(final Frame frame, final String unit) {
        super(frame, "Translation", unit);
        valueX = addLength("Déplacement en X");
        valueY = addLength("Déplacement en Y");
        check = addCheck("Dupliquer");
        init();
    }

    /**
     * Gets the value typed.
     * @return the move along X, in the document unit
     */
    public double getValueX() {
        return getDouble(valueX);
    }

    /**
     * Gets the value typed.
     * @return the move along Y, in the document unit
     */
    public double getValueY() {
        return getDouble(valueY);
    }

    /**
     * Tells whether the elements are duplicated rather than moved.
     * @return true when the check box is ticked
     */
    public boolean getDuplicateCheck() {
        return check.isSelected();
    }
}
