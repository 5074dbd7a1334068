package fr.zalrolor.kernel.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of the paper formats known by the application, keyed by their names. It starts with
 * the ISO formats A0 to A5; the formats of opened documents are added to it.
 */
public class DocFormatList {

    /** The formats, in the order they were added. */
    private final List<SizeDocument> formats = new ArrayList<>();

    /**
     * Creates the list with the formats A0 to A5.
     */
    public DocFormatList() {
        formats.add(SizeDocument.FORMAT_A0);
        formats.add(SizeDocument.FORMAT_A1);
        formats.add(SizeDocument.FORMAT_A2);
        formats.add(SizeDocument.FORMAT_A3);
        formats.add(SizeDocument.FORMAT_A4);
        formats.add(SizeDocument.FORMAT_A5);
    }

    /**
     * Adds a format when no format has its name.
     * @param format the format to add.
     * @return the added format, or <code>null</code> when a format of the same name already
     *         exists (the list is then unchanged).
     */
    public SizeDocument addFormat(final SizeDocument format) {
        if (getFormat(format.getName()) != null) {
            return null;
        }
        formats.add(format);
        return format;
    }

    /**
     * Returns the format of a name.
     * @param name the name of the format.
     * @return the format, or <code>null</code> if none has this name.
     */
    public SizeDocument getFormat(final String name) {
        for (final SizeDocument format : formats) {
            if (format.getName().equals(name)) {
                return format;
            }
        }
        return null;
    }

    /**
     * @return the formats, in order, read-only.
     */
    public List<SizeDocument> getFormats() {
        return Collections.unmodifiableList(formats);
    }
}
