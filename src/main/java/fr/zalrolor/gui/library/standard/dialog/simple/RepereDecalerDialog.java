package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

/**
 * The dialog asking for the offset of the axis.
 */
public final class RepereDecalerDialog extends AbstractXYDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public RepereDecalerDialog(final Frame frame, final String unit) {
        super(frame, "Décaler le repère", unit, "Décalage en X", "Décalage en Y");
        init();
    }
}
