package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the radius of a fillet.
 */
public final class CongeDialog extends AbstractRadiusDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public CongeDialog(final Frame frame, final String unit) {
        super(frame, "Congé", unit);
    }
}
