package fr.zalrolor.gui.library.standard.combobox;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows a line style in a combo box or a list: its name at the top, a sample drawn at its real
 * width on the screen at three quarters of the height.
 */
public final class LineRenderer extends DefaultListCellRenderer {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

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
     * @param resolution the screen resolution, in pixels per inch
     * @param height the height of an item
     */
    public LineRenderer(final double resolution, final int height) {
        super();
        this.scale = resolution / MM_PER_INCH;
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
