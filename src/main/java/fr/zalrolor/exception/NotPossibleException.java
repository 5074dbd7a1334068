package fr.zalrolor.exception;

/**
 * Exception thrown when an operation cannot be carried out (nothing more to undo, parallel lines
 * without intersection, aligned points...).
 */
public class NotPossibleException extends Exception {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor without message.
     */
    public NotPossibleException() {
        super();
    }

    /**
     * Constructor with a message.
     *
     * @param message The message.
     */
    public NotPossibleException(final String message) {
        super(message);
    }
}
