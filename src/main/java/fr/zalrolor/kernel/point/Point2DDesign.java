package fr.zalrolor.kernel.point;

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
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A construction point of a document, drawn as a small cross of constant size on the screen. Two
 * point designs at the same place are equal.
 */
public class Point2DDesign extends AbstractElementDesign<Point2D> {

    /**
     * The colour of a point.
     */
    private static final Color POINT_COLOR = Color.DARK_GRAY;

    /**
     * Half the size of the cross, in pixels.
     */
    private static final int CROSS = 3;

    /**
     * Constructor.
     *
     * @param point The point.
     */
    public Point2DDesign(final Point2D point) {
        super(point);
    }

    /**
     * @return The point.
     */
    public Point2D getPoint() {
        return getObj();
    }

    /**
     * @return The flat rectangle on the point.
     */
    @Override
    public RectangleClip2D getClipping() {
        try {
            return new RectangleClip2D(getObj(), getObj(), true);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Draws the cross; a point has no line, so the line asked is not used.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        if (clip != null && !clip.contains(getObj())) {
            return;
        }
        final java.awt.geom.Point2D.Double screen = info.getPoint(getObj());
        final int x = (int) Math.round(screen.getX());
        final int y = (int) Math.round(screen.getY());
        final Color oldColor = g.getColor();
        g.setColor(getColor(state, color, POINT_COLOR));
        g.drawLine(x - CROSS, y - CROSS, x + CROSS, y + CROSS);
        g.drawLine(x - CROSS, y + CROSS, x + CROSS, y - CROSS);
        g.setColor(oldColor);
        if (handles) {
            drawHandle(g, getObj(), info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public Point2DDesign translation(final double dX, final double dY) {
        return new Point2DDesign(getObj().translation(dX, dY));
    }

    /** {@inheritDoc} */
    @Override
    public Point2DDesign transform(final AffineTransform at) {
        return new Point2DDesign(getObj().transform(at));
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        final Element elt = xml.createElement("point");
        LoaderXmlUtils.savePoint(elt, "", getObj());
        return elt;
    }

    /**
     * Reads a point written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The point.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static Point2DDesign load(final Element elt) throws LoadXmlFileException {
        return new Point2DDesign(LoaderXmlUtils.loadPoint(elt, ""));
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Point2DDesign && getObj().equals(((Point2DDesign) obj).getObj());
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return getObj().hashCode();
    }
}
