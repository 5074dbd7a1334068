package fr.zalrolor.kernel.data;

/**
 * One message to show in the message area, with the style it is written with
 * ("error", "action", ...).
 */
public class ErrorTrace {

    /** The message. */
    private final String msg;

    /** The style of the message. */
    private final String style;

    /**
     * Creates a trace.
     * @param msg the message.
     * @param style the style of the message.
     */
    public ErrorTrace(final String msg, final String style) {
        this.msg = msg;
        this.style = style;
    }

    /**
     * @return the message.
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @return the style of the message.
     */
    public String getStyle() {
        return style;
    }
}
