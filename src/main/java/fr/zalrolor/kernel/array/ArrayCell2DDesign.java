package fr.zalrolor.kernel.array;

import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.obj.RectangleClip2D;

/**
 * A cell of a table: its place in the table (its index, the cells being numbered line after
 * line) and its key.
 */
public class ArrayCell2DDesign implements IsSelectedDesign {

    /**
     * The table.
     */
    private final Array2DDesign parent;

    /**
     * The index of the cell in the table.
     */
    private int start;

    /**
     * The key of the cell, or <code>null</code>.
     */
    private String key;

    /**
     * The selection state: 0 for not selected.
     */
    private int selected;

    /**
     * Constructor.
     *
     * @param table The table.
     */
    ArrayCell2DDesign(final Array2DDesign table) {
        this.parent = table;
    }

    /**
     * @return The table holding the cell.
     */
    public Array2DDesign getParent() {
        return this.parent;
    }

    /**
     * @param nbrColumn The number of columns of the table.
     * @return The column of the cell, from 0.
     */
    public int getPosXStart(final int nbrColumn) {
        return this.start % nbrColumn;
    }

    /**
     * @param nbrColumn The number of columns of the table.
     * @return The line of the cell, from 0.
     */
    public int getPosYStart(final int nbrColumn) {
        return this.start / nbrColumn;
    }

    /**
     * @return The key of the cell, or <code>null</code>.
     */
    public String getKey() {
        return this.key;
    }

    /**
     * @param newKey The key of the cell.
     */
    public void setKey(final String newKey) {
        this.key = newKey;
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return this.parent.getCellClipping(this.start);
    }

    /** {@inheritDoc} */
    @Override
    public void setSelected(final int state) {
        this.selected = state;
    }

    /**
     * @return <code>true</code> if the cell is selected.
     */
    boolean isSelected() {
        return this.selected != 0;
    }

    /**
     * @param index The index of the cell in the table.
     */
    void setStart(final int index) {
        this.start = index;
    }

    /**
     * @param table Another table.
     * @return A copy of the cell for the table.
     */
    ArrayCell2DDesign copy(final Array2DDesign table) {
        final ArrayCell2DDesign cell = new ArrayCell2DDesign(table);
        cell.start = this.start;
        cell.key = this.key;
        return cell;
    }
}
