package fr.zalrolor.kernel.textbox;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * A text of a document, written on one line from its point (the start of its base line); its
 * size is in typographic points (1/72 inch) of the document.
 */
public class Text2DDesign extends AbstractElementDesign<Point2D> {

    /**
     * Millimetres per typographic point.
     */
    private static final double MM_PER_POINT = 25.4 / 72.0;

    /**
     * The context to measure a text.
     */
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    /**
     * The text.
     */
    private final String text;

    /**
     * The font, its size in typographic points.
     */
    private final Font font;

    /**
     * The colour.
     */
    private final Color color;

    /**
     * Constructor.
     *
     * @param point The start of the base line.
     * @param aText The text.
     * @param aFont The font, its size in typographic points.
     * @param aColor The colour.
     */
    public Text2DDesign(final Point2D point, final String aText, final Font aFont, final Color aColor) {
        super(point);
        this.text = aText;
        this.font = aFont;
        this.color = aColor;
    }

    /**
     * @return The area of the text.
     */
    @Override
    public RectangleClip2D getClipping() {
        final Rectangle2D bounds = this.font.getStringBounds(this.text, CONTEXT);
        try {
            return new RectangleClip2D(getObj().getAbscisse() + bounds.getX() * MM_PER_POINT,
                    getObj().getOrdonnee() - bounds.getY() * MM_PER_POINT, bounds.getWidth() * MM_PER_POINT,
                    bounds.getHeight() * MM_PER_POINT);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Draws the text at the scale of the view; a text has no line, so the line asked is not used.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color aColor, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        if (clip != null && !clip.intersects(getClipping())) {
            return;
        }
        final java.awt.geom.Point2D.Double screen = info.getPoint(getObj());
        final Font oldFont = g.getFont();
        final Color oldColor = g.getColor();
        g.setFont(this.font.deriveFont((float) (this.font.getSize2D() * MM_PER_POINT * info.getScale())));
        g.setColor(getColor(state, aColor, this.color));
        g.drawString(this.text, (float) screen.getX(), (float) screen.getY());
        g.setColor(oldColor);
        g.setFont(oldFont);
        if (handles) {
            drawHandle(g, getObj(), info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public Text2DDesign translation(final double dX, final double dY) {
        return new Text2DDesign(getObj().translation(dX, dY), this.text, this.font, this.color);
    }
}
