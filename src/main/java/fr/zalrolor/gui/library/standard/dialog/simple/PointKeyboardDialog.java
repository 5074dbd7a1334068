package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the coordinates of a point.
 */
public final class PointKeyboardDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the abscissa.
     */
    private final JTextField valueX;
    /**
     * The field of the ordinate.
     */
    private final JTextField valueY;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public PointKeyboardDialog(final Frame frame, final String unit) {
        super(frame, "Point au clavier", unit);
        valueX = addLength("Abscisse");
        valueY = addLength("Ordonnée");
        init();
    }

    /**
     * Gets the value typed.
     * @return the abscissa, in the document unit
     */
    public double getValueX() {
        return getDouble(valueX);
    }

    /**
     * Gets the value typed.
     * @return the ordinate, in the document unit
     */
    public double getValueY() {
        return getDouble(valueY);
    }
}
