package fr.zalrolor.gui.library.standard.combobox;

import fr.zalrolor.kernel.data.DocFormatList;
import fr.zalrolor.kernel.data.SizeDocument;

import java.awt.Dimension;

/**
 * The combo box of the paper formats, showing the format of the active document.
 */
public class ComboBoxFormat extends AbstractComboBox<SizeDocument> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the combo box.
     *
     * @param formatList the formats offered
     * @param selected the format selected at first
     * @param size the preferred size, in pixels
     */
    public ComboBoxFormat(final DocFormatList formatList, final SizeDocument selected, final Dimension size) {
        super(size);
        initComboBox(formatList, selected);
    }

    /**
     * Shows a list of formats and selects one, without telling the listener.
     *
     * @param formatList the formats offered
     * @param selected the format to select, found by its name
     */
    public void initComboBox(final DocFormatList formatList, final SizeDocument selected) {
        setItems(formatList.getFormats(), format -> format.getName().equals(selected.getName()));
    }
}
