package fr.zalrolor.kernel.view;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.action.edition.CancelActionListener;
import fr.zalrolor.action.edition.RestoreActionListener;
import fr.zalrolor.action.speed.DeleteActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.ElementDesignList;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.tools.SelectionActionListener;
import fr.zalrolor.tools.SelectionToKeepActionListener;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.action.document.GroupDegrouperActionListener;
import fr.zalrolor.action.document.GroupGrouperActionListener;
import fr.zalrolor.action.document.OrderDownActionListener;
import fr.zalrolor.action.document.OrderTopActionListener;
import fr.zalrolor.action.speed.DeleteMagicActionListener;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.dialog.specific.LinesDialog;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextScrollPane;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.selection.Group2DDesign;
import fr.zalrolor.main.ZalroLorApp;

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
import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Editing a drawing in its view: selection, delete, undo and redo, the popup menu.
 */
class DocEditTest {

    private static DocCtrl ctrl;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    /** Three horizontal segments at y = 100, 120, 140, drawn in one step each. */
    @BeforeEach
    void draw() throws Exception {
        edt(() -> {
            ctrl.deleteList(ctrl.getDocActif().getListElement());
            for (int i = 0; i < 3; i++) {
                final ElementDesignList list = new ElementDesignList();
                try {
                    list.add(new Segment2DDesign(new Segment2D(new Point2D(50, 100 + 20 * i),
                            new Point2D(150, 100 + 20 * i)), DefLineContinuous.LINE_070));
                } catch (final Exception e) {
                    throw new IllegalStateException(e);
                }
                ctrl.addAction();
                ctrl.addList(list, new ErrorList(), true);
                ctrl.endRestore();
            }
        });
    }

    private static List<AbstractElementDesign<?>> elements() throws Exception {
        return edt(() -> ctrl.getDocActif().getListElement());
    }

    /** The popup menu showing. */
    private static JPopupMenu popup() throws Exception {
        Gui.waitUntil(() -> MenuSelectionManager.defaultManager().getSelectedPath().length > 0);
        return edt(() -> (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]);
    }

    @Test
    void selectDeleteUndoRedo() throws Exception {
        final DocView view = Fixture.view();
        edt(() -> new SelectionActionListener(ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null));
        Fixture.click(view, 100, 120.5);
        assertEquals(1, view.getSelectedList().size());
        assertEquals(elements().get(1), view.getSelectedList().get(0));
        Fixture.drag(view, MouseEvent.BUTTON1, 40, 150, 160, 110);
        assertEquals(2, view.getSelectedList().size());
        edt(() -> new DeleteActionListener(ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null));
        assertEquals(1, elements().size());
        edt(() -> new CancelActionListener(ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null));
        assertEquals(3, elements().size());
        edt(() -> new RestoreActionListener(ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null));
        assertEquals(1, elements().size());
        // With nothing selected, the delete tool deletes the element clicked; a click on nothing deletes nothing.
        final AbstractElementDesign<?> last = elements().get(0);
        edt(() -> new DeleteActionListener(ZalroLorSingleton.getInstance().getFrame(), ctrl).actionPerformed(null));
        Fixture.click(view, 100, 130);
        assertEquals(List.of(last), elements());
        Fixture.click(view, 100, 100);
        assertTrue(elements().isEmpty());
    }

    @Test
    void popupDelete() throws Exception {
        final DocView view = Fixture.view();
        final AbstractElementDesign<?> top = elements().get(2);
        Fixture.click(view, MouseEvent.BUTTON3, 100, 140);
        final JPopupMenu menu = popup();
        edt(() -> Gui.find(menu, JMenuItem.class, b -> "Supprimer".equals(b.getText())).doClick());
        assertEquals(2, elements().size());
        assertTrue(!elements().contains(top));
    }

    private static void run(final javax.swing.Action action) throws Exception {
        edt(() -> action.actionPerformed(null));
    }

    private static ZalroLorApp frame() {
        return ZalroLorSingleton.getInstance().getFrame();
    }

