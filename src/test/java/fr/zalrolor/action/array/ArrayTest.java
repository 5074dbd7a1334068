/*
 * Drives the table tools through the real window and checks the tables they leave in the document.
 * The helper create builds a table through ArrayCreateActionListener and its dialog, then
 * right-clicks its cell (0, 0). Every later action aims at the table through places: x and y turn
 * a column and a line into the middle of that cell. Ribbon listeners and popup items then act on
 * the cell or window last chosen. Tests check cell counts, borders read as bit masks, cell text
 * and style, and whether saving and reopening the table gives the same XML.
 */
package fr.zalrolor.action.array;

import static fr.zalrolor.Gui.answer;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.message;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.text.TextCreateActionListener;

import java.awt.event.MouseEvent;
import java.util.List;
import java.util.stream.IntStream;

import javax.swing.Action;
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

/**
 * The tables: created with their dialog, their borders, merged cells, cell texts, lines and
 * columns added and deleted from the ribbon and from the popup menu of a cell, saved and reopened.
 * A new table here has its top-left corner at (-100, 60), columns of 25 mm and lines of 8 mm.
 */
class ArrayTest extends Fixture {

    /**
     * Both the click of create and the clipping assertions are measured from this corner, so
     * moving it moves every place computed by x and y.
     */
    private static final double X0 = -100;
    private static final double Y0 = 60;
    /**
     * Checked with assertEquals, so the whole message must be exactly this text, including its
     * trailing space.
     */
    private static final String INTERVAL = "La valeur n\u2019est pas autoris\u00e9e dans l\u2019intervalle ";

    /** A point in a place of the table: column and line from 0. */
    private static double x(final double col) {
        // The middle of a column: column 1 gives -100 + 25 + 12.5 = -62.5, inside -75..-50. A
        // fraction moves the point inside the column: 0.8 gives -67.5, still in column 1.
        return X0 + 25 * col + 12.5;
    }

    private static double y(final double line) {
        return Y0 - 8 * line - 4;
    }

    /** Creates a table with the Tableau tool and its dialog, then selects its cell (0, 0). */
    private static Array2DDesign create(final String columns, final String lines) throws Exception {
        // The click is posted with clickLater so that answer can fill the dialog it opens; its two
        // texts go to the columns, then to the lines, as the first test checks with 3 and 4.
        run(new ArrayCreateActionListener(frame, ctrl));
        clickLater(X0, Y0);
        answer(AbstractDialog.class, "OK", columns, lines);
        waitElements(1);
        // Choosing cell (0, 0) here gives the ribbon listeners that tests run next a cell to act
        // on.
        select(0, 0);
        return table();
    }

    /** A right click on a place of the table: it selects the table and the cell, and opens the popup. */
    private static void select(final double col, final double line) throws Exception {
        click(view, MouseEvent.BUTTON3, x(col), y(line));
        // The right click leaves the cell popup open; clearing the menu path on the event thread
        // closes it so the next mouse event reaches the view.
        edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    }

    /** Selects the cells of a window drawn with the right button, from a place to another. */
    private static void window(final double col1, final double line1, final double col2, final double line2)
            throws Exception {
        drag(view, MouseEvent.BUTTON3, x(col1), y(line1), x(col2), y(line2));
    }

    /** The one table of the document. */
    private static Array2DDesign table() throws Exception {
        return only(Array2DDesign.class);
    }

    private static int borders(final int col, final int line) throws Exception {
        // Reads the border bits of the cell under the middle of (col, line); tests compare them
        // with ALL, TOP, BOTTOM, LEFT and RIGHT joined by | and cut by & ~.
        return table().getCellInside(new Point2D(x(col), y(line))).getBorders();
    }

    /** Runs a listener asking a number in its dialog. */
    private static void ask(final Action listener, final String value) throws Exception {
        // Posted with runLater so that answer can type the one number into the dialog and press
        // OK.
        runLater(listener);
        answer(AbstractDialog.class, "OK", value);
    }

    /** Clicks an item of the popup menu of a place of the table. */
    private static void popupOfCell(final double col, final double line, final String... path) throws Exception {
        popup(x(col), y(line), path);
    }

