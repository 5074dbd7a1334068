package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the factor of a homothety.
 */
public final class HomothetyDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the factor.
     */
    private final JTextField factor;
    /**
     * The check box asking to duplicate the elements.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     */
    public HomothetyDialog(final Frame frame) {
        super(frame, "Homothétie", null);
        factor = addNumber("Rapport");
        check = addCheck("Dupliquer");
        init();
    }

    /**
     * Gets the value typed.
     * @return the factor
     */
    public double getFactor() {
        return getDouble(factor);
    }

    /**
     * Tells whether the elements are duplicated rather than moved.
     * @return true when the check box is ticked
     */
    public boolean getDuplicate() {
        return check.isSelected();
    }
}
