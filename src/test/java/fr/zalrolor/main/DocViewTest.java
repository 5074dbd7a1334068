package fr.zalrolor.main;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.action.zoom.CenterActionListener;
import fr.zalrolor.action.zoom.FullScreenActionListener;
import fr.zalrolor.action.zoom.ScaleOneActionListener;
import fr.zalrolor.action.zoom.ZoomActionListener;
import fr.zalrolor.action.zoom.ZoomLessActionListener;
import fr.zalrolor.action.zoom.ZoomMoreActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFormat;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.specific.GridDialog;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.tools.GridActionListener;
import fr.zalrolor.tools.NewViewActionListener;
import fr.zalrolor.tools.PointActionListener;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The view of a drawing: zooms, the wheel, moving the sheet, the grid, a second view, the points.
 */
class DocViewTest {

    private static DocCtrl ctrl;

    private static ZalroLorApp frame;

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
    void scaleOne() throws Exception {
        edt(() -> new ScaleOneActionListener(frame, ctrl, view).actionPerformed(null));
    }

    private static double zoom() throws Exception {
        return edt(() -> view.getDocVisuInfo().getZoomValue());
    }

    /** The document point at the centre of the view's client. */
    private static Point2D center() throws Exception {
        return edt(() -> {
            final DocClient client = view.getDocMiddle().getDocClient();
            return view.getDocVisuInfo().getPoint2D(0, new Point(client.getWidth() / 2, client.getHeight() / 2));
        });
    }

    @Test
    void zoomMoreLessScaleOneCenterFullScreen() throws Exception {
        edt(() -> new ZoomMoreActionListener(frame, ctrl, view).actionPerformed(null));
        assertEquals(1.25, zoom(), 1e-9);
        edt(() -> new ZoomLessActionListener(frame, ctrl, view).actionPerformed(null));
        edt(() -> new ZoomLessActionListener(frame, ctrl, view).actionPerformed(null));
        assertEquals(0.8, zoom(), 1e-9);
        edt(() -> new ScaleOneActionListener(frame, ctrl, view).actionPerformed(null));
        assertEquals(1.0, zoom(), 1e-9);
        edt(() -> view.getDocVisuInfo().moveTo(30, -20));
        edt(() -> new CenterActionListener(frame, ctrl, view).actionPerformed(null));
        assertEquals(0, center().distance(new Point2D(0, 0)), 0.5);
        edt(() -> new FullScreenActionListener(frame, ctrl, view).actionPerformed(null));
        // The whole sheet fits in the client, centred, and fills it in one direction.
        final DocVisuInfo info = view.getDocVisuInfo();
        final DocClient client = view.getDocMiddle().getDocClient();
        final int width = edt(() -> info.getPoints(0, info.getDocDef().getWidth()));
        final int height = edt(() -> info.getPoints(0, info.getDocDef().getHeight()));
        assertTrue(width <= client.getWidth() && height <= client.getHeight());
        assertTrue(width > 0.9 * client.getWidth() || height > 0.9 * client.getHeight());
        assertEquals(0, center().distance(info.getDocDef().getCenter()), 0.5);
    }

    @Test
    void zoomWindow() throws Exception {
        edt(() -> new ZoomActionListener(frame, ctrl, view).actionPerformed(null));
        Fixture.drag(view, MouseEvent.BUTTON1, 10, 30, 50, 10);
        assertTrue(zoom() > 3, "zoom " + zoom());
        assertEquals(0, center().distance(new Point2D(30, 20)), 1);
    }

