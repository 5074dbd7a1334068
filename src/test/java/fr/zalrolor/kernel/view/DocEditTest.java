/*
 * Tests editing on a fixed drawing of three segments. It covers mouse and box selection, delete
 * and magic delete, grouping and ordering, undo and redo, line styles, the popup menus, and saving
 * and reopening. draw() empties the document before each test and draws the segments one at a
 * time, at y = 100, 120 and 140. So the element list starts in that order. elements() reads the
 * document's list on the event thread.
 */
package fr.zalrolor.kernel.view;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.action.edition.CancelActionListener;
import fr.zalrolor.action.edition.RestoreActionListener;
import fr.zalrolor.action.speed.DeleteActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.tools.SelectionActionListener;
import fr.zalrolor.tools.SelectionToKeepActionListener;
import fr.zalrolor.action.document.GroupDegrouperActionListener;
import fr.zalrolor.action.document.GroupGrouperActionListener;
import fr.zalrolor.action.document.OrderDownActionListener;
import fr.zalrolor.action.document.OrderTopActionListener;
import fr.zalrolor.action.speed.DeleteMagicActionListener;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.dialog.specific.LinesDialog;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.selection.Group2DDesign;

import java.awt.Color;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Editing a drawing in its view: selection, delete, undo and redo, the popup menu.
 */
class DocEditTest extends Fixture {

    /** Three horizontal segments at y = 100, 120, 140, drawn in one step each. */
    @BeforeEach
    void draw() throws Exception {
        empty();
        for (int i = 0; i < 3; i++) {
            // Each segment is drawn between addAction and endRestore, both run on the event
            // thread.
            edt(() -> ctrl.addAction());
            segments(50, 100 + 20 * i, 150, 100 + 20 * i);
            edt(() -> ctrl.endRestore());
        }
    }

    private static List<AbstractElementDesign<?>> elements() throws Exception {
        return edt(() -> ctrl.getDocActif().getListElement());
    }

    @Test
    void selectDeleteUndoRedo() throws Exception {
        run(new SelectionActionListener(frame, ctrl));
        // A click half a unit from the y = 120 segment selects only that one, element 1.
        click(view, 100, 120.5);
        assertEquals(1, view.getSelectedList().size());
        assertEquals(elements().get(1), view.getSelectedList().get(0));
        // The box from (40, 150) to (160, 110) encloses the y = 120 and y = 140 segments but not y
        // = 100. So two are selected, and deleting them leaves one.
        drag(view, MouseEvent.BUTTON1, 40, 150, 160, 110);
        assertEquals(2, view.getSelectedList().size());
        run(new DeleteActionListener(frame, ctrl));
        assertEquals(1, elements().size());
        // One cancel brings back both deleted segments, and restore deletes them again.
        run(new CancelActionListener(frame, ctrl));
        assertEquals(3, elements().size());
        run(new RestoreActionListener(frame, ctrl));
        assertEquals(1, elements().size());
        // With nothing selected, the delete tool deletes the element clicked; a click on nothing deletes nothing.
        final AbstractElementDesign<?> last = elements().get(0);
        run(new DeleteActionListener(frame, ctrl));
        // Only the y = 100 segment is left, and (100, 130) is 30 away from it. So this click
        // deletes nothing, while the next one, on the segment, deletes it.
        click(view, 100, 130);
        assertEquals(List.of(last), elements());
        click(view, 100, 100);
        assertTrue(elements().isEmpty());
    }

    @Test
    void popupDelete() throws Exception {
        final AbstractElementDesign<?> top = elements().get(2);
        // The popup opened on the y = 140 segment deletes that segment only.
        popup(100, 140, "Supprimer");
        assertEquals(2, elements().size());
        assertTrue(!elements().contains(top));
    }

