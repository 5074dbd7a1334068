package fr.zalrolor;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;

import bibliothek.gui.dock.common.action.predefined.CCloseAction;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorApp;
import fr.zalrolor.main.ZalroLorAppMain;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D.Double;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuSelectionManager;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.xml.sax.InputSource;

/**
 * Test fixture: the program started as a user starts it, its untitled sheet open, and the mouse
 * and keys of a user on a document view. A test class that extends it has the program started
 * for its tests, and an empty sheet for each.
 */
public class Fixture {

    /** The configuration file, under the test's home. */
    public static final File CONFIG = new File(System.getProperty("user.home"), ".zalrolor/config.xml");

    /** The document controller, whose active view is the sheet's view. */
    protected static DocCtrl ctrl;

    /** The view of the untitled sheet. */
    protected static DocView view;

    /** The main window. */
    protected static ZalroLorApp frame;

    /** The thread of the last click given by {@link #clickLater}. */
    private static Thread clicking;

    /** For the test classes. */
    protected Fixture() {
    }

    /** Starts the program, its untitled sheet open, for the tests of the class. */
    @BeforeAll
    protected static void startSheet() throws Exception {
        ctrl = start();
        view = view();
        frame = frame();
    }

    /** Closes the program after the tests of the class. */
    @AfterAll
    protected static void stopSheet() throws Exception {
        stop();
    }

    /** Each test starts on an empty sheet. */
    @BeforeEach
    protected void emptySheet() throws Exception {
        empty();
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
        return shown();
    }

    /** Waits for the main window of the program started, and gives it a screen's size. */
    public static ZalroLorSingleton shown() throws Exception {
        waitUntil(() -> ZalroLorSingleton.getInstance() != null && frame() != null && frame().isShowing());
        // Without a window manager nothing maximizes the frame: it is given a screen's size.
        edt(() -> {
            frame().setSize(1280, 900);
            frame().validate();
        });
        return ZalroLorSingleton.getInstance();
    }

    /**
     * Starts the program and closes its welcome tab, which opens the untitled A4 landscape sheet.
     *
     * @return the document controller, whose active view is the sheet's view
     */
    public static DocCtrl start() throws Exception {
        startProgram();
        return sheet();
    }

    /**
     * Closes the welcome tab of the program started, which opens the untitled A4 landscape sheet.
     *
     * @return the document controller, whose active view is the sheet's view
     */
    public static DocCtrl sheet() throws Exception {
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        edt(() -> new CCloseAction(singleton.getControl()).close(singleton.getWelcome()));
        waitUntil(() -> singleton.getWithoutTitleDoc() != null
                && singleton.getWithoutTitleDoc().getView().getDocMiddle().getDocClient().getWidth() > 0);
        return singleton.getDocCtrl();
    }

    /** The document view of the untitled sheet. */
    public static DocView view() {
        return ZalroLorSingleton.getInstance().getWithoutTitleDoc().getView();
    }

    /** The main window. */
    public static ZalroLorApp frame() {
        return ZalroLorSingleton.getInstance().getFrame();
    }

    private static DocCtrl ctrl() {
        return ZalroLorSingleton.getInstance().getDocCtrl();
    }

    /** Runs a listener as its ribbon button does, on the event thread. */
    public static void run(final Action listener) throws Exception {
        edt(() -> listener.actionPerformed(null));
    }

    /** Runs a listener that opens a modal dialog: it runs later, see {@link Gui#later}. */
    public static void runLater(final Action listener) throws Exception {
        Gui.later(() -> listener.actionPerformed(null));
    }

    /** Waits for the end of the last click given later: its click event comes after the dialog it opened. */
    private static void clicked() throws InterruptedException {
        if (clicking != null) {
            clicking.join(20000);
        }
    }

    /** Closes a popup menu, ends the running action and empties the selection and the document. */
    public static void empty() throws Exception {
        clicked();
        edt(() -> {
            MenuSelectionManager.defaultManager().clearSelectedPath();
            view().reset();
            ctrl().deleteList(new ArrayList<>(ctrl().getDocActif().getListElement()));
            ctrl().getDocActif().getListPoint().clear();
        });
    }

    /** Puts points in the document (each pair x, y), for the clicks to catch. */
    public static void mark(final double... xy) throws Exception {
        final List<Point2DDesign> list = new ArrayList<>();
        for (int i = 0; i + 1 < xy.length; i += 2) {
            list.add(new Point2DDesign(new Point2D(xy[i], xy[i + 1])));
        }
        edt(() -> ctrl().addPointList(list, new ErrorList()));
    }

