package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the offset of the axis.
 */
public final class RepereDecalerDialog extends AbstractValueDialog {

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
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public RepereDecalerDialog(final Frame frame, final String unit) {
        super(frame, "Décaler le repère", unit);
        valueX = addLength("Décalage en X");
        valueY = addLength("Décalage en Y");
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
}
