package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the steps and counts of a cartesian duplication.
 */
public final class ReseauCartesienDialog extends AbstractXYDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the count along X.
     */
    private final JTextField valueNbrx;
    /**
     * The field of the count along Y.
     */
    private final JTextField valueNbry;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public ReseauCartesienDialog(final Frame frame, final String unit) {
        super(frame, "Réseau cartésien", unit, "Pas en X", "Pas en Y");
        valueNbrx = addCount("Nombre en X");
        valueNbry = addCount("Nombre en Y");
        init();
    }

    /**
     * Gets the value typed.
     * @return the count along X
     */
    public int getValueNbrx() {
        return getInt(valueNbrx);
    }

    /**
     * Gets the value typed.
     * @return the count along Y
     */
    public int getValueNbry() {
        return getInt(valueNbry);
    }
}
