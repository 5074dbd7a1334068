package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * A dialog asking for a radius, with the check box keeping it for the next uses of the action.
 */
abstract class AbstractRadiusDialog extends AbstractLengthDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param title the title (translated here)
     * @param unit the document unit
     */
    AbstractRadiusDialog(final Frame frame, final String title, final String unit) {
        super(frame, title, unit, "Rayon", true);
    }

    /**
     * Gets the value typed.
     * @return the radius, in the document unit
     */
    public double getRadius() {
        return getLength();
    }
}
