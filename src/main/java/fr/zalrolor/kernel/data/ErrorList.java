package fr.zalrolor.kernel.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The messages gathered while a treatment runs (for example adding elements to a document),
 * shown afterwards in the message area.
 */
public class ErrorList {

    /** The traces, in the order they were added. */
    private final List<ErrorTrace> traces = new ArrayList<>();

    /**
     * Adds a message.
     * @param msg the message.
     * @param style the style of the message.
     */
    public void add(final String msg, final String style) {
        traces.add(new ErrorTrace(msg, style));
    }

    /**
     * @return an iterator on the traces, in the order they were added.
     */
    public Iterator<ErrorTrace> getIterator() {
        return traces.iterator();
    }
}
