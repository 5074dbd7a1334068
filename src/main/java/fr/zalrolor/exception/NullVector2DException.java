package fr.zalrolor.exception;

/**
 * Exception thrown when a vector would be null (both components zero), for example for a segment
 * or a line given by two equal points.
 */
public class NullVector2DException extends Exception {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor without message.
     */
    public NullVector2DException() {
        super();
    }

    /**
     * Constructor with a message.
     *
     * @param message The message.
     */
    public NullVector2DException(final String message) {
        super(message);
    }
}
