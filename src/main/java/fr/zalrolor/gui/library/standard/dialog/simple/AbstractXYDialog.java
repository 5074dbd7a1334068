package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * A value dialog whose first rows are two lengths, along X then along Y. A subclass adds its
 * other rows, then calls {@link #init()}.
 */
abstract class AbstractXYDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the length along X.
     */
    private final JTextField valueX;
    /**
     * The field of the length along Y.
     */
    private final JTextField valueY;

    /**
     * Builds the dialog with its two length rows.
     * @param frame the parent frame
     * @param title the title (translated here)
     * @param unit the document unit
     * @param labelX the label of the length along X (translated here)
     * @param labelY the label of the length along Y (translated here)
     */
    AbstractXYDialog(final Frame frame, final String title, final String unit, final String labelX,
            final String labelY) {
        super(frame, title, unit);
        valueX = addLength(labelX);
        valueY = addLength(labelY);
    }

    /**
     * Gets the first value typed.
     * @return the length along X, in the document unit
     */
    public double getValueX() {
        return getDouble(valueX);
    }

    /**
     * Gets the second value typed.
     * @return the length along Y, in the document unit
     */
    public double getValueY() {
        return getDouble(valueY);
    }
}
