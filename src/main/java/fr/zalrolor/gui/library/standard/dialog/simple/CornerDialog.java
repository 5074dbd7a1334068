package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the length of a chamfer.
 */
public final class CornerDialog extends AbstractLengthDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public CornerDialog(final Frame frame, final String unit) {
        super(frame, "Chanfrein", unit, "Longueur", true);
    }

    /**
     * Gets the value typed.
     * @return the chamfer length, in the document unit
     */
    public double getValue() {
        return getLength();
    }
}