    @Test
    void groupUngroupAndOrder() throws Exception {
        final DocView view = Fixture.view();
        final List<AbstractElementDesign<?>> drawn = elements();
        run(new SelectionActionListener(frame(), ctrl));
        Fixture.drag(view, MouseEvent.BUTTON1, 40, 130, 160, 90);
        run(new GroupGrouperActionListener(frame(), ctrl));
        assertEquals(2, elements().size());
        final AbstractElementDesign<?> group = elements().get(1);
        assertEquals(List.of(drawn.get(0), drawn.get(1)), group.getObj());
        // A click on one of its lines selects the whole group.
        Fixture.click(view, 60, 100);
        assertEquals(List.of(group), view.getSelectedList());
        run(new OrderDownActionListener(frame(), ctrl));
        assertEquals(List.of(group, drawn.get(2)), elements());
        run(new OrderTopActionListener(frame(), ctrl));
        assertEquals(List.of(drawn.get(2), group), elements());
        run(new GroupDegrouperActionListener(frame(), ctrl));
        assertEquals(List.of(drawn.get(2), drawn.get(0), drawn.get(1)), elements());
        // Each action is one undo step: back to the group, then before the orders, then the lines.
        run(new CancelActionListener(frame(), ctrl));
        assertEquals(List.of(drawn.get(2), group), elements());
        run(new CancelActionListener(frame(), ctrl));
        run(new CancelActionListener(frame(), ctrl));
        run(new CancelActionListener(frame(), ctrl));
        assertEquals(drawn, elements());
    }

    @Test
    void groupOfOneElementIsNoGroup() throws Exception {
        final DocView view = Fixture.view();
        run(new SelectionActionListener(frame(), ctrl));
        Fixture.click(view, 100, 140);
        run(new GroupGrouperActionListener(frame(), ctrl));
        assertEquals(3, elements().size());
        assertTrue(elements().stream().noneMatch(e -> e instanceof Group2DDesign));
    }

