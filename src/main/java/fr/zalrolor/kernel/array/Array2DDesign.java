package fr.zalrolor.kernel.array;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A table of a document: columns and lines of places from its top-left corner, covered by cells
 * (a merged cell covers several places), each drawn with its borders and its text.
 */
public class Array2DDesign extends AbstractElementDesign<Point2D> implements Cloneable {

    /**
     * The alpha of the fill of a selected cell.
     */
    private static final int CELL_ALPHA = 64;

    /**
     * The margin between the borders of a cell and its text, in millimetres.
     */
    private static final double PADDING = 1.0;

    /**
     * The widths of the columns, in millimetres.
     */
    private List<Double> widths;

    /**
     * The heights of the lines, in millimetres.
     */
    private List<Double> heights;

    /**
     * The cells, in the order of their first place.
     */
    private List<ArrayCell2DDesign> cells;

    /**
     * The line style of the borders.
     */
    private final AbstractDefLine defLine;

    /**
     * Constructor: one cell a place, with its four borders.
     *
     * @param topLeft The top-left corner.
     * @param nbrColumn The number of columns.
     * @param nbrLine The number of lines.
     * @param width The width of a column, in millimetres.
     * @param height The height of a line, in millimetres.
     * @param line The line style of the borders.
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
                final ArrayCell2DDesign cell = new ArrayCell2DDesign(this);
                cell.setPlace(i * nbrColumn + j, i * nbrColumn + j);
                this.cells.add(cell);
            }
        }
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
     * @return The cells, in the order of their first place.
     */
    public List<ArrayCell2DDesign> getCells() {
        return this.cells;
    }

    /**
     * Inserts a column, as wide as the column it pushes to the right (or the last one); a merged
     * cell across it grows.
     *
     * @param col The index of the new column, from 0 to the number of columns.
     */
    public void columnAdd(final int col) {
        insert(true, col);
    }

    /**
     * Removes a column; a table keeps at least one column.
     *
     * @param col The index of the column, from 0.
     */
    public void columnDelete(final int col) {
        remove(true, col);
    }

    /**
     * Inserts a line, as high as the line it pushes down (or the last one); a merged cell across
     * it grows.
     *
     * @param line The index of the new line, from 0 to the number of lines.
     */
    public void lineAdd(final int line) {
        insert(false, line);
    }

    /**
     * Removes a line; a table keeps at least one line.
     *
     * @param line The index of the line, from 0.
     */
    public void lineDelete(final int line) {
        remove(false, line);
    }

    /**
     * @param point A point.
     * @return The cell holding the point, or <code>null</code> if the point is out of the table.
     */
    public ArrayCell2DDesign getCellInside(final Point2D point) {
        final int col = getIndex(point.getAbscisse() - getObj().getAbscisse(), this.widths);
        final int line = getIndex(getObj().getOrdonnee() - point.getOrdonnee(), this.heights);
        return col < 0 || line < 0 ? null : getCellAt(col, line);
    }

    /**
     * @return The selected cells, or all the cells when none is selected.
     */
    public List<ArrayCell2DDesign> getSelectedCells() {
        final List<ArrayCell2DDesign> list = new ArrayList<>();
        for (final ArrayCell2DDesign cell : this.cells) {
            if (cell.isSelected()) {
                list.add(cell);
            }
        }
        return list.isEmpty() ? new ArrayList<>(this.cells) : list;
    }

    /**
     * Selects the cells that an area overlaps (a cell only touched by the area is not), and only
     * them; they stay selected, shown while the table is selected, until the next choice.
     *
     * @param area The area, in document coordinates.
     */
    public void selectCells(final RectangleClip2D area) {
        for (final ArrayCell2DDesign cell : this.cells) {
            final RectangleClip2D box = cell.getClipping();
            cell.setSelected(area.getLeft() < box.getRight() && area.getRight() > box.getLeft()
                    && area.getBottom() < box.getTop() && area.getTop() > box.getBottom() ? 1 : 0);
        }
    }

    /**
     * Sets the borders of the selected cells (all the cells when none is selected).
     *
     * @param sides A sum of {@link ArrayCell2DDesign#TOP}, {@link ArrayCell2DDesign#BOTTOM},
     *        {@link ArrayCell2DDesign#LEFT}, {@link ArrayCell2DDesign#RIGHT}.
     * @param each <code>true</code>: each cell gets exactly these borders, and its neighbours lose
     *        the borders they share with it that are not among them; <code>false</code>: the
     *        cells on the edge of the selection get these borders on that edge.
     */
    public void setBorders(final int sides, final boolean each) {
        final List<ArrayCell2DDesign> selection = getSelectedCells();
        final int[] box = getPlaces(selection);
        for (final ArrayCell2DDesign cell : selection) {
            final int[] p = getPlace(cell);
            if (each) {
                cell.setBorders(sides);
                clearNeighbours(p, ~sides);
            } else {
                cell.setBorders(cell.getBorders() | sides & ((p[0] == box[0] ? ArrayCell2DDesign.LEFT : 0)
                        | (p[2] == box[2] ? ArrayCell2DDesign.RIGHT : 0) | (p[1] == box[1] ? ArrayCell2DDesign.TOP : 0)
                        | (p[3] == box[3] ? ArrayCell2DDesign.BOTTOM : 0)));
            }
        }
    }

