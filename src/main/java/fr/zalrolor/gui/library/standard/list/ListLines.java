package fr.zalrolor.gui.library.standard.list;

import fr.zalrolor.gui.library.standard.combobox.LineRenderer;
import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.awt.Dimension;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A list of line styles: each row shows the name of the line above a sample drawn at its real
 * width on the screen.
 */
public class ListLines extends JList<AbstractDefLine> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The number of rows the preferred height holds.
     */
    private static final int VISIBLE_ROWS = 3;

    /**
     * The lines shown.
     */
    private final DefaultListModel<AbstractDefLine> lineModel = new DefaultListModel<>();

    /**
     * The preferred size of the visible part of the list.
     */
    private final Dimension viewSize;

    /**
     * Builds the list.
     *
     * @param listLine the lines of a document to show, or null
     * @param lines the lines to show instead of those of listLine, or null
     * @param selected the line selected at first, or null
     * @param resolution the screen resolution, in pixels per inch
     * @param size the preferred size of the visible part of the list, in pixels
     */
    public ListLines(final ListLine listLine, final List<AbstractDefLine> lines, final AbstractDefLine selected,
            final double resolution, final Dimension size) {
        super();
        this.viewSize = size;
        setModel(lineModel);
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellRenderer(new LineRenderer(resolution, size.height / VISIBLE_ROWS));
        if (lines != null) {
            lines.forEach(lineModel::addElement);
        } else if (listLine != null) {
            for (final String name : listLine.getLineNameList()) {
                lineModel.addElement(listLine.getLine(name));
            }
        }
        if (selected != null) {
            setSelectedValue(selected, true);
        }
    }

    /**
     * Adds a line at the end of the list.
     *
     * @param line the line
     */
    public void addElement(final AbstractDefLine line) {
        lineModel.addElement(line);
    }

    /**
     * Removes a line.
     *
     * @param index the index of the line
     */
    public void deleteElement(final int index) {
        lineModel.remove(index);
    }

    /**
     * Tells whether the list holds a line.
     *
     * @param line the line
     * @return true when a line of its name is in the list
     */
    public boolean isPresent(final AbstractDefLine line) {
        for (int index = 0; index < lineModel.getSize(); index++) {
            if (lineModel.get(index).getName().equals(line.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
        return new Dimension(viewSize);
    }
}
