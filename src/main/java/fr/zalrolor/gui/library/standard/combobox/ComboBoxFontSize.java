package fr.zalrolor.gui.library.standard.combobox;

import java.awt.Dimension;
import java.util.Arrays;

/**
 * The combo box of the font sizes, in points, to choose the size of the texts.
 */
public class ComboBoxFontSize extends AbstractComboBox<Integer> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The sizes offered, in points.
     */
    private static final Integer[] SIZES = {5, 6, 7, 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72};

    /**
     * Builds the combo box.
     *
     * @param selected the size selected at first, in points
     * @param size the preferred size, in pixels
     */
    public ComboBoxFontSize(final int selected, final Dimension size) {
        super(size);
        setItems(Arrays.asList(SIZES), item -> item == selected);
    }
}
