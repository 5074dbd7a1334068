package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the distance of a straight line to another.
 */
public final class StraightLineDistanceDialog extends AbstractLengthDialog {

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
    public StraightLineDistanceDialog(final Frame frame, final String unit, final boolean keepPanel) {
        super(frame, "Droite à une distance donnée", unit, "Distance", keepPanel);
    }

    /**
     * Gets the value typed.
     * @return the distance, in the document unit
     */
    public double getDistance() {
        return getLength();
    }
}