    @Test
    void groupUngroupAndOrder() throws Exception {
        final List<AbstractElementDesign<?>> drawn = elements();
        run(new SelectionActionListener(frame, ctrl));
        // The box from (40, 130) to (160, 90) takes the y = 100 and y = 120 segments. The group
        // holding them, in their former order, ends up last, after the y = 140 segment.
        drag(view, MouseEvent.BUTTON1, 40, 130, 160, 90);
        run(new GroupGrouperActionListener(frame, ctrl));
        assertEquals(2, elements().size());
        final AbstractElementDesign<?> group = elements().get(1);
        assertEquals(List.of(drawn.get(0), drawn.get(1)), group.getObj());
        // A click on one of its lines selects the whole group.
        click(view, 60, 100);
        assertEquals(List.of(group), view.getSelectedList());
        // Order down moves the group from last to first, and order top moves it back. Ungrouping
        // then puts its members where the group stood, after the y = 140 segment.
        run(new OrderDownActionListener(frame, ctrl));
        assertEquals(List.of(group, drawn.get(2)), elements());
        run(new OrderTopActionListener(frame, ctrl));
        assertEquals(List.of(drawn.get(2), group), elements());
        run(new GroupDegrouperActionListener(frame, ctrl));
        assertEquals(List.of(drawn.get(2), drawn.get(0), drawn.get(1)), elements());
        // Each action is one undo step: back to the group, then before the orders, then the lines.
        run(new CancelActionListener(frame, ctrl));
        assertEquals(List.of(drawn.get(2), group), elements());
        run(new CancelActionListener(frame, ctrl));
        run(new CancelActionListener(frame, ctrl));
        run(new CancelActionListener(frame, ctrl));
        assertEquals(drawn, elements());
    }

    @Test
    void groupOfOneElementIsNoGroup() throws Exception {
        run(new SelectionActionListener(frame, ctrl));
        click(view, 100, 140);
        // With a single element selected, grouping changes nothing: the three segments stay and no
        // Group2DDesign appears.
        run(new GroupGrouperActionListener(frame, ctrl));
        assertEquals(3, elements().size());
        assertTrue(elements().stream().noneMatch(e -> e instanceof Group2DDesign));
    }

    @Test
    void magicDeleteErasesThePieceBetweenCuts() throws Exception {
        // The vertical segment x = 100, from y = 90 to y = 150, cuts all three. The click at (130,
        // 120) erases the right piece of the y = 120 segment. Its left piece, from x = 50 to x =
        // 100, is added last, so the count stays at 4.
        segments(100, 90, 100, 150);
        run(new DeleteMagicActionListener(frame, ctrl));
        click(view, 130, 120);
        final List<AbstractElementDesign<?>> after = elements();
        assertEquals(4, after.size());
        final Segment2D left = (Segment2D) after.get(3).getObj();
        assertEquals(50, Math.min(left.getFirstPoint().getAbscisse(), left.getSecondPoint().getAbscisse()), 1e-6);
        assertEquals(100, Math.max(left.getFirstPoint().getAbscisse(), left.getSecondPoint().getAbscisse()), 1e-6);
        assertEquals(120, left.getFirstPoint().getOrdonnee(), 1e-6);
    }

    @Test
    void lineStyleAndColourAppliedToSelectionAndNextLines() throws Exception {
        run(new SelectionActionListener(frame, ctrl));
        click(view, 100, 100);
        // The predicate accepts anything, so the first ComboBoxLines found in the frame is used.
        final ComboBoxLines combo = edt(() -> Gui.find(frame.getContentPane(), ComboBoxLines.class, c -> true));
        // A new red line made in the lines dialog.
        SwingUtilities.invokeLater(() -> new LinesDialog(frame, ctrl.getDocActif().getNewLine(), combo,
                ctrl.getResolution()).setVisible(true));
        final LinesDialog dialog = Gui.waitWindow(LinesDialog.class);
        edt(() -> {
            final List<JTextField> fields = new java.util.ArrayList<>();
            // ArrayList.add returns true, so the predicate returns false for every field. No field
            // matches, and the search collects each text field in the order it meets them.
            Gui.find(dialog.getContentPane(), JTextField.class, f -> !fields.add(f));
            fields.get(0).setText("Rouge 1 mm");
            fields.get(1).setText("1");
        });
        // The button without text opens the colour chooser, which also blocks. So it is clicked
        // from the event queue, and the chooser is awaited as the next JDialog.
        SwingUtilities.invokeLater(() -> Gui.find(dialog.getContentPane(), JButton.class,
                b -> b.getText() == null || b.getText().isEmpty()).doClick());
        final JDialog chooser = Gui.waitWindow(JDialog.class);
        edt(() -> Gui.find(chooser.getContentPane(), JColorChooser.class, c -> true).setColor(Color.RED));
        Gui.click(chooser.getContentPane(), "OK");
        Gui.click(dialog.getContentPane(), "OK");
        Gui.waitUntil(() -> !dialog.isShowing());
        // The selected y = 100 segment takes the new style while the others keep the default. The
        // new line also becomes the document's selected line.
        final AbstractLineDesign<?> styled = (AbstractLineDesign<?>) elements().get(0);
        assertEquals("Rouge 1 mm", styled.getDefLine().getName());
        assertEquals(Color.RED, styled.getDefLine().getColor());
        assertEquals(List.of(styled), view.getSelectedList());
        assertEquals("Continu 0,70 mm", ((AbstractLineDesign<?>) elements().get(1)).getDefLine().getName());
        assertEquals("Rouge 1 mm", edt(() -> ctrl.getDocActif().getLineSelected().getName()));
        // One undo step gives the line its former style back.
        run(new CancelActionListener(frame, ctrl));
        assertEquals("Continu 0,70 mm", ((AbstractLineDesign<?>) elements().get(0)).getDefLine().getName());
    }

