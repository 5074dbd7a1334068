package fr.zalrolor.utils;

/**
 * Unchecked exception for a case the code considers impossible: a checked exception that cannot be
 * thrown in the calling context is wrapped in it, so callers need no throws clause.
 */
public class NeverHappendException extends RuntimeException {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor without message.
     */
    public NeverHappendException() {
        super();
    }

    /**
     * Constructor with a message.
     *
     * @param message The message.
     */
    public NeverHappendException(final String message) {
        super(message);
    }

    /**
     * Constructor wrapping the cause.
     *
     * @param cause The exception that should never have happened.
     */
    public NeverHappendException(final Throwable cause) {
        super(cause);
    }
}