    /**
     * Merges the selected cells, and the cells across their area, into one cell, which keeps
     * the first text not empty and every border of the cells; nothing is done with less than two
     * selected cells.
     */
    public void merge() {
        final List<ArrayCell2DDesign> selection = new ArrayList<>();
        for (final ArrayCell2DDesign cell : this.cells) {
            if (cell.isSelected()) {
                selection.add(cell);
            }
        }
        if (selection.size() < 2) {
            return;
        }
        int[] box = getPlaces(selection);
        List<ArrayCell2DDesign> inside;
        int[] grown;
        do {
            inside = new ArrayList<>();
            for (final ArrayCell2DDesign cell : this.cells) {
                final int[] p = getPlace(cell);
                if (p[0] <= box[2] && p[2] >= box[0] && p[1] <= box[3] && p[3] >= box[1]) {
                    inside.add(cell);
                }
            }
            grown = box;
            box = getPlaces(inside);
        } while (!java.util.Arrays.equals(box, grown));
        final ArrayCell2DDesign merged = inside.get(0);
        int borders = 0;
        for (final ArrayCell2DDesign cell : inside) {
            borders |= cell.getBorders();
            if (merged.getText().getText().isEmpty() && !cell.getText().getText().isEmpty()) {
                merged.setText(cell.getText());
            }
        }
        this.cells.removeAll(inside);
        merged.setBorders(borders);
        merged.setPlace(box[1] * getNbrColumn() + box[0], box[3] * getNbrColumn() + box[2]);
        this.cells.add(merged);
        this.cells.sort(Comparator.comparingInt(ArrayCell2DDesign::getStart));
    }

    /** {@inheritDoc} */
    @Override
    public RectangleClip2D getClipping() {
        return getRectangle(0, 0, getNbrColumn() - 1, getNbrLine() - 1);
    }

    /**
     * Draws the borders and the texts of the cells, and fills the selected cells of a selected
     * table.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        if (clip != null && !clip.intersects(getClipping())) {
            return;
        }
        final Color oldColor = g.getColor();
        g.setColor(new Color(SELECTED_COLOR.getRed(), SELECTED_COLOR.getGreen(), SELECTED_COLOR.getBlue(),
                CELL_ALPHA));
        final Path2D borders = new Path2D.Double();
        for (final ArrayCell2DDesign cell : this.cells) {
            final RectangleClip2D rect = cell.getClipping();
            if (state != 0 && cell.isSelected()) {
                g.fill(info.getTransform().createTransformedShape(new Rectangle2D.Double(rect.getLeft(),
                        rect.getBottom(), rect.getWidth(), rect.getHeight())));
            }
            addSide(borders, cell, ArrayCell2DDesign.TOP, rect.getLeft(), rect.getTop(), rect.getRight(), rect.getTop());
            addSide(borders, cell, ArrayCell2DDesign.BOTTOM, rect.getLeft(), rect.getBottom(), rect.getRight(),
                    rect.getBottom());
            addSide(borders, cell, ArrayCell2DDesign.LEFT, rect.getLeft(), rect.getTop(), rect.getLeft(),
                    rect.getBottom());
            addSide(borders, cell, ArrayCell2DDesign.RIGHT, rect.getRight(), rect.getTop(), rect.getRight(),
                    rect.getBottom());
        }
        g.setColor(oldColor);
        final Color own = getColor(state, color, null);
        drawShape(g, borders, line == null ? this.defLine : line, own, info, ghost);
        for (final ArrayCell2DDesign cell : this.cells) {
            if (!cell.getText().getText().isEmpty()) {
                final RectangleClip2D rect = cell.getClipping();
                final double pad = Math.min(PADDING, Math.min(rect.getWidth(), rect.getHeight()) / 4);
                try {
                    cell.getText().drawIn(g, new RectangleClip2D(rect.getLeft() + pad, rect.getTop() - pad,
                            rect.getWidth() - 2 * pad, rect.getHeight() - 2 * pad), own, info);
                } catch (final NullRectangle2DException e) {
                    throw new NeverHappendException(e);
                }
            }
        }
        if (handles) {
            drawHandle(g, getObj(), info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        return saveGrid(xml, "array");
    }

    /**
     * Reads a table written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The table.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Array2DDesign load(final Element elt) throws LoadXmlFileException {
        final Array2DDesign array = new Array2DDesign(LoaderXmlUtils.loadPoint(elt, ""), 1, 1, 1, 1,
                LoaderXmlFile.loadLine(elt));
        array.loadGrid(elt);
        return array;
    }

    /**
     * Writes the top-left corner, the widths of the columns, the heights of the lines, the line
     * style and one <code>cell</code> a cell: its places, its borders, its key and its text.
     *
     * @param xml The XML document.
     * @param tag The tag naming the kind of table.
     * @return The XML element.
     */
    protected Element saveGrid(final Document xml, final String tag) {
        final Element elt = xml.createElement(tag);
        LoaderXmlUtils.savePoint(elt, "", getObj());
        LoaderXmlUtils.saveDoubles(elt, "widths", this.widths);
        LoaderXmlUtils.saveDoubles(elt, "heights", this.heights);
        LoaderXmlFile.saveLine(elt, this.defLine);
        for (final ArrayCell2DDesign cell : this.cells) {
            final Element child = xml.createElement("cell");
            child.setAttribute("start", Integer.toString(cell.getStart()));
            child.setAttribute("end", Integer.toString(cell.getEnd()));
            child.setAttribute("borders", Integer.toString(cell.getBorders()));
            if (cell.getKey() != null) {
                child.setAttribute("key", cell.getKey());
            }
            child.appendChild(cell.getText().save(xml));
            elt.appendChild(child);
        }
        return elt;
    }

