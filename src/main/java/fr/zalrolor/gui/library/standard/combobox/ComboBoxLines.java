package fr.zalrolor.gui.library.standard.combobox;

import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

/**
 * The combo box of the line styles: each item shows the name of the line above a sample drawn
 * at its real width on the screen.
 */
public class ComboBoxLines extends AbstractComboBox<AbstractDefLine> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Builds the combo box.
     *
     * @param listLine the lines of a document
     * @param lines the lines to show instead of those of listLine, or null for them all
     * @param selected the line selected at first
     * @param resolution the screen resolution, in pixels per inch
     * @param size the preferred size, in pixels (its height is also that of an item)
     */
    public ComboBoxLines(final ListLine listLine, final List<AbstractDefLine> lines, final AbstractDefLine selected,
            final double resolution, final Dimension size) {
        super(size);
        setRenderer(new LineRenderer(resolution, size.height));
        initComboBox(listLine, lines, selected);
    }

    /**
     * Shows lines and selects one, without telling the listener. The items keep the order of the
     * names of the list.
     *
     * @param listLine the lines of a document
     * @param lines the lines to show instead of those of listLine, or null for them all
     * @param selected the line to select, found by its name
     */
    public void initComboBox(final ListLine listLine, final List<AbstractDefLine> lines,
            final AbstractDefLine selected) {
        List<AbstractDefLine> items = lines;
        if (items == null) {
            items = new ArrayList<>();
            for (final String name : listLine.getLineNameList()) {
                items.add(listLine.getLine(name));
            }
        }
        setItems(items, line -> selected != null && line.getName().equals(selected.getName()));
    }
}
