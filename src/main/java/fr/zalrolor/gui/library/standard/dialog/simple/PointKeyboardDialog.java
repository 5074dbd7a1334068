package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the coordinates of a point.
 */
public final class PointKeyboardDialog extends AbstractXYDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public PointKeyboardDialog(final Frame frame, final String unit) {
        super(frame, "Point au clavier", unit, "Abscisse", "Ordonnée");
        init();
    }
}
