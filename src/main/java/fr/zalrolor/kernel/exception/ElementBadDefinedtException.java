package fr.zalrolor.kernel.exception;

/**
 * Exception thrown when an element design cannot be built: its geometry or its line is missing.
 */
public class ElementBadDefinedtException extends Exception {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor with a message.
     *
     * @param message The message.
     */
    public ElementBadDefinedtException(final String message) {
        super(message);
    }
}
