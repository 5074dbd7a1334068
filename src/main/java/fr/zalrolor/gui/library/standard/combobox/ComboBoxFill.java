package fr.zalrolor.gui.library.standard.combobox;

import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.fill.AbstractFill;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * The combo box of the fills (hatchings, colours, gradients, textures): each item shows a
 * sample of the fill, at its real size on the screen, beside its name. The items keep the order
 * of the names of the list of fills, so an index of the combo is an index of that list.
 */
public class ComboBoxFill extends AbstractComboBox<AbstractFill> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

    /**
     * The fills shown (null until set).
     */
    private transient ListFill listFill;

    /**
     * Builds the combo box.
     *
     * @param aListFill the fills
     * @param selected the fill selected at first
     * @param resolution the screen resolution, in pixels per inch
     * @param size the preferred size, in pixels (its height is also that of an item)
     */
    public ComboBoxFill(final ListFill aListFill, final AbstractFill selected, final double resolution,
            final Dimension size) {
        super(size);
        setRenderer(new FillRenderer(resolution / MM_PER_INCH, size.height));
        this.listFill = aListFill;
        initComboBox(selected);
    }

    /**
     * Shows the fills of a list, keeping the selected name, without telling the listener.
     *
     * @param aListFill the fills
     */
    public void setListFill(final ListFill aListFill) {
        this.listFill = aListFill;
        initComboBox(getSelected());
    }

    /**
     * Shows fills, in place of those of the list, without telling the listener.
     *
     * @param fills the fills to show
     */
    public void initAllObj(final List<AbstractFill> fills) {
        setItems(fills, named(getSelected()));
    }

    /**
     * Shows the fills of the list again (so that their changes appear) and selects one, without
     * telling the listener.
     *
     * @param selected the fill to select, found by its name
     */
    public void initComboBox(final AbstractFill selected) {
        setItems(listItems(), named(selected));
    }

    /**
     * Tells which fill has the name of another.
     *
     * @param selected the other fill, or null
     * @return the test of a fill, false for all when selected is null
     */
    private static Predicate<AbstractFill> named(final AbstractFill selected) {
        return fill -> selected != null && fill.getName().equals(selected.getName());
    }

    /**
     * Gets the fills of the list, in the order of their names.
     *
     * @return the fills
     */
    private List<AbstractFill> listItems() {
        final List<AbstractFill> fills = new ArrayList<>();
        for (final String name : listFill.getFillNameList()) {
            fills.add(listFill.getFill(name));
        }
        return fills;
    }

    /**
     * Shows a fill: a framed square sample, then its name.
     */
    private static final class FillRenderer extends DefaultListCellRenderer {

        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = 1L;

        /**
         * The margin around the sample, in pixels.
         */
        private static final int MARGIN = 3;

        /**
         * The number of pixels for one millimetre.
         */
        private final double scale;

        /**
         * The height of an item.
         */
        private final int rowHeight;

        /**
         * Builds the renderer.
         *
         * @param pixelsPerMm the number of pixels for one millimetre
         * @param height the height of an item
         */
        FillRenderer(final double pixelsPerMm, final int height) {
            super();
            this.scale = pixelsPerMm;
            this.rowHeight = height;
        }

        @Override
        public Component getListCellRendererComponent(final JList<?> list, final Object value, final int index,
                final boolean isSelected, final boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            setIcon(value == null ? null : new FillIcon((AbstractFill) value, scale, rowHeight - 2 * MARGIN));
            return this;
        }

        @Override
        public Dimension getPreferredSize() {
            return new Dimension(super.getPreferredSize().width, rowHeight);
        }
    }

    /**
     * A square sample of a fill, framed in black.
     */
    private static final class FillIcon implements Icon {

        /**
         * The fill.
         */
        private final AbstractFill fill;

        /**
         * The number of pixels for one millimetre.
         */
        private final double scale;

        /**
         * The side of the square, in pixels.
         */
        private final int side;

        /**
         * Builds the sample.
         *
         * @param aFill the fill
         * @param pixelsPerMm the number of pixels for one millimetre
         * @param aSide the side of the square, in pixels
         */
        FillIcon(final AbstractFill aFill, final double pixelsPerMm, final int aSide) {
            this.fill = aFill;
            this.scale = pixelsPerMm;
            this.side = Math.max(1, aSide);
        }

        @Override
        public void paintIcon(final Component component, final Graphics graphics, final int x, final int y) {
            final Graphics2D graphics2D = (Graphics2D) graphics.create();
            final Rectangle square = new Rectangle(x, y, side - 1, side - 1);
            graphics2D.setColor(Color.WHITE);
            graphics2D.fill(square);
            graphics2D.clip(square);
            fill.fill(graphics2D, square, new Point2D.Double(square.getCenterX(), square.getCenterY()), scale);
            graphics2D.dispose();
            graphics.setColor(Color.BLACK);
            graphics.drawRect(x, y, side - 1, side - 1);
        }

        @Override
        public int getIconWidth() {
            return side;
        }

        @Override
        public int getIconHeight() {
            return side;
        }
    }
}