    /**
     * Rebuilds the columns, the lines and the cells written by
     * {@link #saveGrid(Document, String)}.
     *
     * @param elt The XML element.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    protected void loadGrid(final Element elt) throws LoadXmlFileException {
        this.widths = LoaderXmlUtils.loadDoubles(elt, "widths");
        this.heights = LoaderXmlUtils.loadDoubles(elt, "heights");
        final List<Node> nodes = new ArrayList<>();
        LoaderXml.findNodes(nodes, elt, "cell");
        this.cells = new ArrayList<>();
        for (final Node node : nodes) {
            final Element child = (Element) node;
            final ArrayCell2DDesign cell = new ArrayCell2DDesign(this);
            cell.setPlace(LoaderXmlUtils.loadInt(child, "start", null), LoaderXmlUtils.loadInt(child, "end", null));
            cell.setBorders(LoaderXmlUtils.loadInt(child, "borders", ArrayCell2DDesign.ALL));
            cell.setKey(LoaderXmlUtils.loadString(child, "key", null));
            final Element text = LoaderXml.findNode(child, "text");
            if (text != null) {
                cell.setText(Text2DDesign.load(text));
            }
            this.cells.add(cell);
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
     * @param cell A cell of the table.
     * @return The area of the cell.
     */
    RectangleClip2D getCellClipping(final ArrayCell2DDesign cell) {
        final int[] p = getPlace(cell);
        return getRectangle(p[0], p[1], p[2], p[3]);
    }

    /**
     * @param cell A cell.
     * @return Its first column, first line, last column and last line.
     */
    private int[] getPlace(final ArrayCell2DDesign cell) {
        final int nbr = getNbrColumn();
        return new int[] {cell.getStart() % nbr, cell.getStart() / nbr, cell.getEnd() % nbr, cell.getEnd() / nbr};
    }

    /**
     * @param list Cells.
     * @return The first column, first line, last column and last line of their area.
     */
    private int[] getPlaces(final List<ArrayCell2DDesign> list) {
        final int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (final ArrayCell2DDesign cell : list) {
            final int[] p = getPlace(cell);
            box[0] = Math.min(box[0], p[0]);
            box[1] = Math.min(box[1], p[1]);
            box[2] = Math.max(box[2], p[2]);
            box[3] = Math.max(box[3], p[3]);
        }
        return box;
    }

    /**
     * @param col A column.
     * @param line A line.
     * @return The cell covering the place, or <code>null</code>.
     */
    private ArrayCell2DDesign getCellAt(final int col, final int line) {
        for (final ArrayCell2DDesign cell : this.cells) {
            final int[] p = getPlace(cell);
            if (p[0] <= col && col <= p[2] && p[1] <= line && line <= p[3]) {
                return cell;
            }
        }
        return null;
    }