    @Test
    void tableCreatedAtTheClickWithTheNumbersOfItsDialog() throws Exception {
        final Array2DDesign table = create("3", "4");
        assertEquals(3, table.getNbrColumn());
        assertEquals(4, table.getNbrLine());
        // 3 columns by 4 lines give 12 cells when none is merged.
        assertEquals(12, table.getCells().size());
        assertEquals(X0, table.getClipping().getLeft(), 0.2);
        // 4 lines of 8 mm put the bottom 32 below Y0.
        assertEquals(Y0 - 32, table.getClipping().getBottom(), 0.2);
        assertEquals(ArrayCell2DDesign.ALL, borders(2, 3));
    }

    @Test
    void createDialogRefusesZeroAndANonNumberWithItsMessage() throws Exception {
        run(new ArrayCreateActionListener(frame, ctrl));
        clickLater(X0, Y0);
        // A refused value keeps the same dialog open, so it is answered again and finally closed
        // with Annuler; the document must then hold no element.
        final AbstractDialog dialog = answer(AbstractDialog.class, "OK", "0", "4");
        assertEquals("Nombre de colonnes : la valeur doit \u00eatre un nombre entier sup\u00e9rieur \u00e0 z\u00e9ro.", message());
        answer(AbstractDialog.class, "OK", "3", "deux");
        assertEquals("Nombre de lignes : la valeur doit \u00eatre un nombre entier sup\u00e9rieur \u00e0 z\u00e9ro.",
                message());
        answer(AbstractDialog.class, "Annuler");
        waitUntil(() -> !dialog.isShowing());
        assertTrue(edt(() -> ctrl.getDocActif().getListElement()).isEmpty());
    }

    @Test
    void lineAddedAndDeletedFromTheRibbonAtTheNumberAsked() throws Exception {
        create("3", "4");
        // The numbers asked go from 1 to the count: "2" adds a line in a 4-line table, "5" deletes
        // the last of the 5 lines, and a single cancel undoes only that delete.
        ask(new ArrayLineAddActionListener(frame, ctrl), "2");
        waitUntil(() -> table().getNbrLine() == 5);
        select(0, 0);
        ask(new ArrayLineDeleteActionListener(frame, ctrl), "5");
        waitUntil(() -> table().getNbrLine() == 4);
        edt(() -> ctrl.cancel());
        assertEquals(5, table().getNbrLine());
    }

    @Test
    void columnAddedAndDeletedFromTheRibbonAtTheNumberAsked() throws Exception {
        create("3", "4");
        ask(new ArrayColumnAddActionListener(frame, ctrl), "1");
        waitUntil(() -> table().getNbrColumn() == 4);
        // 4 columns of 25 mm put the right edge 100 past X0.
        assertEquals(X0 + 100, table().getClipping().getRight(), 0.2);
        select(0, 0);
        ask(new ArrayColumnDeleteActionListener(frame, ctrl), "4");
        waitUntil(() -> table().getNbrColumn() == 3);
    }

    @Test
    void columnDeletedFromTheApplicationMenu() throws Exception {
        create("3", "4");
        select(0, 0);
        // Walks each primary entry of the application menu and each of its secondary groups to
        // find the entry by its label; get throws if no entry has it. The entry's main listener is
        // run like a ribbon action, and "3" then deletes the last column.
        runLater((Action) frame.getRibbon().getApplicationMenu().getPrimaryEntries().stream().flatMap(List::stream)
                .flatMap(p -> IntStream.range(0, p.getSecondaryGroupCount()).mapToObj(p::getSecondaryGroupEntries))
                .flatMap(List::stream).filter(e -> "Suppression d\u2019une colonne".equals(e.getText())).findFirst()
                .get().getMainActionListener());
        answer(AbstractDialog.class, "OK", "3");
        waitUntil(() -> table().getNbrColumn() == 2);
    }

    @Test
    void lineAndColumnDialogsRefuseZeroOrMoreThanTheTableHasAndANonNumber() throws Exception {
        create("3", "4");
        // "0" for a column and "5" for a line insert in a 4-line table are both refused with the
        // interval message; text gets the integer message, and after the dialog is cancelled the
        // table is still 3 by 4.
        ask(new ArrayColumnDeleteActionListener(frame, ctrl), "0");
        assertEquals(INTERVAL, message());
        select(0, 0);
        ask(new ArrayLineAddActionListener(frame, ctrl), "5");
        assertEquals(INTERVAL, message());
        select(0, 0);
        ask(new ArrayLineDeleteActionListener(frame, ctrl), "une");
        assertEquals("Num\u00e9ro de la ligne : la valeur doit \u00eatre un nombre entier.", message());
        answer(AbstractDialog.class, "Annuler");
        assertEquals(3, table().getNbrColumn());
        assertEquals(4, table().getNbrLine());
    }

