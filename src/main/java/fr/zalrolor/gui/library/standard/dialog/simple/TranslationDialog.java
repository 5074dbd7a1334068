package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JCheckBox;

/**
 * The dialog asking for the vector of a translation.
 */
public final class TranslationDialog extends AbstractXYDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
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
        super(frame, "Translation", unit, "Déplacement en X", "Déplacement en Y");
        check = addCheck("Dupliquer");
        init();
    }

    /**
     * Tells whether the elements are duplicated rather than moved.
     * @return true when the check box is ticked
     */
    public boolean getDuplicateCheck() {
        return check.isSelected();
    }
}
