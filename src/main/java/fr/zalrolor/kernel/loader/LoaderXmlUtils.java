package fr.zalrolor.kernel.loader;

import fr.zalrolor.around.Arc2D;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.around.Ellipse2D;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the values of the attributes of an XML element, and writes and reads the points, colours
 * and geometric lines that the elements of a drawing hold.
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
     * Reads a whole number attribute.
     * @param elt the element.
     * @param name the name of the attribute.
     * @param defaultValue the value when the attribute is absent, or <code>null</code> when the
     *        attribute is required.
     * @return the value of the attribute, or the default value.
     * @throws LoadXmlFileException if the attribute is required and absent, or is not a number.
     */
    public static int loadInt(final Element elt, final String name, final Integer defaultValue)
            throws LoadXmlFileException {
        return (int) loadDouble(elt, name, defaultValue == null ? null : defaultValue.doubleValue());
    }

    /**
     * Reads an attribute naming a constant of an enumeration.
     * @param <E> the enumeration.
     * @param elt the element.
     * @param name the name of the attribute.
     * @param type the class of the enumeration.
     * @return the constant.
     * @throws LoadXmlFileException if the attribute is absent or names no constant.
     */
    public static <E extends Enum<E>> E loadEnum(final Element elt, final String name, final Class<E> type)
            throws LoadXmlFileException {
        try {
            return Enum.valueOf(type, elt.getAttribute(name));
        } catch (final IllegalArgumentException e) {
            throw badAttribute(elt, name, e);
        }
    }

    /**
     * Writes a point as the attributes <code>x</code> and <code>y</code> followed by a suffix.
     * @param elt the element.
     * @param suffix the suffix of the attribute names ("" for none).
     * @param point the point.
     */
    public static void savePoint(final Element elt, final String suffix, final Point2D point) {
        elt.setAttribute("x" + suffix, Double.toString(point.getAbscisse()));
        elt.setAttribute("y" + suffix, Double.toString(point.getOrdonnee()));
    }

    /**
     * Reads a point written by {@link #savePoint(Element, String, Point2D)}.
     * @param elt the element.
     * @param suffix the suffix of the attribute names ("" for none).
     * @return the point.
     * @throws LoadXmlFileException if an attribute is absent or is not a number.
     */
    public static Point2D loadPoint(final Element elt, final String suffix) throws LoadXmlFileException {
        return new Point2D(loadDouble(elt, "x" + suffix, null), loadDouble(elt, "y" + suffix, null));
    }

    /**
     * Writes a colour, with its alpha, as 8 hexadecimal digits.
     * @param elt the element.
     * @param name the name of the attribute.
     * @param color the colour.
     */
    public static void saveColor(final Element elt, final String name, final Color color) {
        elt.setAttribute(name, String.format("%08x", color.getRGB()));
    }

    /**
     * Reads a colour written by {@link #saveColor(Element, String, Color)}.
     * @param elt the element.
     * @param name the name of the attribute.
     * @return the colour, or <code>null</code> if the attribute is absent.
     * @throws LoadXmlFileException if the attribute is not a colour.
     */
    public static Color loadColor(final Element elt, final String name) throws LoadXmlFileException {
        if (!elt.hasAttribute(name)) {
            return null;
        }
        try {
            return new Color((int) Long.parseLong(elt.getAttribute(name), 16), true);
        } catch (final NumberFormatException e) {
            throw badAttribute(elt, name, e);
        }
    }

    /**
     * Writes a list of numbers as one attribute, separated by spaces.
     * @param elt the element.
     * @param name the name of the attribute.
     * @param values the numbers.
     */
    public static void saveDoubles(final Element elt, final String name, final List<Double> values) {
        final StringBuilder str = new StringBuilder();
        for (final Double value : values) {
            str.append(str.length() == 0 ? "" : " ").append(value);
        }
        elt.setAttribute(name, str.toString());
    }

    /**
     * Reads a list of numbers written by {@link #saveDoubles(Element, String, List)}.
     * @param elt the element.
     * @param name the name of the attribute.
     * @return the numbers, at least one.
     * @throws LoadXmlFileException if the attribute is absent, empty or holds a word that is not a
     *         number.
     */
    public static List<Double> loadDoubles(final Element elt, final String name) throws LoadXmlFileException {
        final List<Double> values = new ArrayList<>();
        try {
            for (final String word : elt.getAttribute(name).trim().split("\\s+")) {
                values.add(Double.valueOf(word));
            }
        } catch (final NumberFormatException e) {
            throw badAttribute(elt, name, e);
        }
        return values;
    }

    /**
     * Writes a closed geometric line: a <code>circle</code>, an <code>ellipse</code>, or a
     * <code>closeLine</code> holding its extremity lines in order.
     * @param xml the XML document.
     * @param line the closed line.
     * @return the XML element.
     */
    public static Element saveCloseLine(final Document xml, final AbstractCloseLine<?> line) {
        if (line instanceof Circle2D) {
            final Element elt = xml.createElement("circle");
            savePoint(elt, "", ((Circle2D) line).getCenter());
            elt.setAttribute("radius", Double.toString(((Circle2D) line).getRadius()));
            return elt;
        }
        if (line instanceof Ellipse2D) {
            final Ellipse2D ellipse = (Ellipse2D) line;
            final Element elt = xml.createElement("ellipse");
            savePoint(elt, "", ellipse.getCenter());
            elt.setAttribute("a", Double.toString(ellipse.getAxisA()));
            elt.setAttribute("b", Double.toString(ellipse.getAxisB()));
            elt.setAttribute("angle", Double.toString(ellipse.getAngle()));
            return elt;
        }
        final Element elt = xml.createElement("closeLine");
        for (final AbstractExtremityLine<?> part : ((CloseLine2D) line).getLines()) {
            elt.appendChild(saveExtremityLine(xml, part));
        }
        return elt;
    }

    /**
     * Reads a closed geometric line written by {@link #saveCloseLine(Document, AbstractCloseLine)}.
     * @param elt the XML element.
     * @return the closed line.
     * @throws LoadXmlFileException if the element is not a closed line or is wrong.
     */
    public static AbstractCloseLine<?> loadCloseLine(final Element elt) throws LoadXmlFileException {
        if ("circle".equals(elt.getNodeName())) {
            return new Circle2D(loadPoint(elt, ""), loadDouble(elt, "radius", null));
        }
        if ("ellipse".equals(elt.getNodeName())) {
            return new Ellipse2D(loadPoint(elt, ""), loadDouble(elt, "a", null), loadDouble(elt, "b", null),
                    loadDouble(elt, "angle", null));
        }
        if (!"closeLine".equals(elt.getNodeName())) {
            throw badTag(elt);
        }
        final CloseLine2D line = new CloseLine2D();
        for (Node child = elt.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                line.add(loadExtremityLine((Element) child));
            }
        }
        return line;
    }

    /**
     * Writes a geometric line with two ends: an <code>arc</code> (centre, radius, start and extent
     * angles) or a <code>segment</code> from (x1, y1) to (x2, y2).
     * @param xml the XML document.
     * @param line the line.
     * @return the XML element.
     */
    public static Element saveExtremityLine(final Document xml, final AbstractExtremityLine<?> line) {
        if (line instanceof Arc2D) {
            final Arc2D arc = (Arc2D) line;
            final Element elt = xml.createElement("arc");
            savePoint(elt, "", arc.getCenter());
            elt.setAttribute("radius", Double.toString(arc.getRadius()));
            elt.setAttribute("start", Double.toString(arc.getStart()));
            elt.setAttribute("extent", Double.toString(arc.getExtent()));
            return elt;
        }
        final Element elt = xml.createElement("segment");
        savePoint(elt, "1", line.getFirstPoint());
        savePoint(elt, "2", line.getSecondPoint());
        return elt;
    }

    /**
     * Reads a geometric line written by {@link #saveExtremityLine(Document, AbstractExtremityLine)}.
     * @param elt the XML element.
     * @return the line.
     * @throws LoadXmlFileException if the element is not a line or is wrong.
     */
    public static AbstractExtremityLine<?> loadExtremityLine(final Element elt) throws LoadXmlFileException {
        if ("arc".equals(elt.getNodeName())) {
            return new Arc2D(loadPoint(elt, ""), loadDouble(elt, "radius", null), loadDouble(elt, "start", null),
                    loadDouble(elt, "extent", null));
        }
        if (!"segment".equals(elt.getNodeName())) {
            throw badTag(elt);
        }
        return loadSegment(elt);
    }

    /**
     * Reads a segment from the attributes x1, y1, x2, y2.
     * @param elt the XML element.
     * @return the segment.
     * @throws LoadXmlFileException if an attribute is wrong or both ends are the same.
     */
    public static Segment2D loadSegment(final Element elt) throws LoadXmlFileException {
        try {
            return new Segment2D(loadPoint(elt, "1"), loadPoint(elt, "2"));
        } catch (final NullVector2DException e) {
            throw badAttribute(elt, "x2", e);
        }
    }

    /**
     * @param elt an element of an unexpected name.
     * @return the exception telling the element cannot be read.
     */
    static LoadXmlFileException badTag(final Element elt) {
        return new LoadXmlFileException(AbstractTranslation.getInstance().translateStr("Erreur de traitement de la balise [")
                + elt.getNodeName() + "]");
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
