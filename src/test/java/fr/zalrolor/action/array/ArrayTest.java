package fr.zalrolor.action.array;

import static fr.zalrolor.Gui.click;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.find;
import static fr.zalrolor.Gui.waitUntil;
import static fr.zalrolor.Gui.waitWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.text.TextCreateActionListener;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The tables: created with their dialog, their borders, merged cells, cell texts, lines and
 * columns added and deleted from the ribbon and from the popup menu of a cell, saved and reopened.
 * A new table here has its top-left corner at (-100, 60), columns of 25 mm and lines of 8 mm.
 */
class ArrayTest {

    private static final double X0 = -100;
    private static final double Y0 = 60;
    private static final String INTERVAL = "La valeur n\u2019est pas autoris\u00e9e dans l\u2019intervalle ";

    private static DocCtrl ctrl;
    private static JFrame frame;
    private static DocView view;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        frame = ZalroLorSingleton.getInstance().getFrame();
        view = Fixture.view();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    @BeforeEach
    void empty() throws Exception {
        edt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            ctrl.getSelectedList().setSelected(0);
            ctrl.getSelectedList().clear();
            ctrl.deleteList(ctrl.getDocActif().getListElement());
        });
    }

    /** A point in a place of the table: column and line from 0. */
    private static double x(final double col) {
        return X0 + 25 * col + 12.5;
    }

    private static double y(final double line) {
        return Y0 - 8 * line - 4;
    }

    /** A left click, dispatched later on the event thread (it may open a modal dialog). */
    private static void clickLater(final double x, final double y) {
        final java.awt.Point p = Fixture.screen(view, x, y);
        final java.awt.Component client = view.getDocMiddle().getDocClient();
        SwingUtilities.invokeLater(() -> {
            for (final int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                client.dispatchEvent(new MouseEvent(client, id, System.currentTimeMillis(),
                        id == MouseEvent.MOUSE_PRESSED ? MouseEvent.BUTTON1_DOWN_MASK : 0, p.x, p.y, 1, false,
                        MouseEvent.BUTTON1));
            }
        });
    }

    /** Fills the fields of the dialog showing, then presses a button of it. */
    private static AbstractDialog answer(final String button, final String... values) throws Exception {
        final AbstractDialog dialog = waitWindow(AbstractDialog.class);
        edt(() -> {
            final List<JTextField> fields = new ArrayList<>();
            find(dialog.getContentPane(), JTextField.class, f -> !fields.add(f));
            for (int i = 0; i < values.length; i++) {
                fields.get(i).setText(values[i]);
            }
        });
        SwingUtilities.invokeLater(() -> find(dialog.getContentPane(), javax.swing.AbstractButton.class,
                b -> button.equals(b.getText())).doClick());
        return dialog;
    }

    /** Closes the message showing and gives its text. */
    private static String message() throws Exception {
        final MessageDialog dialog = waitWindow(MessageDialog.class);
        final StringBuilder text = new StringBuilder();
        edt(() -> find(dialog.getContentPane(), JLabel.class, l -> l.getText() != null && text.append(l.getText()) == null));
        click(dialog.getContentPane(), "OK");
        waitUntil(() -> !dialog.isShowing());
        return text.toString();
    }

    /** Creates a table with the Tableau tool and its dialog, then selects its cell (0, 0). */
    private static Array2DDesign create(final String columns, final String lines) throws Exception {
        edt(() -> new ArrayCreateActionListener(frame, ctrl).actionPerformed(null));
        clickLater(X0, Y0);
        answer("OK", columns, lines);
        waitUntil(() -> ctrl.getDocActif().getListElement().size() == 1);
        select(0, 0);
        return table();
    }

    /** A right click on a place of the table: it selects the table and the cell, and opens the popup. */
    private static void select(final double col, final double line) throws Exception {
        Fixture.click(view, MouseEvent.BUTTON3, x(col), y(line));
        edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
    }

    /** Selects the cells of a window drawn with the right button, from a place to another. */
    private static void window(final double col1, final double line1, final double col2, final double line2)
            throws Exception {
        Fixture.drag(view, MouseEvent.BUTTON3, x(col1), y(line1), x(col2), y(line2));
    }

    /** The one table of the document. */
    private static Array2DDesign table() throws Exception {
        final List<AbstractElementDesign<?>> list = SwingUtilities.isEventDispatchThread()
                ? ctrl.getDocActif().getListElement() : edt(() -> ctrl.getDocActif().getListElement());
        assertEquals(1, list.size());
        return (Array2DDesign) list.get(0);
    }

    private static int borders(final int col, final int line) throws Exception {
        return table().getCellInside(new Point2D(x(col), y(line))).getBorders();
    }

    private static void run(final Action listener) throws Exception {
        edt(() -> listener.actionPerformed(null));
    }

    /** Runs a listener asking a number in its dialog. */
    private static void ask(final Action listener, final String value) throws Exception {
        SwingUtilities.invokeLater(() -> listener.actionPerformed(null));
        answer("OK", value);
    }

    /** Clicks an item of the popup menu of a place of the table. */
    private static void popup(final double col, final double line, final String sub, final String item) throws Exception {
        final JMenuItem menuItem = fr.zalrolor.text.TextTest.popupItem(view, x(col), y(line), sub, item);
        edt(() -> menuItem.doClick());
    }

    @Test
    void tableCreatedAtTheClickWithTheNumbersOfItsDialog() throws Exception {
        final Array2DDesign table = create("3", "4");
        assertEquals(3, table.getNbrColumn());
        assertEquals(4, table.getNbrLine());
        assertEquals(12, table.getCells().size());
        assertEquals(X0, table.getClipping().getLeft(), 0.2);
        assertEquals(Y0 - 32, table.getClipping().getBottom(), 0.2);
        assertEquals(ArrayCell2DDesign.ALL, borders(2, 3));
    }

    @Test
    void createDialogRefusesZeroAndANonNumberWithItsMessage() throws Exception {
        edt(() -> new ArrayCreateActionListener(frame, ctrl).actionPerformed(null));
        clickLater(X0, Y0);
        final AbstractDialog dialog = answer("OK", "0", "4");
        assertEquals("Nombre de colonnes : la valeur doit \u00eatre un nombre entier sup\u00e9rieur \u00e0 z\u00e9ro.", message());
        answer("OK", "3", "deux");
        assertEquals("Nombre de lignes : la valeur doit \u00eatre un nombre entier sup\u00e9rieur \u00e0 z\u00e9ro.",
                message());
        answer("Annuler");
        waitUntil(() -> !dialog.isShowing());
        assertTrue(edt(() -> ctrl.getDocActif().getListElement()).isEmpty());
    }

    @Test
    void lineAddedAndDeletedFromTheRibbonAtTheNumberAsked() throws Exception {
        create("3", "4");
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
        assertEquals(X0 + 100, table().getClipping().getRight(), 0.2);
        select(0, 0);
        ask(new ArrayColumnDeleteActionListener(frame, ctrl), "4");
        waitUntil(() -> table().getNbrColumn() == 3);
    }

    @Test
    void lineAndColumnDialogsRefuseZeroOrMoreThanTheTableHasAndANonNumber() throws Exception {
        create("3", "4");
        ask(new ArrayColumnDeleteActionListener(frame, ctrl), "0");
        assertEquals(INTERVAL, message());
        select(0, 0);
        ask(new ArrayLineAddActionListener(frame, ctrl), "5");
        assertEquals(INTERVAL, message());
        select(0, 0);
        final Action delete = new ArrayLineDeleteActionListener(frame, ctrl);
        SwingUtilities.invokeLater(() -> delete.actionPerformed(null));
        answer("OK", "une");
        assertEquals("Num\u00e9ro de la ligne : la valeur doit \u00eatre un nombre entier.", message());
        answer("Annuler");
        assertEquals(3, table().getNbrColumn());
        assertEquals(4, table().getNbrLine());
    }

    @Test
    void bordersNoneThenAroundOnTwoByTwoCells() throws Exception {
        create("3", "4");
        window(0.8, 0.8, 1.8, 1.8);
        run(new ArrayBorderNoneActionListener(frame, ctrl));
        assertEquals(0, borders(1, 1));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.BOTTOM, borders(1, 0));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(0, 2));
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
        run(new ArrayBorderBottomActionListener(frame, ctrl));
        run(new ArrayBorderLeftActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(1, 1));
        run(new ArrayBorderRightActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.ALL, borders(1, 1));
        select(2, 1);
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.LEFT, borders(2, 1));
        run(new ArrayBorderAllActionListener(frame, ctrl));
        assertEquals(ArrayCell2DDesign.ALL, borders(2, 1));
    }

    @Test
    void twoCellsMergedKeepTheirTextAndFollowALineAddedAcrossThem() throws Exception {
        create("3", "4");
        edt(() -> new TextCreateActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, x(0), y(2));
        fr.zalrolor.text.TextTest.type(view, "Total");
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
        popup(1, 1, "Bordures", "Aucune");
        assertEquals(0, borders(1, 1));
        popup(1, 1, "Bordures", "En haut");
        popup(1, 1, "Bordures", "\u00c0 gauche");
        assertEquals(ArrayCell2DDesign.TOP | ArrayCell2DDesign.LEFT, borders(1, 1));
        popup(1, 1, "Bordures", "En bas");
        popup(1, 1, "Bordures", "\u00c0 droite");
        assertEquals(ArrayCell2DDesign.ALL, borders(1, 1));
        window(0.8, 0.8, 1.8, 0.8);
        popup(1, 1, "Bordures", "Aucune");
        assertEquals(0, borders(2, 1));
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(0, 1));
        popup(1, 1, "Bordures", "Autour");
        assertEquals(ArrayCell2DDesign.ALL & ~ArrayCell2DDesign.RIGHT, borders(1, 1));
        popup(2, 1, "Bordures", "Toutes");
        assertEquals(ArrayCell2DDesign.ALL, borders(1, 1));
        popup(1, 1, null, "Fusionner les cellules");
        assertEquals(11, table().getCells().size());
    }

    @Test
    void popupTextStyleOfACell() throws Exception {
        create("3", "4");
        edt(() -> new TextCreateActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, x(2), y(0));
        fr.zalrolor.text.TextTest.type(view, "Prix");
        for (final String item : new String[] {"Gras", "Italique", "Centr\u00e9"}) {
            popup(2, 0, "Texte", item);
        }
        final ArrayCell2DDesign cell = table().getCellInside(new Point2D(x(2), y(0)));
        assertTrue(cell.getText().isBold() && cell.getText().isItalic());
        assertEquals(fr.zalrolor.kernel.textbox.Text2DDesign.CENTER, cell.getText().getAlign());
        popup(2, 0, "Texte", "Align\u00e9 \u00e0 droite");
        assertEquals(fr.zalrolor.kernel.textbox.Text2DDesign.RIGHT, table().getCells().get(2).getText().getAlign());
        popup(2, 0, "Texte", "Justifi\u00e9");
        popup(2, 0, "Texte", "Align\u00e9 \u00e0 gauche");
        assertEquals(fr.zalrolor.kernel.textbox.Text2DDesign.LEFT, table().getCells().get(2).getText().getAlign());
        assertEquals(fr.zalrolor.kernel.textbox.Text2DDesign.LEFT, table().getCells().get(1).getText().getAlign());
        assertTrue(!table().getCells().get(1).getText().isBold());
    }

    @Test
    void popupLinesAndColumnsAtTheCellClicked() throws Exception {
        create("3", "4");
        popup(1, 2, "Lignes", "Ins\u00e9rer une ligne");
        assertEquals(5, table().getNbrLine());
        popup(1, 0, "Lignes", "Supprimer la ligne");
        assertEquals(4, table().getNbrLine());
        // The cell (0, 1) is the fourth of 3 columns and 4 lines: with the number of lines in
        // place of the number of columns, its column would be 3, out of the table.
        popup(0, 1, "Colonnes", "Supprimer la colonne");
        assertEquals(2, table().getNbrColumn());
        popup(1, 1, "Colonnes", "Ins\u00e9rer une colonne");
        assertEquals(3, table().getNbrColumn());
        assertEquals(12, table().getCells().size());
    }

    @Test
    void tableWithMergeBordersAndCellTextSavedAndReopenedTheSame() throws Exception {
        create("3", "4");
        edt(() -> new TextCreateActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, x(0), y(0));
        fr.zalrolor.text.TextTest.type(view, "R\u00e9f.\nA");
        popup(0, 0, "Texte", "Gras");
        window(0.8, 0.8, 1.8, 1.8);
        run(new ArrayCellFusionActionListener(frame, ctrl));
        run(new ArrayBorderAroundActionListener(frame, ctrl));
        select(2, 3);
        run(new ArrayBorderNoneActionListener(frame, ctrl));
        final Array2DDesign saved = table();
        final Array2DDesign loaded = (Array2DDesign) fr.zalrolor.text.TextTest.reopen(ctrl).getListElement().get(0);
        final org.w3c.dom.Document xml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .newDocument();
        assertTrue(saved.save(xml).isEqualNode(loaded.save(xml)));
        final ArrayCell2DDesign cell = loaded.getCellInside(new Point2D(x(0), y(0)));
        assertNotNull(cell);
        assertEquals("R\u00e9f.\nA", cell.getText().getText());
        assertTrue(cell.getText().isBold());
        assertEquals(9, loaded.getCells().size());
        assertEquals(0, loaded.getCellInside(new Point2D(x(2), y(3))).getBorders());
    }
}