    @Test
    void wheelZoomsAndSpaceDragMoves() throws Exception {
        final DocClient client = view.getDocMiddle().getDocClient();
        edt(() -> client.dispatchEvent(new MouseWheelEvent(client, MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(),
                0, 100, 100, 0, false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, -1)));
        Gui.waitUntil(() -> Math.abs(view.getDocVisuInfo().getZoomValue() - 1.25) < 1e-9);
        edt(() -> new ScaleOneActionListener(frame, ctrl, view).actionPerformed(null));
        final Point2D before = center();
        edt(() -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                KeyEvent.VK_SPACE, ' ')));
        // The sheet follows the mouse: dragged 40 mm to the right, the view shows what was 40 mm left.
        Fixture.drag(view, MouseEvent.BUTTON1, 0, 0, 40, 0);
        edt(() -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0,
                KeyEvent.VK_SPACE, ' ')));
        assertEquals(before.getAbscisse() - 40, center().getAbscisse(), 0.5);
        assertEquals(before.getOrdonnee(), center().getOrdonnee(), 0.5);
    }

    @Test
    void gridWithTypedStepAndEmptyStepRefused() throws Exception {
        SwingUtilities.invokeLater(() -> new GridActionListener(frame, ctrl, view).actionPerformed(null));
        final GridDialog dialog = Gui.waitWindow(GridDialog.class);
        final JTextField step = edt(() -> Gui.find(dialog.getContentPane(), JTextField.class, f -> true));
        edt(() -> step.setText(""));
        SwingUtilities.invokeLater(() -> Gui.find(dialog.getContentPane(), javax.swing.AbstractButton.class,
                b -> "OK".equals(b.getText())).doClick());
        final MessageDialog message = Gui.waitWindow(MessageDialog.class);
        assertNotNull(edt(() -> Gui.find(message.getContentPane(), JLabel.class,
                l -> "Le pas de la grille doit être un nombre supérieur à zéro.".equals(l.getText()))));
        Gui.click(message.getContentPane(), "OK");
        Gui.click(dialog.getContentPane(), "Afficher la grille");
        edt(() -> step.setText("5"));
        Gui.click(dialog.getContentPane(), "OK");
        Gui.waitUntil(() -> !dialog.isShowing());
        assertTrue(view.getGrid().isVisible());
        assertEquals(5.0, view.getGrid().getValue(), 1e-9);
        assertEquals(5.0, ZalroLorSingleton.getInstance().getGridValue(), 1e-9);
        // The grid is drawn: a point every 5 mm from the centre of the sheet, none between.
        final DocClient client = view.getDocMiddle().getDocClient();
        final BufferedImage image = edt(() -> {
            final BufferedImage img = new BufferedImage(client.getWidth(), client.getHeight(), BufferedImage.TYPE_INT_RGB);
            final Graphics2D g = img.createGraphics();
            client.paint(g);
            g.dispose();
            return img;
        });
        final Point on = Fixture.screen(view, 50, 45);
        final Point off = Fixture.screen(view, 52.5, 45);
        assertEquals(new Color(160, 160, 160).getRGB(), image.getRGB(on.x, on.y));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(off.x, off.y));
    }

    @Test
    void newViewShowsTheSameDrawing() throws Exception {
        final int before = edt(() -> ctrl.getListView(ctrl.getDocActif()).size());
        edt(() -> new NewViewActionListener(frame, ctrl, view).actionPerformed(null));
        Gui.waitUntil(() -> ctrl.getListView(view.getDoc()).size() == before + 1);
        assertTrue(edt(() -> ctrl.getListView(view.getDoc()).stream().allMatch(v -> v.getDoc() == view.getDoc())));
    }

    @Test
    void pointToolShowsAndHidesPoints() throws Exception {
        final boolean shown = view.isDrawPoints();
        edt(() -> new PointActionListener(frame, ctrl, view).actionPerformed(null));
        assertEquals(!shown, view.isDrawPoints());
        edt(() -> new PointActionListener(frame, ctrl, view).actionPerformed(null));
        assertEquals(shown, view.isDrawPoints());
    }

    @Test
    void formatComboChangesTheSheet() throws Exception {
        final ComboBoxFormat combo = edt(() -> Gui.find(frame.getContentPane(), ComboBoxFormat.class, c -> true));
        edt(() -> {
            for (int i = 0; i < combo.getItemCount(); i++) {
                if ("A3".equals(combo.getItemAt(i).getName())) {
                    combo.setSelectedIndex(i);
                }
            }
        });
        assertEquals("A3", edt(() -> ctrl.getDocActif().getDocFormat().getSelectedFormat().getName()));
        assertEquals(420, edt(() -> view.getDocVisuInfo().getDocDef().getWidth()), 1e-6);
    }
}
