package fr.zalrolor.kernel.dimension;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.Locale;

/**
 * A straight dimension: the distance between two points (the ends of a segment), written on a
 * dimension line set at a height from the points, with its extension lines.
 */
public class DimensionStraight2DDesign extends AbstractElementDesign<Segment2D> {

    /**
     * The height of the text, in millimetres.
     */
    private static final double TEXT_HEIGHT = 3.5;

    /**
     * The distance from the dimension line to the base line of the text, in millimetres.
     */
    private static final double TEXT_GAP = 1.0;

    /**
     * The height of the dimension line from the farthest point, in millimetres.
     */
    private final double height;

    /**
     * The type of the dimension.
     */
    private final TypeDim type;

    /**
     * The value written.
     */
    private final Value value;

    /**
     * The side of the dimension line.
     */
    private final Sens sens;

    /**
     * The line style.
     */
    private final AbstractDefLine defLine;

    /**
     * Constructor.
     *
     * @param segment The segment between the measured points.
     * @param aHeight The height of the dimension line from the farthest point, in millimetres.
     * @param aType The type of the dimension.
     * @param aValue The value written.
     * @param aSens The side of the dimension line.
     * @param line The line style.
     * @throws ElementBadDefinedtException If the segment, the type, the value, the side or the line
     *         is missing.
     */
    public DimensionStraight2DDesign(final Segment2D segment, final double aHeight, final TypeDim aType,
                                     final Value aValue, final Sens aSens, final AbstractDefLine line)
            throws ElementBadDefinedtException {
        super(segment);
        if (segment == null || aType == null || aValue == null || aSens == null || line == null) {
            throw new ElementBadDefinedtException("Cote mal définie");
        }
        this.height = aHeight;
        this.type = aType;
        this.value = aValue;
        this.sens = aSens;
        this.defLine = line;
    }

    /**
     * @return The area of the extension lines, the dimension line and the text.
     */
    @Override
    public RectangleClip2D getClipping() {
        final Point2D[] ends = getDimensionPoints();
        final Point2D middle = getTextPoint(ends);
        final double size = getText().length() * TEXT_HEIGHT + TEXT_GAP;
        try {
            return getObj().getClipping().getUnion(new RectangleClip2D(ends[0], ends[1], true))
                    .getUnion(new RectangleClip2D(middle.translation(-size, size), middle.translation(size, -size),
                            true));
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Draws the extension lines, the dimension line and the measure.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        if (clip != null && !clip.intersects(getClipping())) {
            return;
        }
        final Point2D first = getObj().getFirstPoint();
        final Point2D second = getObj().getSecondPoint();
        final Point2D[] ends = getDimensionPoints();
        final Path2D path = new Path2D.Double();
        path.moveTo(first.getAbscisse(), first.getOrdonnee());
        path.lineTo(ends[0].getAbscisse(), ends[0].getOrdonnee());
        path.lineTo(ends[1].getAbscisse(), ends[1].getOrdonnee());
        path.lineTo(second.getAbscisse(), second.getOrdonnee());
        final AbstractDefLine drawLine = line == null ? this.defLine : line;
        final Color drawColor = getColor(state, color, drawLine.getColor());
        drawShape(g, path, drawLine, drawColor, info, ghost);
        // The text is written horizontally on the side of the dimension line away from the points.
        final double[] n = getNormal();
        final String text = getText();
        final java.awt.geom.Point2D.Double screen = info.getPoint(getTextPoint(ends));
        final Font oldFont = g.getFont();
        final Color oldColor = g.getColor();
        final float textHeight = (float) (TEXT_HEIGHT * info.getScale());
        g.setFont(oldFont.deriveFont(textHeight));
        g.setColor(drawColor);
        final double width = g.getFontMetrics().stringWidth(text);
        g.drawString(text, (float) (screen.getX() + (n[0] - 1) * width / 2),
                (float) (screen.getY() + (1 - n[1]) * textHeight / 2));
        g.setColor(oldColor);
        g.setFont(oldFont);
        if (handles) {
            drawHandle(g, first, info);
            drawHandle(g, second, info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public DimensionStraight2DDesign translation(final double dX, final double dY) {
        try {
            return new DimensionStraight2DDesign(getObj().translation(dX, dY), this.height, this.type, this.value,
                    this.sens, this.defLine);
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * @return The measure, as written.
     */
    private String getText() {
        return String.format(Locale.FRANCE, "%.2f", getMeasure());
    }

    /**
     * @param ends The ends of the dimension line.
     * @return The point of the text: from the middle of the dimension line, a gap away from the
     *         points.
     */
    private Point2D getTextPoint(final Point2D[] ends) {
        final double[] n = getNormal();
        return new Point2D((ends[0].getAbscisse() + ends[1].getAbscisse()) / 2 + n[0] * TEXT_GAP,
                (ends[0].getOrdonnee() + ends[1].getOrdonnee()) / 2 + n[1] * TEXT_GAP);
    }

    /**
     * @return The measured distance.
     */
    private double getMeasure() {
        final double[] u = getDirection();
        return Math.abs((getObj().getSecondPoint().getAbscisse() - getObj().getFirstPoint().getAbscisse()) * u[0]
                + (getObj().getSecondPoint().getOrdonnee() - getObj().getFirstPoint().getOrdonnee()) * u[1]);
    }

    /**
     * @return The unit vector of the measure.
     */
    private double[] getDirection() {
        if (this.type == TypeDim.HORIZONTAL) {
            return new double[] {1.0, 0.0};
        }
        if (this.type == TypeDim.VERTICAL) {
            return new double[] {0.0, 1.0};
        }
        final double length = getObj().getLength();
        return new double[] {(getObj().getSecondPoint().getAbscisse() - getObj().getFirstPoint().getAbscisse()) / length,
            (getObj().getSecondPoint().getOrdonnee() - getObj().getFirstPoint().getOrdonnee()) / length};
    }

    /**
     * @return The unit vector from the measured points to the dimension line.
     */
    private double[] getNormal() {
        final double[] u = getDirection();
        final double side = this.sens == Sens.DIRECT ? 1.0 : -1.0;
        return new double[] {-u[1] * side, u[0] * side};
    }

    /**
     * @return The ends of the dimension line.
     */
    private Point2D[] getDimensionPoints() {
        final double[] n = getNormal();
        final Point2D first = getObj().getFirstPoint();
        final Point2D second = getObj().getSecondPoint();
        final double h1 = first.getAbscisse() * n[0] + first.getOrdonnee() * n[1];
        final double h2 = second.getAbscisse() * n[0] + second.getOrdonnee() * n[1];
        final double level = Math.max(h1, h2) + this.height;
        return new Point2D[] {first.translation(n[0] * (level - h1), n[1] * (level - h1)),
            second.translation(n[0] * (level - h2), n[1] * (level - h2))};
    }
}
