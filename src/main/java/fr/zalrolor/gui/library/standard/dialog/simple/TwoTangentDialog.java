package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the radius of a circle tangent to two lines.
 */
public final class TwoTangentDialog extends AbstractRadiusDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public TwoTangentDialog(final Frame frame, final String unit) {
        super(frame, "Cercle tangent à deux droites", unit);
    }
}
