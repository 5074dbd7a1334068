package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the steps and counts of a cartesian duplication.
 */
public final class ReseauCartesienDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the step along X.
     */
    private final JTextField valueX;
    /**
     * The field of the step along Y.
     */
    private final JTextField valueY;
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
        super(frame, "Réseau cartésien", unit);
        valueX = addLength("Pas en X");
        valueY = addLength("Pas en Y");
        valueNbrx = addCount("Nombre en X");
        valueNbry = addCount("Nombre en Y");
        init();
    }

    /**
     * Gets the value typed.
     * @return the step along X, in the document unit
     */
    public double getValueX() {
        return getDouble(valueX);
    }

    /**
     * Gets the value typed.
     * @return the step along Y, in the document unit
     */
    public double getValueY() {
        return getDouble(valueY);
    }

    /**
     * Gets the value typed.
     * @return the count along X
     */
    public int getjValueNbrx() {
        return getInt(valueNbrx);
    }

    /**
     * Gets the value typed.
     * @return the count along Y
     */
    public int getjValueNbry() {
        return getInt(valueNbry);
    }
}
