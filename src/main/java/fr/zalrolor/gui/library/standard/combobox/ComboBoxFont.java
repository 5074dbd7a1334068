package fr.zalrolor.gui.library.standard.combobox;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.util.Arrays;

/**
 * The combo box of the font families of the system, to choose the font of the texts.
 */
public class ComboBoxFont extends AbstractComboBox<String> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the combo box.
     *
     * @param selected the name of the family selected at first (the first family when the system
     *            has no family of this name)
     * @param size the preferred size, in pixels
     */
    public ComboBoxFont(final String selected, final Dimension size) {
        super(size);
        setItems(Arrays.asList(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()),
                selected::equals);
    }
}