    @Test
    void bordersNoneThenAroundOnTwoByTwoCells() throws Exception {
        create("3", "4");
        window(0.8, 0.8, 1.8, 1.8);
        // None on the window (1..2, 1..2) also clears the shared edge in the neighbour outside:
        // (1, 0) loses its bottom and (0, 2) its right.
        run(new ArrayBorderNoneActionListener(frame, ctrl));
        assertEquals(0, borders(1, 1));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.BOTTOM, borders(1, 0));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(0, 2));
        // Around sets only the outer edges of the window, so each corner cell gets its two outer
        // sides.
        run(new ArrayBorderAroundActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.TOP | ArrayCell2DDesign.LEFT, borders(1, 1));
        assertEquals(ArrayCell2DDesign.BOTTOM | ArrayCell2DDesign.RIGHT, borders(2, 2));
    }

    @Test
    void bordersTopBottomLeftRightThenAllOnACell() throws Exception {
        create("3", "4");
        select(1, 1);
        run(new ArrayBorderNoneActionListener(frame, ctrl));
        assertEquals(0, borders(1, 1));
        run(new ArrayBorderTopActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.TOP, borders(1, 1));
        // Each side listener adds its side and keeps the others: top, then bottom and left, leave
        // only right missing.
        run(new ArrayBorderBottomActionListener(frame, ctrl));
        run(new ArrayBorderLeftActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(1, 1));
        run(new ArrayBorderRightActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.ALL, borders(1, 1));
        select(2, 1);
        // Right on (1, 1) did not give (2, 1) back the left side that None took from it; All then
        // does.
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.LEFT, borders(2, 1));
        run(new ArrayBorderAllActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.ALL, borders(2, 1));
    }

    @Test
    void twoCellsMergedKeepTheirTextAndFollowALineAddedAcrossThem() throws Exception {
        create("3", "4");
        run(new TextCreateActionListener(frame, ctrl));
        click(view, x(0), y(2));
        type(view, "Total");
        // Both x places are in column 0, so the window is cells (0, 1) and (0, 2); merging them
        // leaves 12 - 1 = 11 cells, and the merged cell keeps the text of (0, 2).
        window(0.1, 0.8, 0.3, 1.8);
        run(new ArrayCellFusionActionListener(frame, ctrl));
        final ArrayCell2DDesign merged = table().getCellInside(new Point2D(x(0), y(1)));
        assertEquals(11, table().getCells().size());
        assertSame(merged, table().getCellInside(new Point2D(x(0), y(2))));
        assertEquals("Total", merged.getText().getText());
        select(0, 3);
        ask(new ArrayLineAddActionListener(frame, ctrl), "3");
        waitUntil(() -> table().getNbrLine() == 5);
        assertSame(table().getCellInside(new Point2D(x(0), y(1))), table().getCellInside(new Point2D(x(0), y(3))));
        assertEquals(13, table().getCells().size());
    }

    @Test
    void popupBordersAndMergeActOnTheCellsChosen() throws Exception {
        create("3", "4");
        popupOfCell(1, 1, "Bordures", "Aucune");
        assertEquals(0, borders(1, 1));
        popupOfCell(1, 1, "Bordures", "En haut");
        popupOfCell(1, 1, "Bordures", "\u00c0 gauche");
        // Popup side items add to the sides already set, like the ribbon ones.
        assertEquals(ArrayCell2DDesign.TOP | ArrayCell2DDesign.LEFT, borders(1, 1));
        popupOfCell(1, 1, "Bordures", "En bas");
        popupOfCell(1, 1, "Bordures", "\u00c0 droite");
        assertEquals(ArrayCell2DDesign.ALL, borders(1, 1));
        // The window takes (1, 1) and (2, 1) and stays chosen: the popups that follow act on both
        // cells, whichever of them is clicked.
        window(0.8, 0.8, 1.8, 0.8);
        popupOfCell(1, 1, "Bordures", "Aucune");
        assertEquals(0, borders(2, 1));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(0, 1));
        popupOfCell(1, 1, "Bordures", "Autour");
        // Around the two-cell window gives (1, 1) its top, bottom and left, not the right shared
        // with (2, 1).
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(1, 1));
        popupOfCell(2, 1, "Bordures", "Toutes");
        assertEquals(ArrayCell2DDesign.ALL, borders(1, 1));
        popupOfCell(1, 1, "Fusionner les cellules");
        assertEquals(11, table().getCells().size());
    }

    @Test
    void popupTextStyleOfACell() throws Exception {
        create("3", "4");
        run(new TextCreateActionListener(frame, ctrl));
        click(view, x(2), y(0));
        type(view, "Prix");
        // The style items go one after another to the same cell; each must leave the earlier ones
        // in place, as the next asserts show.
        for (final String item : new String[] {"Gras", "Italique", "Centr\u00e9"}) {
            popupOfCell(2, 0, "Texte", item);
        }
        final ArrayCell2DDesign cell = table().getCellInside(new Point2D(x(2), y(0)));
        assertTrue(cell.getText().isBold() && cell.getText().isItalic());
        assertEquals(Text2DDesign.CENTER, cell.getText().getAlign());
        popupOfCell(2, 0, "Texte", "Align\u00e9 \u00e0 droite");
        // Cells are listed line by line, so index 2 is (2, 0) and index 1 is (1, 0), which keeps
        // its left alignment and no bold: the popup styles only the clicked cell.
        assertEquals(Text2DDesign.RIGHT, table().getCells().get(2).getText().getAlign());
        popupOfCell(2, 0, "Texte", "Justifi\u00e9");
        popupOfCell(2, 0, "Texte", "Align\u00e9 \u00e0 gauche");
        assertEquals(Text2DDesign.LEFT, table().getCells().get(2).getText().getAlign());
        assertEquals(Text2DDesign.LEFT, table().getCells().get(1).getText().getAlign());
        assertTrue(!table().getCells().get(1).getText().isBold());
    }

    @Test
    void popupLinesAndColumnsAtTheCellClicked() throws Exception {
        create("3", "4");
        popupOfCell(1, 2, "Lignes", "Ins\u00e9rer une ligne");
        assertEquals(5, table().getNbrLine());
        popupOfCell(1, 0, "Lignes", "Supprimer la ligne");
        assertEquals(4, table().getNbrLine());
        // The cell (0, 1) is the fourth of 3 columns and 4 lines: with the number of lines in
        // place of the number of columns, its column would be 3, out of the table.
        popupOfCell(0, 1, "Colonnes", "Supprimer la colonne");
        assertEquals(2, table().getNbrColumn());
        // The column deleted from (0, 1) leaves 2; inserting one at (1, 1) gives back 3 columns of
        // 4 lines, 12 cells.
        popupOfCell(1, 1, "Colonnes", "Ins\u00e9rer une colonne");
        assertEquals(3, table().getNbrColumn());
        assertEquals(12, table().getCells().size());
    }

    @Test
    void tableWithMergeBordersAndCellTextSavedAndReopenedTheSame() throws Exception {
        create("3", "4");
        run(new TextCreateActionListener(frame, ctrl));
        click(view, x(0), y(0));
        // A text on two lines, then bold, checks that the line break and the style both come back
        // after reopening.
        type(view, "R\u00e9f.\nA");
        popupOfCell(0, 0, "Texte", "Gras");
        window(0.8, 0.8, 1.8, 1.8);
        run(new ArrayCellFusionActionListener(frame, ctrl));
        run(new ArrayBorderAroundActionListener(frame, ctrl));
        select(2, 3);
        run(new ArrayBorderNoneActionListener(frame, ctrl));
        final Array2DDesign saved = table();
        // The reopened document has only this table, so it is its first element.
        final Array2DDesign loaded = (Array2DDesign) reopen().getListElement().get(0);
        final org.w3c.dom.Document xml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .newDocument();
        // Both tables are written into the same empty XML document and compared node by node with
        // isEqualNode.
        assertTrue(saved.save(xml).isEqualNode(loaded.save(xml)));
        final ArrayCell2DDesign cell = loaded.getCellInside(new Point2D(x(0), y(0)));
        assertNotNull(cell);
        assertEquals("R\u00e9f.\nA", cell.getText().getText());
        assertTrue(cell.getText().isBold());
        // Four cells merged into one leave 12 - 3 = 9.
        assertEquals(9, loaded.getCells().size());
        assertEquals(0, loaded.getCellInside(new Point2D(x(2), y(3))).getBorders());
    }
}
