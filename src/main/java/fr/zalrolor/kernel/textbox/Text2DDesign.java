package fr.zalrolor.kernel.textbox;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A text box of a document: lines of text written from its top-left corner, in a font whose size
 * is in typographic points (1/72 inch) of the document, aligned on the left, centred, on the right
 * or justified in the width of its longest line (or of the cell of a table holding it). The text
 * is typed character by character ({@link #type(char)}).
 */
public class Text2DDesign extends AbstractElementDesign<Point2D> implements Cloneable {

    /**
     * Lines aligned on the left.
     */
    public static final int LEFT = 0;

    /**
     * Lines centred.
     */
    public static final int CENTER = 1;

    /**
     * Lines aligned on the right.
     */
    public static final int RIGHT = 2;

    /**
     * Lines justified: every line but the last fills the width.
     */
    public static final int JUSTIFY = 3;

    /**
     * Millimetres in a typographic point.
     */
    private static final double MM_PER_POINT = 25.4 / 72.0;

    /**
     * The context measuring the texts, in points.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /**
     * The text, its lines separated by a line feed.
     */
    private String text;

    /**
     * The name of the font family.
     */
    private String fontName;

    /**
     * The size of the font, in points.
     */
    private int fontSize;

    /**
     * Bold text.
     */
    private boolean bold;

    /**
     * Italic text.
     */
    private boolean italic;

    /**
     * The alignment: {@link #LEFT}, {@link #CENTER}, {@link #RIGHT} or {@link #JUSTIFY}.
     */
    private int align;

    /**
     * The colour of the texts.
     */
    private static final Color COLOR = Color.BLACK;

    /**
     * Builds an empty text box, in Arial 12 points, black, aligned on the left.
     *
     * @param topLeft The top-left corner.
     */
    public Text2DDesign(final Point2D topLeft) {
        super(topLeft);
        this.text = "";
        this.fontName = "Arial";
        this.fontSize = 12;
    }

    /**
     * @return The text, its lines separated by a line feed.
     */
    public String getText() {
        return this.text;
    }

    /**
     * Types a character: a backspace removes the last character, a line feed or a carriage
     * return begins a new line, other control characters are ignored.
     *
     * @param c The character typed.
     */
    public void type(final char c) {
        if (c == '\b') {
            this.text = this.text.isEmpty() ? this.text : this.text.substring(0, this.text.length() - 1);
        } else if (c == '\n' || c == '\r') {
            this.text += '\n';
        } else if (!Character.isISOControl(c)) {
            this.text += c;
        }
    }

    /**
     * @return <code>true</code> for a bold text.
     */
    public boolean isBold() {
        return this.bold;
    }

    /**
     * @param newBold <code>true</code> for a bold text.
     */
    public void setBold(final boolean newBold) {
        this.bold = newBold;
    }

    /**
     * @return <code>true</code> for an italic text.
     */
    public boolean isItalic() {
        return this.italic;
    }

    /**
     * @param newItalic <code>true</code> for an italic text.
     */
    public void setItalic(final boolean newItalic) {
        this.italic = newItalic;
    }

    /**
     * @return The alignment: {@link #LEFT}, {@link #CENTER}, {@link #RIGHT} or {@link #JUSTIFY}.
     */
    public int getAlign() {
        return this.align;
    }

    /**
     * @param newAlign The alignment: {@link #LEFT}, {@link #CENTER}, {@link #RIGHT} or
     *        {@link #JUSTIFY}.
     */
    public void setAlign(final int newAlign) {
        this.align = newAlign;
    }

    /**
     * @return The name of the font family.
     */
    public String getFontName() {
        return this.fontName;
    }

    /**
     * @param name The name of the font family.
     */
    public void setFontName(final String name) {
        this.fontName = name;
    }

    /**
     * @return The size of the font, in points.
     */
    public int getFontSize() {
        return this.fontSize;
    }

    /**
     * @param size The size of the font, in points.
     */
    public void setFontSize(final int size) {
        this.fontSize = size;
    }

    /**
     * @return The font of the text, its size in points.
     */
    public Font getFont() {
        return new Font(this.fontName, (this.bold ? Font.BOLD : Font.PLAIN) | (this.italic ? Font.ITALIC : Font.PLAIN),
                this.fontSize);
    }

    /**
     * The box of the text: from its corner, as wide as its longest line (half the font size for
     * an empty text) and as high as its lines.
     */
    @Override
    public RectangleClip2D getClipping() {
        final Font font = getFont();
        final String[] lines = this.text.split("\n", -1);
        double width = this.fontSize * MM_PER_POINT / 2;
        for (final String line : lines) {
            width = Math.max(width, getWidth(font, line));
        }
        try {
            return new RectangleClip2D(getObj().getAbscisse(), getObj().getOrdonnee(), width,
                    lines.length * font.getLineMetrics("Ag", CONTEXT).getHeight() * MM_PER_POINT);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void draw(final Graphics2D g, final int state, final Color aColor, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        final RectangleClip2D box = getClipping();
        if (clip != null && !clip.intersects(box)) {
            return;
        }
        drawIn(g, box, getColor(state, aColor, COLOR), info);
        if (handles) {
            drawHandle(g, getObj(), info);
        }
    }

    /**
     * Draws the lines from the top of a box, aligned in its width.
     *
     * @param g The graphics.
     * @param box The box, in document coordinates.
     * @param aColor The colour, or <code>null</code> for the colour of the text.
     * @param info The conversion from the document to the screen.
     */
    public void drawIn(final Graphics2D g, final RectangleClip2D box, final Color aColor, final DocVisuInfo info) {
        final Font font = getFont();
        final LineMetrics metrics = font.getLineMetrics("Ag", CONTEXT);
        final Font oldFont = g.getFont();
        final Color oldColor = g.getColor();
        g.setFont(font.deriveFont((float) (this.fontSize * MM_PER_POINT * info.getScale())));
        g.setColor(aColor == null ? COLOR : aColor);
        final String[] lines = this.text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            final double y = box.getTop() - (metrics.getAscent() + i * metrics.getHeight()) * MM_PER_POINT;
            final double free = box.getWidth() - getWidth(font, lines[i]);
            final String[] words = lines[i].split(" ");
            if (this.align == JUSTIFY && i < lines.length - 1 && words.length > 1) {
                double x = box.getLeft();
                final double gap = (free + (words.length - 1) * getWidth(font, " ")) / (words.length - 1);
                for (final String word : words) {
                    drawString(g, word, x, y, info);
                    x += getWidth(font, word) + gap;
                }
            } else {
                final double shift = this.align == CENTER ? free / 2 : this.align == RIGHT ? free : 0;
                drawString(g, lines[i], box.getLeft() + shift, y, info);
            }
        }
        g.setColor(oldColor);
        g.setFont(oldFont);
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        final Element elt = xml.createElement("text");
        LoaderXmlUtils.savePoint(elt, "", getObj());
        elt.setAttribute("font", this.fontName);
        elt.setAttribute("size", Integer.toString(this.fontSize));
        elt.setAttribute("bold", Boolean.toString(this.bold));
        elt.setAttribute("italic", Boolean.toString(this.italic));
        elt.setAttribute("align", Integer.toString(this.align));
        elt.setTextContent(this.text);
        return elt;
    }

    /**
     * Reads a text written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The text.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Text2DDesign load(final Element elt) throws LoadXmlFileException {
        final Text2DDesign text = new Text2DDesign(LoaderXmlUtils.loadPoint(elt, ""));
        text.text = elt.getTextContent();
        text.fontName = LoaderXmlUtils.loadString(elt, "font", text.fontName);
        text.fontSize = LoaderXmlUtils.loadInt(elt, "size", text.fontSize);
        text.bold = Boolean.parseBoolean(elt.getAttribute("bold"));
        text.italic = Boolean.parseBoolean(elt.getAttribute("italic"));
        text.align = LoaderXmlUtils.loadInt(elt, "align", LEFT);
        return text;
    }

    /** {@inheritDoc} */
    @Override
    public Text2DDesign translation(final double dX, final double dY) {
        final Text2DDesign copy = clone();
        copy.setObj(getObj().translation(dX, dY));
        return copy;
    }

    /**
     * @return A copy of the text box.
     */
    @Override
    public Text2DDesign clone() {
        try {
            return (Text2DDesign) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @param font A font, its size in points.
     * @param s A string.
     * @return The width of the string, in millimetres.
     */
    private static double getWidth(final Font font, final String s) {
        return font.getStringBounds(s, CONTEXT).getWidth() * MM_PER_POINT;
    }

    /**
     * Draws a string from the start of its base line.
     *
     * @param g The graphics.
     * @param s The string.
     * @param x The abscissa of the start of the base line, in the document.
     * @param y The ordinate of the base line, in the document.
     * @param info The conversion from the document to the screen.
     */
    private static void drawString(final Graphics2D g, final String s, final double x, final double y,
                                   final DocVisuInfo info) {
        final java.awt.geom.Point2D.Double screen = info.getPoint(new Point2D(x, y));
        g.drawString(s, (float) screen.getX(), (float) screen.getY());
    }
}
