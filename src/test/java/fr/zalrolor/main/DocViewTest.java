/*
 * Drives one drawing view through its zoom actions, Ctrl shortcuts, mouse wheel, window and
 * middle-click zooms, space-drag panning, grid dialog, second view, point toggle and format combo,
 * and reads the outcome back from the view's DocVisuInfo. The frame, controller and view are
 * static fields shared by every test, so the view keeps its state from one test to the next. The
 * reset to scale one before each test makes the zoom values checked here independent of test
 * order. The center helper turns the client's middle pixel into a document point, which is how the
 * tests check where the view is looking after it is centred, zoomed or moved.
 */
package fr.zalrolor.main;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.action.zoom.CenterActionListener;
import fr.zalrolor.action.zoom.FullScreenActionListener;
import fr.zalrolor.action.zoom.ScaleOneActionListener;
import fr.zalrolor.action.zoom.ZoomActionListener;
import fr.zalrolor.action.zoom.ZoomLessActionListener;
import fr.zalrolor.action.zoom.ZoomMoreActionListener;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFormat;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.gui.library.standard.dialog.specific.GridDialog;
import fr.zalrolor.gui.library.standard.dialog.specific.NewDialog;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.tools.GridActionListener;
import fr.zalrolor.tools.NewViewActionListener;
import fr.zalrolor.tools.PointActionListener;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.function.IntConsumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The view of a drawing: zooms, the wheel, moving the sheet, the grid, a second view, the points.
 */
class DocViewTest extends Fixture {

    /**
     * Runs before each test. Without it, a test that starts zoomed or moved would break
     * expectations such as 1.25 after one zoom-more step or 4 after a middle click.
     */
    @BeforeEach
    void scaleOne() throws Exception {
        run(new ScaleOneActionListener(frame, ctrl, view));
    }

    private static double zoom() throws Exception {
        // Reads the zoom factor through edt, like every other read of view state in these tests.
        return edt(() -> view.getDocVisuInfo().getZoomValue());
    }

    /** The document point at the centre of the view's client. */
    private static Point2D center() throws Exception {
        return edt(() -> {
            final DocClient client = view.getDocMiddle().getDocClient();
            // The client size is halved with integer division, so the pixel can sit up to half a
            // pixel off the true middle. The callers' tolerances allow for this.
            return view.getDocVisuInfo().getPoint2D(0, new Point(client.getWidth() / 2, client.getHeight() / 2));
        });
    }

    @Test
    void zoomMoreLessScaleOneCenterFullScreen() throws Exception {
        run(new ZoomMoreActionListener(frame, ctrl, view));
        // One step from scale one gives 1.25. The two steps back then give 1.25 / 1.25 = 1 and 1 /
        // 1.25 = 0.8, so each step multiplies or divides by 1.25.
        assertEquals(1.25, zoom(), 1e-9);
        run(new ZoomLessActionListener(frame, ctrl, view));
        run(new ZoomLessActionListener(frame, ctrl, view));
        assertEquals(0.8, zoom(), 1e-9);
        run(new ScaleOneActionListener(frame, ctrl, view));
        assertEquals(1.0, zoom(), 1e-9);
        // Moves the view away from the origin so the centre action has an offset to undo.
        edt(() -> view.getDocVisuInfo().moveTo(30, -20));
        run(new CenterActionListener(frame, ctrl, view));
        // The centre action brings the document origin (0, 0), not the sheet centre, to the middle
        // of the client.
        assertEquals(0, center().distance(new Point2D(0, 0)), 0.5);
        run(new FullScreenActionListener(frame, ctrl, view));
        // The whole sheet fits in the client, centred, and fills it in one direction.
        final DocVisuInfo info = view.getDocVisuInfo();
        final DocClient client = view.getDocMiddle().getDocClient();
        // getPoints turns a sheet length into screen pixels at the current zoom, so it can be
        // compared with the client's size in pixels.
        final int width = edt(() -> info.getPoints(0, info.getDocDef().getWidth()));
        final int height = edt(() -> info.getPoints(0, info.getDocDef().getHeight()));
        assertTrue(width <= client.getWidth() && height <= client.getHeight());
        // Requires at least 90% of the client to be filled in one direction. Being inside the
        // client alone would also pass a tiny zoom.
        assertTrue(width > 0.9 * client.getWidth() || height > 0.9 * client.getHeight());
        assertEquals(0, center().distance(info.getDocDef().getCenter()), 0.5);
    }

