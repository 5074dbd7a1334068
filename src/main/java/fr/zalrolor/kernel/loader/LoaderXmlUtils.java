package fr.zalrolor.kernel.loader;

import fr.zalrolor.kernel.translation.AbstractTranslation;

import org.w3c.dom.Element;

/**
 * Reads the values of the attributes of an XML element.
 */
public final class LoaderXmlUtils {

    /**
     * No instance.
     */
    private LoaderXmlUtils() {
    }

    /**
     * Reads a text attribute.
     * @param elt the element.
     * @param name the name of the attribute.
     * @param defaultValue the value when the attribute is absent (may be <code>null</code>).
     * @return the value of the attribute, or the default value.
     */
    public static String loadString(final Element elt, final String name, final String defaultValue) {
        return elt.hasAttribute(name) ? elt.getAttribute(name) : defaultValue;
    }

    /**
     * Reads a decimal attribute.
     * @param elt the element.
     * @param name the name of the attribute.
     * @param defaultValue the value when the attribute is absent, or <code>null</code> when the
     *        attribute is required.
     * @return the value of the attribute, or the default value.
     * @throws LoadXmlFileException if the attribute is required and absent, or is not a number.
     */
    public static double loadDouble(final Element elt, final String name, final Double defaultValue)
            throws LoadXmlFileException {
        if (!elt.hasAttribute(name)) {
            if (defaultValue == null) {
                throw badAttribute(elt, name, null);
            }
            return defaultValue;
        }
        try {
            return Double.parseDouble(elt.getAttribute(name));
        } catch (final NumberFormatException e) {
            throw badAttribute(elt, name, e);
        }
    }

    /**
     * @param elt the element.
     * @param name the name of the attribute.
     * @param cause the error met, or <code>null</code>.
     * @return the exception telling the attribute is missing or wrong.
     */
    private static LoadXmlFileException badAttribute(final Element elt, final String name, final Throwable cause) {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        return new LoadXmlFileException(trans.translateStr("Erreur de traitement de l\u2019attribut [") + name
                + trans.translateStr("] de la balise [") + elt.getNodeName() + "]", cause);
    }
}
