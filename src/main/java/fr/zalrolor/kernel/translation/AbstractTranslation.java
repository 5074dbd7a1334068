package fr.zalrolor.kernel.translation;

/**
 * The translation service of the application: every user string goes through
 * {@link #translateStr(String)}. The French text is the key; no table exists, so the text is
 * returned as it is.
 */
public abstract class AbstractTranslation {

    /**
     * The single instance.
     */
    private static final AbstractTranslation INSTANCE = new AbstractTranslation() {
    };

    /**
     * Builds the translation service.
     */
    protected AbstractTranslation() {
        super();
    }

    /**
     * Gets the translation service.
     *
     * @return the single instance
     */
    public static AbstractTranslation getInstance() {
        return INSTANCE;
    }

    /**
     * Translates a text.
     *
     * @param text the French text
     * @return the translated text (the text itself, no table exists)
     */
    public String translateStr(final String text) {
        return text;
    }
}