    @Test
    void magicDeleteErasesThePieceBetweenCuts() throws Exception {
        final DocView view = Fixture.view();
        edt(() -> {
            final ElementDesignList list = new ElementDesignList();
            try {
                list.add(new Segment2DDesign(new Segment2D(new Point2D(100, 90), new Point2D(100, 150)),
                        DefLineContinuous.LINE_070));
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
            ctrl.addList(list, new ErrorList(), true);
        });
        run(new DeleteMagicActionListener(frame(), ctrl));
        Fixture.click(view, 130, 120);
        final List<AbstractElementDesign<?>> after = elements();
        assertEquals(4, after.size());
        final Segment2D left = (Segment2D) after.get(3).getObj();
        assertEquals(50, Math.min(left.getFirstPoint().getAbscisse(), left.getSecondPoint().getAbscisse()), 1e-6);
        assertEquals(100, Math.max(left.getFirstPoint().getAbscisse(), left.getSecondPoint().getAbscisse()), 1e-6);
        assertEquals(120, left.getFirstPoint().getOrdonnee(), 1e-6);
    }

    @Test
    void lineStyleAndColourAppliedToSelectionAndNextLines() throws Exception {
        final DocView view = Fixture.view();
        run(new SelectionActionListener(frame(), ctrl));
        Fixture.click(view, 100, 100);
        final ComboBoxLines combo = edt(() -> Gui.find(frame().getContentPane(), ComboBoxLines.class, c -> true));
        // A new red line made in the lines dialog.
        SwingUtilities.invokeLater(() -> new LinesDialog(frame(), ctrl.getDocActif().getNewLine(), combo,
                ctrl.getResolution()).setVisible(true));
        final LinesDialog dialog = Gui.waitWindow(LinesDialog.class);
        edt(() -> {
            final List<JTextField> fields = new java.util.ArrayList<>();
            Gui.find(dialog.getContentPane(), JTextField.class, f -> !fields.add(f));
            fields.get(0).setText("Rouge 1 mm");
            fields.get(1).setText("1");
        });
        SwingUtilities.invokeLater(() -> Gui.find(dialog.getContentPane(), JButton.class,
                b -> b.getText() == null || b.getText().isEmpty()).doClick());
        final JDialog chooser = Gui.waitWindow(JDialog.class);
        edt(() -> Gui.find(chooser.getContentPane(), JColorChooser.class, c -> true).setColor(Color.RED));
        Gui.click(chooser.getContentPane(), "OK");
        Gui.click(dialog.getContentPane(), "OK");
        Gui.waitUntil(() -> !dialog.isShowing());
        final AbstractLineDesign<?> styled = (AbstractLineDesign<?>) elements().get(0);
        assertEquals("Rouge 1 mm", styled.getDefLine().getName());
        assertEquals(Color.RED, styled.getDefLine().getColor());
        assertEquals(List.of(styled), view.getSelectedList());
        assertEquals("Continu 0,70 mm", ((AbstractLineDesign<?>) elements().get(1)).getDefLine().getName());
        assertEquals("Rouge 1 mm", edt(() -> ctrl.getDocActif().getLineSelected().getName()));
        // One undo step gives the line its former style back.
        run(new CancelActionListener(frame(), ctrl));
        assertEquals("Continu 0,70 mm", ((AbstractLineDesign<?>) elements().get(0)).getDefLine().getName());
    }

    @Test
    void undoWithNothingToUndoIsLogged() throws Exception {
        edt(() -> {
            while (true) {
                try {
                    ctrl.getDocActif().cancel();
                } catch (final Exception e) {
                    break;
                }
            }
        });
        run(new CancelActionListener(frame(), ctrl));
        final StyleTextPane log = edt(() -> (StyleTextPane) ((StyleTextScrollPane) ZalroLorSingleton.getInstance()
                .getMessages().getContentPane().getComponent(0)).getViewport().getView());
        assertTrue(edt(() -> log.getText().trim().endsWith("Impossible d\u2019annuler davantage d\u2019actions.")));
    }

    @Test
    void groupFromThePopupSavedReopenedAndUngrouped() throws Exception {
        final DocView view = Fixture.view();
        final List<AbstractElementDesign<?>> drawn = elements();
        run(new SelectionActionListener(frame(), ctrl));
        Fixture.drag(view, MouseEvent.BUTTON1, 40, 150, 160, 110);
        // The popup menu opened on an element of a selection of several groups the selection.
        Fixture.click(view, MouseEvent.BUTTON3, 100, 120);
        final JPopupMenu selectionMenu = popup();
        edt(() -> Gui.find(selectionMenu, JMenuItem.class, b -> "Grouper".equals(b.getText())).doClick());
        assertEquals(2, elements().size());
        final LoaderXmlFile loader = new LoaderXmlFile();
        loader.load(edt(() -> ctrl.getDocActif().save()));
        final List<AbstractElementDesign<?>> loaded = loader.getDoc().getListElement();
        assertEquals(2, loaded.size());
        final Group2DDesign group = (Group2DDesign) loaded.get(1);
        assertEquals(2, group.getObj().size());
        assertEquals(((Segment2D) drawn.get(2).getObj()).getFirstPoint(),
                ((Segment2D) group.getObj().get(1).getObj()).getFirstPoint());
        // The popup menu of the group: common items, and its ungroup item separates it.
        Fixture.click(view, MouseEvent.BUTTON3, 100, 140);
        final JPopupMenu menu = popup();
        final List<String> items = edt(() -> {
            final List<String> texts = new java.util.ArrayList<>();
            for (final java.awt.Component c : menu.getComponents()) {
                texts.add(((JMenuItem) c).getText());
            }
            return texts;
        });
        assertEquals(List.of("Supprimer", "Grouper", "D\u00e9grouper", "Dupliquer"), items.subList(0, 4));
        edt(() -> Gui.find(menu, JMenuItem.class, b -> "D\u00e9grouper".equals(b.getText())).doClick());
        assertEquals(List.of(drawn.get(0), drawn.get(1), drawn.get(2)), elements());
    }

    @Test
    void selectionToKeepReplacesTheSelectionAndLeavesTheAction() throws Exception {
        final DocView view = Fixture.view();
        final SelectionActionListener selection = new SelectionActionListener(frame(), ctrl);
        run(selection);
        Fixture.click(view, 100, 100);
        final SelectionToKeepActionListener keep = new SelectionToKeepActionListener(frame(), ctrl);
        run(keep);
        final AbstractElementDesign<?> third = elements().get(2);
        edt(() -> keep.initList(List.of(third)));
        assertEquals(List.of(third), view.getSelectedList());
        assertEquals(selection, view.getCurrentAction().getActionListener());
    }
}
