package fr.zalrolor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Test helpers to drive Swing as a user would: run on the event thread, wait for a window, find
 * and click components by their text.
 */
public final class Gui {

    private Gui() {
    }

    /** Runs the code on the event thread and gives its result. */
    public static <T> T edt(final Callable<T> code) throws Exception {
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

    /** Runs the code on the event thread. */
    public static void edt(final Runnable code) throws Exception {
        SwingUtilities.invokeAndWait(code);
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
        final AtomicReference<W> found = new AtomicReference<>();
        waitUntil(() -> {
            for (final Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing()) {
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
}
