package fr.zalrolor.exception;

/**
 * Exception thrown when a rectangle would have negative dimensions, or no width or height where
 * that is not allowed.
 */
public class NullRectangle2DException extends Exception {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor without message.
     */
    public NullRectangle2DException() {
        super();
    }

    /**
     * Constructor with a message.
     *
     * @param message The message.
     */
    public NullRectangle2DException(final String message) {
        super(message);
    }
}
