package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The line styles of a document, keyed by their names, in the order they were added.
 */
public class ListLine {

    /** The lines by name. */
    private final Map<String, AbstractDefLine> lines = new LinkedHashMap<>();

    /**
     * Adds a line, replacing the line of the same name.
     * @param line the line to add.
     */
    public void addLine(final AbstractDefLine line) {
        lines.put(line.getName(), line);
    }

    /**
     * Returns the line of a name.
     * @param name the name of the line.
     * @return the line, or <code>null</code> if none has this name.
     */
    public AbstractDefLine getLine(final String name) {
        return lines.get(name);
    }

    /**
     * @return the names of the lines, in order (a copy).
     */
    public List<String> getLineNameList() {
        return new ArrayList<>(lines.keySet());
    }
}
