package fr.zalrolor;

import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helpers to drive Swing as a user would: run on the event thread, wait for a window, find
 * and click components by their text.
 */
public final class Gui {

    private Gui() {
    }

    /** Runs the code on the event thread (at once when called there) and gives its result. */
    public static <T> T edt(final Callable<T> code) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            return code.call();
        }
        final AtomicReference<T> result = new AtomicReference<>();
        final AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(code.call());
            } catch (final Exception e) {
                error.set(e);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /** Runs the code on the event thread (at once when called there). */
    public static void edt(final Runnable code) throws Exception {
        if (SwingUtilities.isEventDispatchThread()) {
            code.run();
        } else {
            SwingUtilities.invokeAndWait(code);
        }
    }

    /**
     * Runs the code later on the event thread, then waits until the events queued before are
     * handled: the code has run, or it shows a modal dialog (whose loop handles the events).
     */
    public static void later(final Runnable code) throws Exception {
        SwingUtilities.invokeLater(code);
        edt(() -> { });
    }

    /** Waits up to 20 s for a condition, checked on the event thread. */
    public static void waitUntil(final Callable<Boolean> condition) throws Exception {
        final long end = System.currentTimeMillis() + 20000;
        while (!edt(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(100);
        }
    }

    /** Waits for a showing window of the given class. */
    public static <W extends Window> W waitWindow(final Class<W> type) throws Exception {
        return waitWindow(type, w -> true);
    }

    /** Waits for a showing window of the given class that matches. */
    public static <W extends Window> W waitWindow(final Class<W> type, final Predicate<W> test) throws Exception {
        final AtomicReference<W> found = new AtomicReference<>();
        waitUntil(() -> {
            for (final Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && test.test(type.cast(w))) {
                    found.set(type.cast(w));
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    /** The first visible component under the root that matches. */
    public static <C extends Component> C find(final Container root, final Class<C> type, final Predicate<C> test) {
        for (final Component c : root.getComponents()) {
            if (!c.isVisible()) {
                continue;
            }
            if (type.isInstance(c) && test.test(type.cast(c))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                final C inner = find((Container) c, type, test);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Clicks the visible button of this text, on the event thread. */
    public static void click(final Container root, final String text) throws Exception {
        edt(() -> find(root, AbstractButton.class, b -> text.equals(b.getText())).doClick());
    }

    /** Clicks the visible button of this text as {@link #later} does (it may open a modal dialog). */
    public static void press(final Container root, final String text) throws Exception {
        later(() -> find(root, AbstractButton.class, b -> text.equals(b.getText())).doClick());
    }

    /**
     * Waits for a dialog of the class, types the values in its text fields in order and presses
     * the button (later: a value refused opens a modal message).
     */
    public static <W extends Window> W answer(final Class<W> type, final String button, final String... values)
            throws Exception {
        final W dialog = waitWindow(type);
        edt(() -> {
            final List<JTextField> fields = new ArrayList<>();
            find(dialog, JTextField.class, f -> !fields.add(f));
            for (int i = 0; i < values.length; i++) {
                fields.get(i).setText(values[i]);
            }
        });
        press(dialog, button);
        return dialog;
    }

    /** Waits for the message dialog, closes it by its OK and gives its text. */
    public static String message() throws Exception {
        final MessageDialog dialog = waitWindow(MessageDialog.class);
        final StringBuilder text = new StringBuilder();
        edt(() -> find(dialog, JLabel.class, l -> l.getText() != null && text.append(l.getText()) == null));
        click(dialog, "OK");
        waitUntil(() -> !dialog.isShowing());
        return text.toString();
    }

    /** Waits for a file chooser to show, in its dialog. */
    public static JFileChooser chooser() throws Exception {
        return find(waitWindow(JDialog.class, d -> find(d, JFileChooser.class, c -> true) != null),
                JFileChooser.class, c -> true);
    }

    /** The component painted as on the screen, in an image (on the event thread). */
    public static BufferedImage paint(final JComponent component) throws Exception {
        return edt(() -> {
            final BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(),
                    BufferedImage.TYPE_INT_RGB);
            final Graphics g = image.createGraphics();
            component.paint(g);
            g.dispose();
            return image;
        });
    }
}
