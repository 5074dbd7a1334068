package fr.zalrolor.kernel.familly;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * An element of a document: a geometry (in document millimetres) that draws itself on a view,
 * gives its clipping, can be selected and translated.
 *
 * @param <T> The geometry wrapped.
 */
public abstract class AbstractElementDesign<T> implements IsGraphicDesign<T>, IsSelectedDesign {

    /**
     * The colour of a selected element.
     */
    protected static final Color SELECTED_COLOR = new Color(0, 102, 204);

    /**
     * Half the side of a handle, in pixels.
     */
    private static final int HANDLE = 3;

    /**
     * The geometry.
     */
    private T obj;

    /**
     * The selection state: 0 for not selected.
     */
    private int selected;

    /**
     * Constructor.
     *
     * @param object The geometry.
     */
    protected AbstractElementDesign(final T object) {
        this.obj = object;
    }

    /** {@inheritDoc} */
    @Override
    public T getObj() {
        return this.obj;
    }

    /**
     * Changes the geometry (for the designs that move in place).
     *
     * @param object The new geometry.
     */
    protected void setObj(final T object) {
        this.obj = object;
    }

    /** {@inheritDoc} */
    @Override
    public void setSelected(final int state) {
        this.selected = state;
    }

    /**
     * Draws on a view, in the selection colour and with its handles when selected.
     *
     * @param g The graphics of the view.
     * @param view The view.
     * @param clip The area to draw, in document coordinates.
     */
    @Override
    public void draw(final Graphics2D g, final AbstractDocView view, final RectangleClip2D clip) {
        draw(g, this.selected, null, clip, null, view.getDocVisuInfo(), this.selected != 0, false);
    }

    /**
     * Draws with given visualisation information.
     *
     * @param g The graphics.
     * @param state The selection state: 0 for not selected, otherwise drawn in the selection
     *        colour.
     * @param color The colour to draw with, or <code>null</code> for the colour of the element.
     * @param clip The area to draw, in document coordinates, or <code>null</code> for all.
     * @param line The line to draw with, or <code>null</code> for the line of the element.
     * @param info The conversion from the document to the screen.
     * @param handles <code>true</code> to mark the characteristic points with handles.
     * @param ghost <code>true</code> to draw a thin line of one pixel (a line being built).
     */
    public abstract void draw(Graphics2D g, int state, Color color, RectangleClip2D clip,
                              AbstractDefLine line, DocVisuInfo info, boolean handles, boolean ghost);

    /**
     * Writes the element into the XML of a document; the static <code>load(Element)</code> of
     * its class, found by {@link fr.zalrolor.kernel.loader.LoaderXmlFile} from the tag, reads it
     * back.
     *
     * @param xml The XML document.
     * @return One XML element whose tag names the kind of the element.
     */
    public abstract org.w3c.dom.Element save(org.w3c.dom.Document xml);

    /**
     * @param dX The shift along x, in millimetres.
     * @param dY The shift along y, in millimetres.
     * @return The translated copy of the element.
     */
    public abstract AbstractElementDesign<T> translation(double dX, double dY);

    /**
     * Transforms a copy of the element (rotation, symmetry, homothety, translation); an element
     * that only moves takes the translations alone.
     *
     * @param at The transformation of the document, in millimetres.
     * @return The transformed copy, or <code>null</code> if the element does not take it.
     */
    public AbstractElementDesign<T> transform(final java.awt.geom.AffineTransform at) {
        return (at.getType() & ~java.awt.geom.AffineTransform.TYPE_TRANSLATION) == 0
                ? translation(at.getTranslateX(), at.getTranslateY()) : null;
    }

    /**
     * The colour to draw with.
     *
     * @param state The selection state.
     * @param color The colour asked, or <code>null</code>.
     * @param own The colour of the element.
     * @return The colour asked, else the selection colour if selected, else the own colour.
     */
    protected static Color getColor(final int state, final Color color, final Color own) {
        if (color != null) {
            return color;
        }
        return state != 0 ? SELECTED_COLOR : own;
    }

    /**
     * Draws a shape of the document with a line.
     *
     * @param g The graphics.
     * @param shape The shape, in document coordinates.
     * @param line The line.
     * @param color The colour, or <code>null</code> for the colour of the line.
     * @param info The conversion from the document to the screen.
     * @param ghost <code>true</code> to draw a thin line of one pixel.
     */
    protected static void drawShape(final Graphics2D g, final Shape shape, final AbstractDefLine line,
                                    final Color color, final DocVisuInfo info, final boolean ghost) {
        final Shape screen = info.getTransform().createTransformedShape(shape);
        if (ghost) {
            final Color oldColor = g.getColor();
            final Stroke oldStroke = g.getStroke();
            g.setColor(color == null ? line.getColor() : color);
            g.setStroke(new BasicStroke(1.0f));
            g.draw(screen);
            g.setStroke(oldStroke);
            g.setColor(oldColor);
        } else {
            line.draw(g, screen, info.getScale(), color);
        }
    }

    /**
     * Draws a handle (a small square) on a point.
     *
     * @param g The graphics.
     * @param point The point, in document coordinates.
     * @param info The conversion from the document to the screen.
     */
    protected static void drawHandle(final Graphics2D g, final Point2D point, final DocVisuInfo info) {
        final java.awt.geom.Point2D.Double screen = info.getPoint(point);
        final Color oldColor = g.getColor();
        g.setColor(SELECTED_COLOR);
        g.fillRect((int) Math.round(screen.getX()) - HANDLE, (int) Math.round(screen.getY()) - HANDLE,
                2 * HANDLE + 1, 2 * HANDLE + 1);
        g.setColor(oldColor);
    }
}
