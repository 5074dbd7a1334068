package fr.zalrolor.gui.library.standard.combobox;

import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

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
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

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
        setRenderer(new LineRenderer(resolution / MM_PER_INCH, size.height));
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
         * The height of an item.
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
         * @param height the height of an item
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
