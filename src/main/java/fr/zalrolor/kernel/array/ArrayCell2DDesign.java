package fr.zalrolor.kernel.array;

import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.obj.RectangleClip2D;

/**
 * A cell of a table: its place in the table (the index of its first and of its last place, the
 * places being numbered line after line; a merged cell covers several places), its borders, its
 * text and its key.
 */
public class ArrayCell2DDesign implements IsSelectedDesign {

    /**
     * The top border.
     */
    public static final int TOP = 1;

    /**
     * The bottom border.
     */
    public static final int BOTTOM = 2;

    /**
     * The left border.
     */
    public static final int LEFT = 4;

    /**
     * The right border.
     */
    public static final int RIGHT = 8;

    /**
     * The four borders.
     */
    public static final int ALL = TOP | BOTTOM | LEFT | RIGHT;

    /**
     * The table.
     */
    private final Array2DDesign parent;

    /**
     * The index of the first place (top-left) of the cell in the table.
     */
    private int start;

    /**
     * The index of the last place (bottom-right) of the cell in the table.
     */
    private int end;

    /**
     * The key of the cell, or <code>null</code>.
     */
    private String key;

    /**
     * The selection state: 0 for not selected.
     */
    private int selected;

    /**
     * The borders drawn: a sum of {@link #TOP}, {@link #BOTTOM}, {@link #LEFT}, {@link #RIGHT}.
     */
    private int borders;

    /**
     * The text of the cell.
     */
    private Text2DDesign text;

    /**
     * Builds a cell with its four borders and no text.
     *
     * @param table The table.
     */
    ArrayCell2DDesign(final Array2DDesign table) {
        this.parent = table;
        this.borders = ALL;
        this.text = new Text2DDesign(table.getObj());
    }

    /**
     * @return The table holding the cell.
     */
    public Array2DDesign getParent() {
        return this.parent;
    }

    /**
     * @param nbrColumn The number of columns of the table.
     * @return The first column of the cell, from 0.
     */
    public int getPosXStart(final int nbrColumn) {
        return this.start % nbrColumn;
    }

    /**
     * @param nbrColumn The number of columns of the table.
     * @return The first line of the cell, from 0.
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

    /**
     * @return The borders drawn: a sum of {@link #TOP}, {@link #BOTTOM}, {@link #LEFT},
     *         {@link #RIGHT}.
     */
    public int getBorders() {
        return this.borders;
    }

    /**
     * @return The text of the cell, typed and styled in place.
     */
    public Text2DDesign getText() {
        return this.text;
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return this.parent.getCellClipping(this);
    }

    /** {@inheritDoc} */
    @Override
    public void setSelected(final int state) {
        this.selected = state;
    }

    /**
     * @return <code>true</code> if the cell is selected.
     */
    public boolean isSelected() {
        return this.selected != 0;
    }

    /**
     * @return The index of the first place of the cell.
     */
    int getStart() {
        return this.start;
    }

    /**
     * @return The index of the last place of the cell.
     */
    int getEnd() {
        return this.end;
    }

    /**
     * @param first The index of the first place of the cell.
     * @param last The index of the last place of the cell.
     */
    void setPlace(final int first, final int last) {
        this.start = first;
        this.end = last;
    }

    /**
     * @param newBorders The borders drawn.
     */
    void setBorders(final int newBorders) {
        this.borders = newBorders;
    }

    /**
     * @param newText The text of the cell.
     */
    void setText(final Text2DDesign newText) {
        this.text = newText;
    }

    /**
     * @param table Another table.
     * @return A copy of the cell for the table, with a copy of its text.
     */
    ArrayCell2DDesign copy(final Array2DDesign table) {
        final ArrayCell2DDesign cell = new ArrayCell2DDesign(table);
        cell.start = this.start;
        cell.end = this.end;
        cell.key = this.key;
        cell.selected = this.selected;
        cell.borders = this.borders;
        cell.text = this.text.clone();
        return cell;
    }
}
