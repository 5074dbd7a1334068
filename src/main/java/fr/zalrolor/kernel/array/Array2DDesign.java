package fr.zalrolor.kernel.array;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A table of a document: columns and lines of cells from its top-left corner, drawn as a grid.
 */
public class Array2DDesign extends AbstractElementDesign<Point2D> implements Cloneable {

    /**
     * The alpha of the fill of a selected cell.
     */
    private static final int CELL_ALPHA = 64;

    /**
     * The widths of the columns, in millimetres.
     */
    private List<Double> widths;

    /**
     * The heights of the lines, in millimetres.
     */
    private List<Double> heights;

    /**
     * The cells, line after line.
     */
    private List<ArrayCell2DDesign> cells;

    /**
     * The line style of the grid.
     */
    private final AbstractDefLine defLine;

    /**
     * Constructor.
     *
     * @param topLeft The top-left corner.
     * @param nbrColumn The number of columns.
     * @param nbrLine The number of lines.
     * @param width The width of a column, in millimetres.
     * @param height The height of a line, in millimetres.
     * @param line The line style of the grid.
     */
    public Array2DDesign(final Point2D topLeft, final int nbrColumn, final int nbrLine, final double width,
                         final double height, final AbstractDefLine line) {
        super(topLeft);
        this.defLine = line;
        this.widths = new ArrayList<>();
        for (int i = 0; i < nbrColumn; i++) {
            this.widths.add(width);
        }
        this.heights = new ArrayList<>();
        this.cells = new ArrayList<>();
        for (int i = 0; i < nbrLine; i++) {
            this.heights.add(height);
            for (int j = 0; j < nbrColumn; j++) {
                this.cells.add(new ArrayCell2DDesign(this));
            }
        }
        makeIndex();
    }

    /**
     * @return The number of columns.
     */
    public int getNbrColumn() {
        return this.widths.size();
    }

    /**
     * @return The number of lines.
     */
    public int getNbrLine() {
        return this.heights.size();
    }

    /**
     * @return The cells, line after line.
     */
    public List<ArrayCell2DDesign> getCells() {
        return this.cells;
    }

    /**
     * Inserts a column, as wide as the column it pushes to the right (or the last one).
     *
     * @param col The index of the new column, from 0 to the number of columns.
     */
    public void columnAdd(final int col) {
        final int nbr = getNbrColumn();
        this.widths.add(col, this.widths.get(Math.min(col, nbr - 1)));
        for (int line = getNbrLine() - 1; line >= 0; line--) {
            this.cells.add(line * nbr + col, new ArrayCell2DDesign(this));
        }
        makeIndex();
    }

    /**
     * Removes a column; a table keeps at least one column.
     *
     * @param col The index of the column, from 0.
     */
    public void columnDelete(final int col) {
        final int nbr = getNbrColumn();
        if (nbr > 1) {
            this.widths.remove(col);
            for (int line = getNbrLine() - 1; line >= 0; line--) {
                this.cells.remove(line * nbr + col);
            }
            makeIndex();
        }
    }

    /**
     * Inserts a line, as high as the line it pushes down (or the last one).
     *
     * @param line The index of the new line, from 0 to the number of lines.
     */
    public void lineAdd(final int line) {
        this.heights.add(line, this.heights.get(Math.min(line, getNbrLine() - 1)));
        for (int col = 0; col < getNbrColumn(); col++) {
            this.cells.add(line * getNbrColumn(), new ArrayCell2DDesign(this));
        }
        makeIndex();
    }

    /**
     * Removes a line; a table keeps at least one line.
     *
     * @param line The index of the line, from 0.
     */
    public void lineDelete(final int line) {
        if (getNbrLine() > 1) {
            this.heights.remove(line);
            for (int col = 0; col < getNbrColumn(); col++) {
                this.cells.remove(line * getNbrColumn());
            }
            makeIndex();
        }
    }

    /**
     * @param point A point.
     * @return The cell holding the point, or <code>null</code> if the point is out of the table.
     */
    public ArrayCell2DDesign getCellInside(final Point2D point) {
        final int col = getIndex(point.getAbscisse() - getObj().getAbscisse(), this.widths);
        final int line = getIndex(getObj().getOrdonnee() - point.getOrdonnee(), this.heights);
        return col < 0 || line < 0 ? null : this.cells.get(line * getNbrColumn() + col);
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return getRectangle(0, 0, getNbrColumn(), getNbrLine());
    }

