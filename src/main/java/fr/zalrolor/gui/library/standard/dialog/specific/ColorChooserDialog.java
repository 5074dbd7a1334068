package fr.zalrolor.gui.library.standard.dialog.specific;

import java.awt.Color;

import javax.swing.JColorChooser;

/**
 * The colour chooser of the application, shown in a dialog by
 * {@link JColorChooser#createDialog}; {@link #getColor()} gives the colour chosen.
 */
public class ColorChooserDialog extends JColorChooser {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the chooser.
     *
     * @param initialColor the colour selected at first
     */
    public ColorChooserDialog(final Color initialColor) {
        super(initialColor);
    }
}
