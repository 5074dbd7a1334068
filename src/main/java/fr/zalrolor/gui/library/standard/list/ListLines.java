package fr.zalrolor.gui.library.standard.list;

import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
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
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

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
        setCellRenderer(new LineRenderer(resolution / MM_PER_INCH, size.height / VISIBLE_ROWS));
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

    /**
     * Shows a line: its name at the top, its sample at three quarters of the height.
     */
    private static final class LineRenderer extends DefaultListCellRenderer {

        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The margin of the sample, in pixels.
         */
        private static final int MARGIN = 4;

        /**
         * The number of pixels for one millimetre.
         */
        private final double scale;

        /**
         * The height of a row.
         */
        private final int rowHeight;

        /**
         * The line shown.
         */
        private transient AbstractDefLine line;

        /**
         * Builds the renderer.
         *
         * @param pixelsPerMm the number of pixels for one millimetre
         * @param height the height of a row
         */
        LineRenderer(final double pixelsPerMm, final int height) {
            super();
            this.scale = pixelsPerMm;
            this.rowHeight = height;
            setVerticalAlignment(TOP);
        }

        @Override
        public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index,
                final boolean isSelected, final boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            line = (AbstractDefLine) value;
            return this;
        }

        @Override
        public Dimension getPreferredSize() {
            return new Dimension(super.getPreferredSize().width, rowHeight);
        }

        @Override
        protected void paintComponent(final Graphics graphics) {
            super.paintComponent(graphics);
            if (line != null) {
                final Graphics2D graphics2D = (Graphics2D) graphics;
                graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                final double y = getHeight() * 3.0 / 4.0;
                line.draw(graphics2D, new Line2D.Double(MARGIN, y, getWidth() - MARGIN, y), scale, null);
            }
        }
    }
}