    /**
     * Removes borders from the cells around an area, on the sides they share with it.
     *
     * @param p The first column, first line, last column and last line of the area.
     * @param sides The sides of the area whose shared borders are removed.
     */
    private void clearNeighbours(final int[] p, final int sides) {
        for (final ArrayCell2DDesign cell : this.cells) {
            final int[] q = getPlace(cell);
            final boolean besideX = q[0] <= p[2] && q[2] >= p[0];
            final boolean besideY = q[1] <= p[3] && q[3] >= p[1];
            int lost = 0;
            lost |= besideX && q[3] == p[1] - 1 && (sides & ArrayCell2DDesign.TOP) != 0 ? ArrayCell2DDesign.BOTTOM : 0;
            lost |= besideX && q[1] == p[3] + 1 && (sides & ArrayCell2DDesign.BOTTOM) != 0 ? ArrayCell2DDesign.TOP : 0;
            lost |= besideY && q[2] == p[0] - 1 && (sides & ArrayCell2DDesign.LEFT) != 0 ? ArrayCell2DDesign.RIGHT : 0;
            lost |= besideY && q[0] == p[2] + 1 && (sides & ArrayCell2DDesign.RIGHT) != 0 ? ArrayCell2DDesign.LEFT : 0;
            cell.setBorders(cell.getBorders() & ~lost);
        }
    }

    /**
     * Inserts a column or a line.
     *
     * @param column <code>true</code> for a column.
     * @param at The index of the new column or line.
     */
    private void insert(final boolean column, final int at) {
        final List<Double> sizes = column ? this.widths : this.heights;
        final List<int[]> places = getPlaces();
        sizes.add(at, sizes.get(Math.min(at, sizes.size() - 1)));
        final int k = column ? 0 : 1;
        for (final int[] p : places) {
            p[k] += p[k] >= at ? 1 : 0;
            p[k + 2] += p[k + 2] >= at ? 1 : 0;
        }
        final int other = column ? getNbrLine() : getNbrColumn();
        for (int i = 0; i < other; i++) {
            final int col = column ? at : i;
            final int line = column ? i : at;
            boolean covered = false;
            for (final int[] p : places) {
                covered |= p[0] <= col && col <= p[2] && p[1] <= line && line <= p[3];
            }
            if (!covered) {
                this.cells.add(new ArrayCell2DDesign(this));
                places.add(new int[] {col, line, col, line});
            }
        }
        setPlaces(places);
    }

    /**
     * Removes a column or a line, with the cells inside it only; a table keeps at least one
     * column and one line.
     *
     * @param column <code>true</code> for a column.
     * @param at The index of the column or line.
     */
    private void remove(final boolean column, final int at) {
        final List<Double> sizes = column ? this.widths : this.heights;
        if (sizes.size() < 2) {
            return;
        }
        final List<int[]> places = getPlaces();
        final int k = column ? 0 : 1;
        for (int i = places.size() - 1; i >= 0; i--) {
            final int[] p = places.get(i);
            if (p[k] == at && p[k + 2] == at) {
                places.remove(i);
                this.cells.remove(i);
            } else {
                p[k] -= p[k] > at ? 1 : 0;
                p[k + 2] -= p[k + 2] >= at ? 1 : 0;
            }
        }
        sizes.remove(at);
        setPlaces(places);
    }

    /**
     * @return The places of the cells, in their order.
     */
    private List<int[]> getPlaces() {
        final List<int[]> places = new ArrayList<>();
        for (final ArrayCell2DDesign cell : this.cells) {
            places.add(getPlace(cell));
        }
        return places;
    }

    /**
     * Numbers the cells from their places with the number of columns, and sorts them.
     *
     * @param places The first column, first line, last column and last line of each cell.
     */
    private void setPlaces(final List<int[]> places) {
        final int nbr = getNbrColumn();
        for (int i = 0; i < places.size(); i++) {
            final int[] p = places.get(i);
            this.cells.get(i).setPlace(p[1] * nbr + p[0], p[3] * nbr + p[2]);
        }
        this.cells.sort(Comparator.comparingInt(ArrayCell2DDesign::getStart));
    }

    /**
     * @param path The path of the borders.
     * @param cell A cell.
     * @param side A side of the cell.
     * @param x1 The abscissa of the start of the side.
     * @param y1 The ordinate of the start of the side.
     * @param x2 The abscissa of the end of the side.
     * @param y2 The ordinate of the end of the side.
     */
    private static void addSide(final Path2D path, final ArrayCell2DDesign cell, final int side, final double x1,
                                final double y1, final double x2, final double y2) {
        if ((cell.getBorders() & side) != 0) {
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
        }
    }

    /**
     * @param col1 The first column.
     * @param line1 The first line.
     * @param col2 The last column.
     * @param line2 The last line.
     * @return The area of the columns and lines.
     */
    private RectangleClip2D getRectangle(final int col1, final int line1, final int col2, final int line2) {
        try {
            return new RectangleClip2D(getObj().getAbscisse() + sum(this.widths, 0, col1),
                    getObj().getOrdonnee() - sum(this.heights, 0, line1), sum(this.widths, col1, col2 + 1),
                    sum(this.heights, line1, line2 + 1));
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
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
