package fr.zalrolor;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;

import bibliothek.gui.dock.common.action.predefined.CCloseAction;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorAppMain;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D.Double;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;


/**
 * Test fixture: the program started as a user starts it, its untitled sheet open, and the mouse
 * and keys of a user on a document view.
 */
public final class Fixture {

    /** The configuration file, under the test's home. */
    public static final File CONFIG = new File(System.getProperty("user.home"), ".zalrolor/config.xml");

    private Fixture() {
    }

    /** Closes every window and forgets the running program. */
    public static void stop() throws Exception {
        edt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
        ZalroLorSingleton.setInstance(null);
    }

    /**
     * Starts the program as its main method does, with a configuration at 96 dpi (so no screen
     * wizard), and waits for its main window.
     */
    public static ZalroLorSingleton startProgram() throws Exception {
        stop();
        CONFIG.getParentFile().mkdirs();
        Files.writeString(CONFIG.toPath(), "<config><current-path value=\".\"/><resolution value=\"96\"/></config>");
        ZalroLorAppMain.main(new String[0]);
        waitUntil(() -> ZalroLorSingleton.getInstance() != null && ZalroLorSingleton.getInstance().getFrame() != null
                && ZalroLorSingleton.getInstance().getFrame().isShowing());
        // Without a window manager nothing maximizes the frame: it is given a screen's size.
        edt(() -> {
            ZalroLorSingleton.getInstance().getFrame().setSize(1280, 900);
            ZalroLorSingleton.getInstance().getFrame().validate();
        });
        return ZalroLorSingleton.getInstance();
    }

    /**
     * Starts the program and closes its welcome tab, which opens the untitled A4 landscape sheet.
     *
     * @return the document controller, whose active view is the sheet's view
     */
    public static DocCtrl start() throws Exception {
        final ZalroLorSingleton singleton = startProgram();
        edt(() -> new CCloseAction(singleton.getControl()).close(singleton.getWelcome()));
        waitUntil(() -> singleton.getWithoutTitleDoc() != null
                && singleton.getWithoutTitleDoc().getView().getDocMiddle().getDocClient().getWidth() > 0);
        return singleton.getDocCtrl();
    }

    /** The document view of the untitled sheet. */
    public static DocView view() {
        return ZalroLorSingleton.getInstance().getWithoutTitleDoc().getView();
    }

    /** Where a point of the document (mm) is on the view's screen. */
    public static java.awt.Point screen(final AbstractDocView view, final double x, final double y) {
        final Double p = view.getDocVisuInfo().getPoint(new Point2D(x, y));
        return new java.awt.Point((int) Math.round(p.getX()), (int) Math.round(p.getY()));
    }

    /** A mouse click (press, release, click) of the button at a point of the document (mm). */
    public static void click(final AbstractDocView view, final int button, final double x, final double y) throws Exception {
        final java.awt.Point p = screen(view, x, y);
        mouse(view, MouseEvent.MOUSE_PRESSED, button, p);
        mouse(view, MouseEvent.MOUSE_RELEASED, button, p);
        mouse(view, MouseEvent.MOUSE_CLICKED, button, p);
    }

    /** A left click at a point of the document (mm). */
    public static void click(final AbstractDocView view, final double x, final double y) throws Exception {
        click(view, MouseEvent.BUTTON1, x, y);
    }

    /** A drag of the button from one point of the document to another (mm). */
    public static void drag(final AbstractDocView view, final int button, final double x1, final double y1,
            final double x2, final double y2) throws Exception {
        final java.awt.Point p1 = screen(view, x1, y1);
        final java.awt.Point p2 = screen(view, x2, y2);
        mouse(view, MouseEvent.MOUSE_PRESSED, button, p1);
        mouse(view, MouseEvent.MOUSE_DRAGGED, button, new java.awt.Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2));
        mouse(view, MouseEvent.MOUSE_DRAGGED, button, p2);
        mouse(view, MouseEvent.MOUSE_RELEASED, button, p2);
    }

    /** The mouse moved over a point of the document (mm). */
    public static void move(final AbstractDocView view, final double x, final double y) throws Exception {
        mouse(view, MouseEvent.MOUSE_MOVED, MouseEvent.NOBUTTON, screen(view, x, y));
    }

    /** A key pressed then released on the view. */
    public static void key(final AbstractDocView view, final int keyCode) throws Exception {
        final DocClient client = view.getDocMiddle().getDocClient();
        edt(() -> {
            client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, keyCode,
                    KeyEvent.CHAR_UNDEFINED));
            client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode,
                    KeyEvent.CHAR_UNDEFINED));
        });
    }

    private static void mouse(final AbstractDocView view, final int id, final int button, final java.awt.Point p)
            throws Exception {
        final DocClient client = view.getDocMiddle().getDocClient();
        final int mask = button == MouseEvent.BUTTON3 ? MouseEvent.BUTTON3_DOWN_MASK
                : button == MouseEvent.BUTTON1 ? MouseEvent.BUTTON1_DOWN_MASK : 0;
        edt(() -> client.dispatchEvent(new MouseEvent(client, id, System.currentTimeMillis(),
                id == MouseEvent.MOUSE_RELEASED || id == MouseEvent.MOUSE_CLICKED ? 0 : mask, p.x, p.y, 1,
                button == MouseEvent.BUTTON3 && id == MouseEvent.MOUSE_RELEASED, button)));
    }
}