    /** Draws segments, each from four numbers x1, y1, x2, y2. */
    public static void segments(final double... xy) throws Exception {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        for (int i = 0; i + 3 < xy.length; i += 4) {
            list.add(new Segment2DDesign(new Segment2D(new Point2D(xy[i], xy[i + 1]),
                    new Point2D(xy[i + 2], xy[i + 3])), DefLineContinuous.LINE_070));
        }
        draw(list);
    }

    /** Adds elements to the active document. */
    public static void draw(final List<? extends AbstractElementDesign<?>> list) throws Exception {
        edt(() -> ctrl().addList(list, new ErrorList(), true));
    }

    /** The elements of the active document of this type, in their order (read on the event thread). */
    public static <T> List<T> elements(final Class<T> type) throws Exception {
        return edt(() -> ctrl().getDocActif().getListElement().stream().filter(type::isInstance).map(type::cast)
                .toList());
    }

    /** Waits until the active document has this number of elements. */
    public static void waitElements(final int count) throws Exception {
        waitUntil(() -> ctrl().getDocActif().getListElement().size() == count);
    }

    /** The geometry of the elements of the active document, in their order. */
    public static List<Object> built() throws Exception {
        return edt(() -> ctrl().getDocActif().getListElement().stream().map(e -> (Object) e.getObj()).toList());
    }

    /** The one element of this type of the active document. */
    public static <T> T only(final Class<T> type) throws Exception {
        final List<T> list = elements(type);
        Assertions.assertEquals(1, list.size());
        return list.get(0);
    }

    /** The text of the messages window (read on the event thread). */
    public static String log() throws Exception {
        return edt(() -> log(ZalroLorSingleton.getInstance().getMessages().getContentPane()));
    }

    private static String log(final Container root) {
        final StringBuilder text = new StringBuilder();
        for (final Component c : root.getComponents()) {
            text.append(c instanceof StyleTextPane ? ((StyleTextPane) c).getText()
                    : c instanceof Container ? log((Container) c) : "");
        }
        return text.toString();
    }

    /** An XML node as a text. */
    public static String text(final org.w3c.dom.Node node) throws Exception {
        final StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }

    /** The active document written as an XML text and read back. */
    public static Document reopen() throws Exception {
        final String xml = text(edt(() -> ctrl().getDocActif().save()));
        final LoaderXmlFile loader = new LoaderXmlFile();
        loader.load(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))));
        return loader.getDoc();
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

    /** Left clicks on the sheet at the points, in turn (each pair x, y in mm). */
    public static void clicks(final double... xy) throws Exception {
        for (int i = 0; i + 1 < xy.length; i += 2) {
            click(view(), xy[i], xy[i + 1]);
        }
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

    /** A left click on the sheet whose treatment opens a modal dialog: it is given from another thread. */
    public static void clickLater(final double x, final double y) throws InterruptedException {
        clicked();
        final DocView view = view();
        clicking = new Thread(() -> {
            try {
                click(view, x, y);
            } catch (final Exception e) {
                throw new IllegalStateException(e);
            }
        });
        clicking.start();
    }

    /** The popup menu opened by a right click at a point of the sheet (mm). */
    public static JPopupMenu popupMenu(final double x, final double y) throws Exception {
        click(view(), MouseEvent.BUTTON3, x, y);
        waitUntil(() -> MenuSelectionManager.defaultManager().getSelectedPath().length > 0);
        return edt(() -> (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0]);
    }

    /**
     * Chooses an item of the popup menu opened by a right click, through its sub-menus; the menu
     * closes and the item is clicked as {@link Gui#later} does.
     */
    public static void popup(final double x, final double y, final String... path) throws Exception {
        final JPopupMenu menu = popupMenu(x, y);
        final JMenuItem item = edt(() -> {
            Container current = menu;
            JMenuItem found = null;
            for (int i = 0; i < path.length; i++) {
                found = null;
                for (final Component c : current.getComponents()) {
                    found = c instanceof JMenuItem && path[i].equals(((JMenuItem) c).getText()) ? (JMenuItem) c : found;
                }
                if (found == null) {
                    throw new AssertionError(path[i] + " not in the popup menu");
                }
                if (found instanceof JMenu) {
                    current = ((JMenu) found).getPopupMenu();
                }
            }
            menu.setVisible(false);
            return found;
        });
        Gui.later(item::doClick);
    }

    /** Types characters on the view, as the keyboard does. */
    public static void type(final AbstractDocView view, final String text) throws Exception {
        final DocClient client = view.getDocMiddle().getDocClient();
        edt(() -> text.chars().forEach(c -> client.dispatchEvent(new KeyEvent(client, KeyEvent.KEY_TYPED,
                System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, (char) c))));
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
