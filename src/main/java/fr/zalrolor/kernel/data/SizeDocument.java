package fr.zalrolor.kernel.data;

import java.util.Objects;

/**
 * A paper format of a document: its name and its size in millimetres, given in portrait
 * (the width is the short side for the ISO formats).
 */
public class SizeDocument {

    /** The ISO A0 format, 841 x 1189 mm. */
    public static final SizeDocument FORMAT_A0 = new SizeDocument("A0", 841., 1189.);

    /** The ISO A1 format, 594 x 841 mm. */
    public static final SizeDocument FORMAT_A1 = new SizeDocument("A1", 594., 841.);

    /** The ISO A2 format, 420 x 594 mm. */
    public static final SizeDocument FORMAT_A2 = new SizeDocument("A2", 420., 594.);

    /** The ISO A3 format, 297 x 420 mm. */
    public static final SizeDocument FORMAT_A3 = new SizeDocument("A3", 297., 420.);

    /** The ISO A4 format, 210 x 297 mm. */
    public static final SizeDocument FORMAT_A4 = new SizeDocument("A4", 210., 297.);

    /** The ISO A5 format, 148 x 210 mm. */
    public static final SizeDocument FORMAT_A5 = new SizeDocument("A5", 148., 210.);

    /** The name of the format, its key in a {@link DocFormatList}. */
    private final String name;

    /** The width in millimetres. */
    private final double width;

    /** The height in millimetres. */
    private final double height;

    /**
     * Creates a format.
     * @param name the name of the format.
     * @param width the width in millimetres.
     * @param height the height in millimetres.
     */
    public SizeDocument(final String name, final double width, final double height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /**
     * @return the name of the format.
     */
    public String getName() {
        return name;
    }

    /**
     * @return the width in millimetres.
     */
    public double getWidth() {
        return width;
    }

    /**
     * @return the height in millimetres.
     */
    public double getHeight() {
        return height;
    }

    /**
     * Two formats are equal when they have the same name and the same dimensions.
     * @param obj the other object.
     * @return <code>true</code> if equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof SizeDocument)) {
            return false;
        }
        final SizeDocument other = (SizeDocument) obj;
        return name.equals(other.name) && Double.compare(width, other.width) == 0
                && Double.compare(height, other.height) == 0;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return Objects.hash(name, width, height);
    }

    /**
     * @return the name of the format, as a list shows it.
     */
    @Override
    public String toString() {
        return name;
    }
}
