package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the distance of an offset (Décaler).
 */
public final class DecalerDialog extends AbstractLengthDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     * @param keepPanel true to show the check box keeping the value
     */
    public DecalerDialog(final Frame frame, final String unit, final boolean keepPanel) {
        super(frame, "Décaler", unit, "Distance", keepPanel);
    }

    /**
     * Gets the value typed.
     * @return the distance, in the document unit
     */
    public double getDistance() {
        return getLength();
    }
}