    /**
     * Draws the grid and fills the selected cells.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        final RectangleClip2D box = getClipping();
        if (clip != null && !clip.intersects(box)) {
            return;
        }
        final Color oldColor = g.getColor();
        g.setColor(new Color(SELECTED_COLOR.getRed(), SELECTED_COLOR.getGreen(), SELECTED_COLOR.getBlue(),
                CELL_ALPHA));
        for (final ArrayCell2DDesign cell : this.cells) {
            if (cell.isSelected()) {
                final RectangleClip2D rect = cell.getClipping();
                g.fill(info.getTransform().createTransformedShape(new Rectangle2D.Double(rect.getLeft(),
                        rect.getBottom(), rect.getWidth(), rect.getHeight())));
            }
        }
        g.setColor(oldColor);
        final Path2D grid = new Path2D.Double();
        double x = box.getLeft();
        for (int col = 0; col <= getNbrColumn(); col++) {
            grid.moveTo(x, box.getTop());
            grid.lineTo(x, box.getBottom());
            x += col < getNbrColumn() ? this.widths.get(col) : 0;
        }
        double y = box.getTop();
        for (int row = 0; row <= getNbrLine(); row++) {
            grid.moveTo(box.getLeft(), y);
            grid.lineTo(box.getRight(), y);
            y -= row < getNbrLine() ? this.heights.get(row) : 0;
        }
        drawShape(g, grid, line == null ? this.defLine : line, getColor(state, color, null), info, ghost);
        if (handles) {
            drawHandle(g, getObj(), info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public Array2DDesign translation(final double dX, final double dY) {
        final Array2DDesign copy = clone();
        copy.setObj(getObj().translation(dX, dY));
        return copy;
    }

    /**
     * @return A copy of the table, with copies of its cells.
     */
    @Override
    public Array2DDesign clone() {
        try {
            final Array2DDesign copy = (Array2DDesign) super.clone();
            copy.widths = new ArrayList<>(this.widths);
            copy.heights = new ArrayList<>(this.heights);
            copy.cells = new ArrayList<>();
            for (final ArrayCell2DDesign cell : this.cells) {
                copy.cells.add(cell.copy(copy));
            }
            return copy;
        } catch (final CloneNotSupportedException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @param index The index of a cell.
     * @return The area of the cell.
     */
    RectangleClip2D getCellClipping(final int index) {
        final int col = index % getNbrColumn();
        final int line = index / getNbrColumn();
        return getRectangle(col, line, col + 1, line + 1);
    }

    /**
     * @param col1 The first column.
     * @param line1 The first line.
     * @param col2 The column after the last one.
     * @param line2 The line after the last one.
     * @return The area of the columns and lines.
     */
    private RectangleClip2D getRectangle(final int col1, final int line1, final int col2, final int line2) {
        try {
            return new RectangleClip2D(getObj().getAbscisse() + sum(this.widths, 0, col1),
                    getObj().getOrdonnee() - sum(this.heights, 0, line1), sum(this.widths, col1, col2),
                    sum(this.heights, line1, line2));
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Numbers the cells.
     */
    private void makeIndex() {
        for (int i = 0; i < this.cells.size(); i++) {
            this.cells.get(i).setStart(i);
        }
    }

    /**
     * @param sizes Sizes.
     * @param from The first index.
     * @param to The index after the last one.
     * @return The sum of the sizes.
     */
    private static double sum(final List<Double> sizes, final int from, final int to) {
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += sizes.get(i);
        }
        return sum;
    }

    /**
     * @param distance A distance from the start of the table.
     * @param sizes The sizes of the columns or lines.
     * @return The index of the column or line at this distance, or -1 out of the table.
     */
    private static int getIndex(final double distance, final List<Double> sizes) {
        double end = 0;
        for (int i = 0; i < sizes.size(); i++) {
            end += sizes.get(i);
            if (distance >= 0 && distance <= end) {
                return i;
            }
        }
        return -1;
    }
}
