package fr.zalrolor.kernel.repere;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The reference frame of a view: two arrows from its center, the x axis to the right and the y
 * axis upwards. It moves in place.
 */
public class Repere2DDesign extends AbstractElementDesign<Point2D> {

    /**
     * The length of an axis, in millimetres.
     */
    private static final double LENGTH = 10.0;

    /**
     * The size of an arrow head, in millimetres.
     */
    private static final double HEAD = 2.0;

    /**
     * The colour of the x axis.
     */
    private static final Color X_COLOR = Color.RED;

    /**
     * The colour of the y axis.
     */
    private static final Color Y_COLOR = new Color(0, 153, 0);

    /**
     * Constructor.
     *
     * @param x The abscissa of the center.
     * @param y The ordinate of the center.
     */
    public Repere2DDesign(final double x, final double y) {
        super(new Point2D(x, y));
    }

    /**
     * @return The center.
     */
    public Point2D getCenter() {
        return getObj();
    }

    /**
     * Moves the frame.
     *
     * @param x The abscissa of the new center.
     * @param y The ordinate of the new center.
     */
    public void setPosition(final double x, final double y) {
        setObj(new Point2D(x, y));
    }

    /**
     * @return The square holding the two arrows.
     */
    @Override
    public RectangleClip2D getClipping() {
        try {
            return new RectangleClip2D(getObj().getAbscisse() - HEAD, getObj().getOrdonnee() + LENGTH + HEAD,
                    LENGTH + 2 * HEAD, LENGTH + 2 * HEAD);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Draws the two arrows with a thin line; the line asked is not used.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        if (clip != null && !clip.intersects(getClipping())) {
            return;
        }
        final double x = getObj().getAbscisse();
        final double y = getObj().getOrdonnee();
        final Path2D axisX = new Path2D.Double();
        axisX.moveTo(x, y);
        axisX.lineTo(x + LENGTH, y);
        axisX.lineTo(x + LENGTH - HEAD, y + HEAD / 2);
        axisX.moveTo(x + LENGTH, y);
        axisX.lineTo(x + LENGTH - HEAD, y - HEAD / 2);
        final Path2D axisY = new Path2D.Double();
        axisY.moveTo(x, y);
        axisY.lineTo(x, y + LENGTH);
        axisY.lineTo(x - HEAD / 2, y + LENGTH - HEAD);
        axisY.moveTo(x, y + LENGTH);
        axisY.lineTo(x + HEAD / 2, y + LENGTH - HEAD);
        final Color oldColor = g.getColor();
        final Stroke oldStroke = g.getStroke();
        g.setStroke(new BasicStroke(1.0f));
        g.setColor(getColor(state, color, X_COLOR));
        g.draw(info.getTransform().createTransformedShape(axisX));
        g.setColor(getColor(state, color, Y_COLOR));
        g.draw(info.getTransform().createTransformedShape(axisY));
        g.setStroke(oldStroke);
        g.setColor(oldColor);
        if (handles) {
            drawHandle(g, getObj(), info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public Repere2DDesign translation(final double dX, final double dY) {
        return new Repere2DDesign(getObj().getAbscisse() + dX, getObj().getOrdonnee() + dY);
    }

    /**
     * The frame belongs to a view, not to a document: no document holds it, so no loader reads
     * it back; it is written as its center.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = xml.createElement("repere");
        LoaderXmlUtils.savePoint(elt, "", getObj());
        return elt;
    }
}
