package fr.zalrolor.kernel.loader;

/**
 * Raised when a file cannot be read as a ZalroLor drawing or configuration. Its message, in
 * French, tells the user what is wrong.
 */
public class LoadXmlFileException extends Exception {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates the exception.
     * @param message the message for the user.
     */
    public LoadXmlFileException(final String message) {
        super(message);
    }

    /**
     * Creates the exception from the error that caused it.
     * @param message the message for the user.
     * @param cause the cause.
     */
    public LoadXmlFileException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