    @Test
    void ctrlMEAndNOverTheSheetAreTheProgramsShortcuts() throws Exception {
        final DocClient client = view.getDocMiddle().getDocClient();
        // Builds a Ctrl+key press and dispatches it straight to the client, the component over the
        // sheet, rather than to the frame.
        final IntConsumer press = code -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, code, KeyEvent.CHAR_UNDEFINED));
        edt(() -> press.accept(KeyEvent.VK_M));
        final double full = zoom();
        run(new FullScreenActionListener(frame, ctrl, view));
        // Ctrl+M is taken to be full screen when running the full-screen action again leaves the
        // zoom unchanged.
        assertEquals(zoom(), full, 1e-9);
        // Guards against a Ctrl+M that did nothing: the zoom starts at 1 from the scale-one reset,
        // so an unchanged zoom would pass the check above.
        assertTrue(full != 1);
        edt(() -> view.getDocVisuInfo().moveTo(30, -20));
        edt(() -> press.accept(KeyEvent.VK_E));
        // Unlike the centre action, Ctrl+E here is expected to centre on the sheet's centre, not
        // on the origin.
        assertEquals(0, center().distance(view.getDocVisuInfo().getDocDef().getCenter()), 0.5);
        // Sent through Gui.later rather than edt because Ctrl+N opens a NewDialog that the test
        // must still answer. Cancelling it leaves no new document behind.
        Gui.later(() -> press.accept(KeyEvent.VK_N));
        Gui.answer(NewDialog.class, "Annuler");
    }

    @Test
    void zoomWindow() throws Exception {
        run(new ZoomActionListener(frame, ctrl, view));
        // A drag from (10, 30) to (50, 10) frames a 40 by 20 window whose centre (30, 20) must
        // become the centre of the view.
        drag(view, MouseEvent.BUTTON1, 10, 30, 50, 10);
        assertTrue(zoom() > 3, "zoom " + zoom());
        assertEquals(0, center().distance(new Point2D(30, 20)), 1);
    }

    @Test
    void middleClickZoomsFourTimesOnThePointClicked() throws Exception {
        click(view, MouseEvent.BUTTON2, 30, 20);
        // Waits because the zoom changes after the click is handled. The value 4 is compared
        // exactly, which means a factor of exactly four from scale one.
        Gui.waitUntil(() -> view.getDocVisuInfo().getZoomValue() == 4);
        assertEquals(0, center().distance(new Point2D(30, 20)), 0.5);
    }

    @Test
    void wheelZoomsAndSpaceDragMoves() throws Exception {
        final DocClient client = view.getDocMiddle().getDocClient();
        // A wheel rotation of -1 at pixel (100, 100) is expected to zoom in by one 1.25 step, the
        // same step as the zoom-more action.
        edt(() -> client.dispatchEvent(new MouseWheelEvent(client, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(),
                0, 100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1)));
        Gui.waitUntil(() -> Math.abs(view.getDocVisuInfo().getZoomValue() - 1.25) < 1e-9);
        // Goes back to scale one so the 40 mm drag moves the view by exactly 40 document units.
        run(new ScaleOneActionListener(frame, ctrl, view));
        final Point2D before = center();
        // Space is held down only for the drag and released right after it, so the drag pans the
        // sheet instead of acting with the current tool.
        edt(() -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_SPACE, ' ')));
        // The sheet follows the mouse: dragged 40 mm to the right, the view shows what was 40 mm left.
        drag(view, MouseEvent.BUTTON1, 0, 0, 40, 0);
        edt(() -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                KeyEvent.VK_SPACE, ' ')));
        assertEquals(before.getAbscisse() - 40, center().getAbscisse(), 0.5);
        // A horizontal drag must leave the ordinate of the centre unchanged.
        assertEquals(before.getOrdonnee(), center().getOrdonnee(), 0.5);
    }

    @Test
    void gridWithTypedStepAndEmptyStepRefused() throws Exception {
        // runLater is used because the grid dialog stays open while Gui.answer fills and confirms
        // it.
        runLater(new GridActionListener(frame, ctrl, view));
        // An empty step is refused with the message below, and the dialog stays open for the
        // second answer.
        final GridDialog dialog = Gui.answer(GridDialog.class, "OK", "");
        assertEquals("Le pas de la grille doit être un nombre supérieur à zéro.", Gui.message());
        // Ticks the show-grid box on the same dialog before the valid step of 5 is given.
        Gui.click(dialog, "Afficher la grille");
        Gui.answer(GridDialog.class, "OK", "5");
        // The grid is only checked once the dialog has closed, which happens after the step is
        // accepted.
        Gui.waitUntil(() -> !dialog.isShowing());
        assertTrue(view.getGrid().isVisible());
        assertEquals(5.0, view.getGrid().getValue(), 1e-9);
        // The step is also kept in the program singleton, beyond this view.
        assertEquals(5.0, ZalroLorSingleton.getInstance().getGridValue(), 1e-9);
        // The grid is drawn: a point every 5 mm from the centre of the sheet, none between.
        final BufferedImage image = Gui.paint(view.getDocMiddle().getDocClient());
        final Point on = screen(view, 50, 45);
        // 52.5 lies halfway between two grid points 5 mm apart, so that pixel must stay paper
        // white, while (50, 45) must carry a grid point.
        final Point off = screen(view, 52.5, 45);
        assertEquals(new Color(160, 160, 160).getRGB(), image.getRGB(on.x, on.y));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(off.x, off.y));
    }

    @Test
    void newViewShowsTheSameDrawing() throws Exception {
        // Counts the views of the active document before a new view is added.
        final int before = edt(() -> ctrl.getListView(ctrl.getDocActif()).size());
        run(new NewViewActionListener(frame, ctrl, view));
        Gui.waitUntil(() -> ctrl.getListView(view.getDoc()).size() == before + 1);
        // Every view in the list must show the very same Document instance, not a copy of it.
        assertTrue(edt(() -> ctrl.getListView(view.getDoc()).stream().allMatch(v -> v.getDoc() == view.getDoc())));
    }

    @Test
    void pointToolShowsAndHidesPoints() throws Exception {
        final boolean shown = view.isDrawPoints();
        run(new PointActionListener(frame, ctrl, view));
        // Each run of the tool inverts the flag, so two runs bring it back to its starting value,
        // whatever that was.
        assertEquals(!shown, view.isDrawPoints());
        run(new PointActionListener(frame, ctrl, view));
        assertEquals(shown, view.isDrawPoints());
    }

    @Test
    void formatComboChangesTheSheet() throws Exception {
        // Takes the first ComboBoxFormat found in the frame's content pane, whatever its name.
        final ComboBoxFormat combo = edt(() -> Gui.find(frame.getContentPane(), ComboBoxFormat.class, c -> true));
        select(combo, "A3");
        assertEquals("A3", edt(() -> ctrl.getDocActif().getDocFormat().getSelectedFormat().getName()));
        // A3 in landscape is 420 mm wide.
        assertEquals(420, edt(() -> view.getDocVisuInfo().getDocDef().getWidth()), 1e-6);
        // In portrait too, the title block stays in the sheet's bottom-right corner.
        edt(() -> ctrl.initOrientation(1));
        select(combo, "A4");
        final RectangleClip2D sheet = edt(() -> view.getDocVisuInfo().getDocDef());
        final RectangleClip2D block = edt(() -> ctrl.getDocActif().getCartouche().getClipping());
        edt(() -> ctrl.initOrientation(2));
        // The title block's bottom-right corner sits 10 mm inside the sheet's: 10 to the left and,
        // with y pointing up, 10 higher.
        assertEquals(sheet.getPointBottomRight().getAbscisse() - 10, block.getPointBottomRight().getAbscisse(), 1e-6);
        assertEquals(sheet.getPointBottomRight().getOrdonnee() + 10, block.getPointBottomRight().getOrdonnee(), 1e-6);
    }

    /**
     * Selects by item name. A name that is not found leaves the selection unchanged, and if
     * several items match, the last one is selected.
     */
    private static void select(final ComboBoxFormat combo, final String name) throws Exception {
        edt(() -> {
            for (int i = 0; i < combo.getItemCount(); i++) {
                if (name.equals(combo.getItemAt(i).getName())) {
                    combo.setSelectedIndex(i);
                }
            }
        });
    }
}
