package fr.zalrolor.kernel.cartouche;

import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.point.Point2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The title block of a sheet: a table held by its bottom-right corner, in the bottom-right corner
 * of the sheet. Its cells are named by a key: the letter of the column and the number of the line
 * (A1, B1...).
 */
public class Cartouche2DDesign extends Array2DDesign {

    /**
     * The distance from the border of the sheet, in millimetres.
     */
    private static final double MARGIN = 10.0;

    /**
     * The number of columns of a new title block.
     */
    private static final int NBR_COLUMN = 3;

    /**
     * The number of lines of a new title block.
     */
    private static final int NBR_LINE = 4;

    /**
     * The width of a column of a new title block, in millimetres.
     */
    private static final double WIDTH = 60.0;

    /**
     * The height of a line of a new title block, in millimetres.
     */
    private static final double HEIGHT = 8.0;

    /**
     * The bottom-right corner which holds the title block.
     */
    private Point2D corner;

    /**
     * Builds the title block of a sheet, the sheet being centred on the origin.
     *
     * @param format The format of the sheet.
     */
    public Cartouche2DDesign(final DocFormat format) {
        super(new Point2D(format.getWidth() / 2 - MARGIN - NBR_COLUMN * WIDTH,
                -format.getHeight() / 2 + MARGIN + NBR_LINE * HEIGHT), NBR_COLUMN, NBR_LINE, WIDTH, HEIGHT,
                DefLineContinuous.LINE_070);
        this.corner = new Point2D(format.getWidth() / 2 - MARGIN, -format.getHeight() / 2 + MARGIN);
        makeKey();
    }

    /**
     * Builds a title block to be filled by {@link #loadGrid(Element)}.
     *
     * @param topLeft The top-left corner.
     * @param line The line style of the grid.
     * @param aCorner The bottom-right corner which holds the title block.
     */
    private Cartouche2DDesign(final Point2D topLeft, final AbstractDefLine line, final Point2D aCorner) {
        super(topLeft, 1, 1, WIDTH, HEIGHT, line);
        this.corner = aCorner;
    }

    /**
     * Writes the table and the corner which holds it (xCorner, yCorner).
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = saveGrid(xml, "cartouche");
        LoaderXmlUtils.savePoint(elt, "Corner", this.corner);
        return elt;
    }

    /**
     * Reads a title block written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The title block.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Cartouche2DDesign load(final Element elt) throws LoadXmlFileException {
        final Cartouche2DDesign cartouche = new Cartouche2DDesign(LoaderXmlUtils.loadPoint(elt, ""),
                LoaderXmlFile.loadLine(elt), LoaderXmlUtils.loadPoint(elt, "Corner"));
        cartouche.loadGrid(elt);
        return cartouche;
    }

    /**
     * Brings the title block back to its corner, after a change of its columns or lines.
     *
     * @return This title block.
     */
    public Cartouche2DDesign move() {
        final Point2D bottomRight = getClipping().getPointBottomRight();
        setObj(getObj().translation(this.corner.getAbscisse() - bottomRight.getAbscisse(),
                this.corner.getOrdonnee() - bottomRight.getOrdonnee()));
        return this;
    }

    /**
     * Names each cell by the letter of its column and the number of its line.
     */
    public void makeKey() {
        final int nbrColumn = getNbrColumn();
        for (final ArrayCell2DDesign cell : getCells()) {
            cell.setKey(getColumnName(cell.getPosXStart(nbrColumn)) + (cell.getPosYStart(nbrColumn) + 1));
        }
    }

    /** {@inheritDoc} */
    @Override
    public Cartouche2DDesign translation(final double dX, final double dY) {
        final Cartouche2DDesign copy = (Cartouche2DDesign) super.translation(dX, dY);
        copy.corner = this.corner.translation(dX, dY);
        return copy;
    }

    /** {@inheritDoc} */
    @Override
    public Cartouche2DDesign clone() {
        return (Cartouche2DDesign) super.clone();
    }

    /**
     * @param col A column, from 0.
     * @return Its name: A to Z, then AA...
     */
    private static String getColumnName(final int col) {
        final char letter = (char) ('A' + col % 26);
        return col < 26 ? String.valueOf(letter) : getColumnName(col / 26 - 1) + letter;
    }
}