    @Test
    void undoWithNothingToUndoIsLogged() throws Exception {
        // Cancelling until the document throws empties the history, so the cancel action below has
        // nothing left to undo and must log instead. Any exception ends the loop.
        edt(() -> {
            while (true) {
                try {
                    ctrl.getDocActif().cancel();
                } catch (final Exception e) {
                    break;
                }
            }
        });
        run(new CancelActionListener(frame, ctrl));
        assertTrue(log().trim().endsWith("Impossible d\u2019annuler davantage d\u2019actions."));
    }

    @Test
    void groupFromThePopupSavedReopenedAndUngrouped() throws Exception {
        final List<AbstractElementDesign<?>> drawn = elements();
        run(new SelectionActionListener(frame, ctrl));
        // The box selects the y = 120 and y = 140 segments. Opened on one of them, the popup's
        // group item groups both.
        drag(view, MouseEvent.BUTTON1, 40, 150, 160, 110);
        // The popup menu opened on an element of a selection of several groups the selection.
        popup(100, 120, "Grouper");
        assertEquals(2, elements().size());
        // After reopen(), the group again comes last with its two members. Its second member has
        // the same first point as the y = 140 segment.
        final List<AbstractElementDesign<?>> loaded = reopen().getListElement();
        assertEquals(2, loaded.size());
        final Group2DDesign group = (Group2DDesign) loaded.get(1);
        assertEquals(2, group.getObj().size());
        assertEquals(((Segment2D) drawn.get(2).getObj()).getFirstPoint(),
                ((Segment2D) group.getObj().get(1).getObj()).getFirstPoint());
        // The popup menu of the group: common items, and its ungroup item separates it.
        final JPopupMenu menu = popupMenu(100, 140);
        final List<String> items = edt(() -> {
            final List<String> texts = new java.util.ArrayList<>();
            for (final java.awt.Component c : menu.getComponents()) {
                texts.add(((JMenuItem) c).getText());
            }
            return texts;
        });
        assertEquals(List.of("Supprimer", "Grouper", "D\u00e9grouper", "Dupliquer"), items.subList(0, 4));
        // Ungrouping the reloaded group gives elements equal to the three drawn segments, in
        // drawing order.
        edt(() -> Gui.find(menu, JMenuItem.class, b -> "D\u00e9grouper".equals(b.getText())).doClick());
        assertEquals(List.of(drawn.get(0), drawn.get(1), drawn.get(2)), elements());
    }

    @Test
    void selectionToKeepReplacesTheSelectionAndLeavesTheAction() throws Exception {
        // The selection action stays current while the keep tool runs. initList replaces the
        // view's selection with the given list and leaves the selection action in charge.
        final SelectionActionListener selection = new SelectionActionListener(frame, ctrl);
        run(selection);
        click(view, 100, 100);
        final SelectionToKeepActionListener keep = new SelectionToKeepActionListener(frame, ctrl);
        run(keep);
        final AbstractElementDesign<?> third = elements().get(2);
        edt(() -> keep.initList(List.of(third)));
        assertEquals(List.of(third), view.getSelectedList());
        assertEquals(selection, view.getCurrentAction().getActionListener());
    }
}
