package fr.zalrolor.kernel.dimension;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A straight dimension: the distance between two measured points along the direction of its type,
 * written in the unit and at the scale of its document, on a dimension line set at a height from
 * the points, with its extension lines and the decorations of its ends. Its geometry is its
 * dimension line, the line the user sees and picks. The popup actions change a {@link #copy()},
 * which replaces the dimension in the document, so that undo gives the former one back.
 */
public class DimensionStraight2DDesign extends AbstractElementDesign<Segment2D> {

    /**
     * The standard height of the dimension line from the farthest point, and the step that moves it
     * further, in millimetres.
     */
    public static final double HEIGHT = 10.0;

    /**
     * The place of the text along the dimension line, from left to right as the text is read.
     */
    public enum Align {
        /** Outside, beyond the left end. */
        LEFT,
        /** Inside, against the left end. */
        CENTER_LEFT,
        /** In the middle. */
        CENTER,
        /** Inside, against the right end. */
        CENTER_RIGHT,
        /** Outside, beyond the right end. */
        RIGHT
    }

    /**
     * The decoration of an end of the dimension line.
     */
    public enum Deco {
        /** An arrow. */
        FLOW,
        /** A point. */
        POINT
    }

    /**
     * The side of the dimension line where the text is written, going from the measured points.
     */
    public enum Field {
        /** Between the measured points and the dimension line. */
        BEFORE,
        /** Beyond the dimension line. */
        AFTER
    }

    /**
     * The height of the text, in millimetres.
     */
    private static final double TEXT_HEIGHT = 3.5;

    /**
     * The gap between the text and the lines, in millimetres.
     */
    private static final double TEXT_GAP = 1.0;

    /**
     * The length of the extension lines beyond the dimension line, in millimetres.
     */
    private static final double EXTENSION = 2.0;

    /**
     * The length of an arrow, in millimetres.
     */
    private static final double ARROW = 3.0;

    /**
     * The half width of an arrow, in millimetres.
     */
    private static final double ARROW_HALF = 0.8;

    /**
     * The radius of a point decoration, in millimetres.
     */
    private static final double DOT = 0.5;

    /**
     * The general tolerances of ISO 2768-m: the largest real size of each range and its tolerance,
     * in millimetres.
     */
    private static final double[][] TOLERANCES = {{6, 0.1}, {30, 0.2}, {120, 0.3}, {400, 0.5}, {1000, 0.8},
        {2000, 1.2}, {Double.MAX_VALUE, 2.0}};

    /**
     * The fit written with the value.
     */
    private static final String FIT = "H7";

    /**
     * The font of the text, its size the height of the text in millimetres.
     */
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 1).deriveFont((float) TEXT_HEIGHT);

    /**
     * The context measuring the text, independent of the screen.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    /**
     * The line style.
     */
    private final AbstractDefLine defLine;

    /**
     * The unit of the document: mm, cm or m.
     */
    private final String unit;

    /**
     * The real length of a millimetre of the document: the scale's denominator over its numerator.
     */
    private final double ratio;

    /**
     * The measured points.
     */
    private Point2D first;

    /**
     * The second measured point.
     */
    private Point2D second;

    /**
     * The height of the dimension line from the farthest point, in millimetres.
     */
    private double height;

    /**
     * The type of the dimension.
     */
    private TypeDim type;

    /**
     * The value written.
     */
    private Value value;

    /**
     * The side of the dimension line.
     */
    private Sens sens;

    /**
     * The place of the text.
     */
    private Align align = Align.CENTER;

    /**
     * The decoration of the left end.
     */
    private Deco decoLeft = Deco.FLOW;

    /**
     * The decoration of the right end.
     */
    private Deco decoRight = Deco.FLOW;

    /**
     * The side of the text.
     */
    private Field field = Field.AFTER;

    /**
     * <code>true</code> when the decorations are outside the extension lines, pointing inwards.
     */
    private boolean decoOut;

    /**
     * Constructor: the text in the middle, beyond the line, an arrow inside at each end.
     *
     * @param point1 The first measured point.
     * @param point2 The second measured point.
     * @param aHeight The height of the dimension line from the farthest point, in millimetres.
     * @param aType The type of the dimension.
     * @param aValue The value written.
     * @param aSens The side of the dimension line.
     * @param line The line style.
     * @param aUnit The unit of the document.
     * @param aRatio The real length of a millimetre of the document.
     * @throws ElementBadDefinedtException If the distance measured is null.
     */
    public DimensionStraight2DDesign(final Point2D point1, final Point2D point2, final double aHeight,
                                     final TypeDim aType, final Value aValue, final Sens aSens,
                                     final AbstractDefLine line, final String aUnit, final double aRatio)
            throws ElementBadDefinedtException {
        super(null);
        this.first = point1;
        this.second = point2;
        this.height = aHeight;
        this.type = aType;
        this.value = aValue;
        this.sens = aSens;
        this.defLine = line;
        this.unit = aUnit;
        this.ratio = aRatio;
        if (!update()) {
            throw new ElementBadDefinedtException("Cote nulle : les points sont confondus dans la direction mesur\u00e9e.");
        }
    }

    /**
     * Copy constructor.
     *
     * @param dim The dimension copied.
     */
    private DimensionStraight2DDesign(final DimensionStraight2DDesign dim) {
        super(dim.getObj());
        this.defLine = dim.defLine;
        this.unit = dim.unit;
        this.ratio = dim.ratio;
        this.first = dim.first;
        this.second = dim.second;
        this.height = dim.height;
        this.type = dim.type;
        this.value = dim.value;
        this.sens = dim.sens;
        this.align = dim.align;
        this.decoLeft = dim.decoLeft;
        this.decoRight = dim.decoRight;
        this.field = dim.field;
        this.decoOut = dim.decoOut;
    }

    /**
     * @return A copy, not selected, to be changed.
     */
    public DimensionStraight2DDesign copy() {
        return new DimensionStraight2DDesign(this);
    }

    /**
     * @return The text written: the real distance in the unit of the document, with its tolerance
     *         or its fit.
     */
    public String getText() {
        final double size = getMeasure() * this.ratio;
        final double factor = "cm".equals(this.unit) ? 10.0 : "m".equals(this.unit) ? 1000.0 : 1.0;
        final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.FRANCE);
        final String text = new DecimalFormat("0.##", symbols).format(size / factor);
        if (this.value == Value.TOLERANCE) {
            int i = 0;
            while (size > TOLERANCES[i][0]) {
                i++;
            }
            return text + " \u00b1" + new DecimalFormat("0.####", symbols).format(TOLERANCES[i][1] / factor);
        }
        return this.value == Value.ADJUST ? text + " " + FIT : text;
    }

    /**
     * @return The type.
     */
    public TypeDim getType() {
        return this.type;
    }

    /**
     * Changes the type, unless the distance measured along it is null.
     *
     * @param aType The type.
     * @return <code>false</code> if the distance along this type is null: the type is kept.
     */
    public boolean setType(final TypeDim aType) {
        final TypeDim old = this.type;
        this.type = aType;
        if (update()) {
            return true;
        }
        this.type = old;
        update();
        return false;
    }

    /**
     * @return The value written.
     */
    public Value getValue() {
        return this.value;
    }

    /**
     * @param aValue The value written.
     */
    public void setValue(final Value aValue) {
        this.value = aValue;
    }

    /**
     * @return The height of the dimension line from the farthest point, in millimetres.
     */
    public double getHeight() {
        return this.height;
    }

    /**
     * @param aHeight The height of the dimension line from the farthest point, in millimetres.
     */
    public void setHeight(final double aHeight) {
        this.height = aHeight;
        update();
    }

    /**
     * @return The place of the text.
     */
    public Align getAlign() {
        return this.align;
    }

    /**
     * @param anAlign The place of the text.
     */
    public void setAlign(final Align anAlign) {
        this.align = anAlign;
    }

    /**
     * @return The decoration of the left end.
     */
    public Deco getDecoLeft() {
        return this.decoLeft;
    }

    /**
     * @param deco The decoration of the left end.
     */
    public void setDecoLeft(final Deco deco) {
        this.decoLeft = deco;
    }

    /**
     * @return The decoration of the right end.
     */
    public Deco getDecoRight() {
        return this.decoRight;
    }

    /**
     * @param deco The decoration of the right end.
     */
    public void setDecoRight(final Deco deco) {
        this.decoRight = deco;
    }

    /**
     * @return The side of the text.
     */
    public Field getField() {
        return this.field;
    }

    /**
     * @param aField The side of the text.
     */
    public void setField(final Field aField) {
        this.field = aField;
    }

    /**
     * @return <code>true</code> when the decorations are outside the extension lines.
     */
    public boolean isDecoOut() {
        return this.decoOut;
    }

    /**
     * @param out <code>true</code> to put the decorations outside the extension lines.
     */
    public void setDecoOut(final boolean out) {
        this.decoOut = out;
    }

    /**
     * The automatic layout: the standard height, arrows at both ends, the text in the middle beyond
     * the line; when the text and the arrows do not fit between the extension lines, the arrows go
     * outside and the text on the right.
     */
    public void setAuto() {
        this.decoLeft = Deco.FLOW;
        this.decoRight = Deco.FLOW;
        this.field = Field.AFTER;
        setHeight(HEIGHT);
        final boolean fit = getTextWidth(getGlyphs()) + 2 * (ARROW + TEXT_GAP) <= getMeasure();
        this.decoOut = !fit;
        this.align = fit ? Align.CENTER : Align.RIGHT;
    }

    /**
     * @return The area of the extension lines, the dimension line, its decorations and the text.
     */
    @Override
    public RectangleClip2D getClipping() {
        final Path2D[] shapes = getShapes();
        final Rectangle2D box = shapes[0].getBounds2D().createUnion(shapes[1].getBounds2D());
        try {
            return new RectangleClip2D(box.getMinX(), box.getMaxY(), box.getWidth(), box.getHeight());
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Draws the extension lines, the dimension line, its decorations and the text.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
                     final AbstractDefLine line, final DocVisuInfo info, final boolean handles,
                     final boolean ghost) {
        if (clip != null && !clip.intersects(getClipping())) {
            return;
        }
        final Path2D[] shapes = getShapes();
        final AbstractDefLine drawLine = line == null ? this.defLine : line;
        final Color drawColor = getColor(state, color, drawLine.getColor());
        drawShape(g, shapes[0], drawLine, drawColor, info, ghost);
        final Color oldColor = g.getColor();
        g.setColor(drawColor);
        g.fill(info.getTransform().createTransformedShape(shapes[1]));
        g.setColor(oldColor);
        if (handles) {
            drawHandle(g, this.first, info);
            drawHandle(g, this.second, info);
        }
    }

    /** {@inheritDoc} */
    @Override
    public DimensionStraight2DDesign translation(final double dX, final double dY) {
        final DimensionStraight2DDesign dim = copy();
        dim.first = this.first.translation(dX, dY);
        dim.second = this.second.translation(dX, dY);
        dim.update();
        return dim;
    }

    /** {@inheritDoc} */
    @Override
    public Element save(final Document xml) {
        final Element elt = xml.createElement("dimensionStraight");
        LoaderXmlUtils.savePoint(elt, "1", this.first);
        LoaderXmlUtils.savePoint(elt, "2", this.second);
        elt.setAttribute("height", Double.toString(this.height));
        elt.setAttribute("type", this.type.name());
        elt.setAttribute("value", this.value.name());
        elt.setAttribute("sens", this.sens.name());
        elt.setAttribute("align", this.align.name());
        elt.setAttribute("decoLeft", this.decoLeft.name());
        elt.setAttribute("decoRight", this.decoRight.name());
        elt.setAttribute("field", this.field.name());
        elt.setAttribute("decoOut", Boolean.toString(this.decoOut));
        elt.setAttribute("unit", this.unit);
        elt.setAttribute("ratio", Double.toString(this.ratio));
        LoaderXmlFile.saveLine(elt, this.defLine);
        return elt;
    }

    /**
     * Reads a dimension written by {@link #save(Document)}.
     *
     * @param elt The XML element.
     * @return The dimension.
     * @throws LoadXmlFileException If an attribute is wrong.
     */
    public static DimensionStraight2DDesign load(final Element elt) throws LoadXmlFileException {
        final DimensionStraight2DDesign dim;
        try {
            dim = new DimensionStraight2DDesign(LoaderXmlUtils.loadPoint(elt, "1"), LoaderXmlUtils.loadPoint(elt, "2"),
                    LoaderXmlUtils.loadDouble(elt, "height", null), LoaderXmlUtils.loadEnum(elt, "type", TypeDim.class),
                    LoaderXmlUtils.loadEnum(elt, "value", Value.class), LoaderXmlUtils.loadEnum(elt, "sens", Sens.class),
                    LoaderXmlFile.loadLine(elt), LoaderXmlUtils.loadString(elt, "unit", "mm"),
                    LoaderXmlUtils.loadDouble(elt, "ratio", 1.0));
        } catch (final ElementBadDefinedtException e) {
            throw new LoadXmlFileException(e.getMessage());
        }
        dim.align = LoaderXmlUtils.loadEnum(elt, "align", Align.class);
        dim.decoLeft = LoaderXmlUtils.loadEnum(elt, "decoLeft", Deco.class);
        dim.decoRight = LoaderXmlUtils.loadEnum(elt, "decoRight", Deco.class);
        dim.field = LoaderXmlUtils.loadEnum(elt, "field", Field.class);
        dim.decoOut = Boolean.parseBoolean(elt.getAttribute("decoOut"));
        return dim;
    }

    /**
     * Places the dimension line from the measured points, the type, the side and the height.
     *
     * @return <code>false</code> if the distance measured is null: nothing changed.
     */
    private boolean update() {
        if (getMeasure() <= Utils.EPSILON) {
            return false;
        }
        final double[] n = getNormal();
        final double h1 = this.first.getAbscisse() * n[0] + this.first.getOrdonnee() * n[1];
        final double h2 = this.second.getAbscisse() * n[0] + this.second.getOrdonnee() * n[1];
        final double level = Math.max(h1, h2) + this.height;
        try {
            setObj(new Segment2D(this.first.translation(n[0] * (level - h1), n[1] * (level - h1)),
                    this.second.translation(n[0] * (level - h2), n[1] * (level - h2))));
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
        return true;
    }

    /**
     * @return The distance measured, in millimetres of the document.
     */
    private double getMeasure() {
        final double[] u = getDirection();
        return Math.abs((this.second.getAbscisse() - this.first.getAbscisse()) * u[0]
                + (this.second.getOrdonnee() - this.first.getOrdonnee()) * u[1]);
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
        final double length = this.first.distance(this.second);
        return new double[] {(this.second.getAbscisse() - this.first.getAbscisse()) / length,
            (this.second.getOrdonnee() - this.first.getOrdonnee()) / length};
    }

    /**
     * @return The unit vector from the measured points to the dimension line: on the left of the
     *         direction for {@link Sens#DIRECT}, on its right otherwise.
     */
    private double[] getNormal() {
        final double[] u = getDirection();
        final double side = this.sens == Sens.DIRECT ? 1.0 : -1.0;
        return new double[] {-u[1] * side, u[0] * side};
    }

    /**
     * @return The glyphs of the text, in millimetres, on a base line along x with y downwards.
     */
    private GlyphVector getGlyphs() {
        return FONT.createGlyphVector(FRC, getText());
    }

    /**
     * @param glyphs The glyphs of the text.
     * @return The width of the text, in millimetres.
     */
    private static double getTextWidth(final GlyphVector glyphs) {
        return glyphs.getLogicalBounds().getWidth();
    }

    /**
     * Lays the dimension out.
     *
     * @return The lines to draw with the line style, then the shapes to fill (decorations, text),
     *         in document coordinates.
     */
    private Path2D[] getShapes() {
        final Point2D a = getObj().getFirstPoint();
        final Point2D b = getObj().getSecondPoint();
        final double[] n = getNormal();
        final Path2D lines = new Path2D.Double();
        lines.moveTo(this.first.getAbscisse(), this.first.getOrdonnee());
        lines.lineTo(a.getAbscisse() + n[0] * EXTENSION, a.getOrdonnee() + n[1] * EXTENSION);
        lines.moveTo(this.second.getAbscisse(), this.second.getOrdonnee());
        lines.lineTo(b.getAbscisse() + n[0] * EXTENSION, b.getOrdonnee() + n[1] * EXTENSION);
        // The reading direction r, from the left end to the right end, and the up of the text.
        final double len = a.distance(b);
        double[] r = {(b.getAbscisse() - a.getAbscisse()) / len, (b.getOrdonnee() - a.getOrdonnee()) / len};
        Point2D left = a;
        if (r[0] < -Utils.EPSILON || Math.abs(r[0]) <= Utils.EPSILON && r[1] < 0) {
            r = new double[] {-r[0], -r[1]};
            left = b;
        }
        final double[] up = {-r[1], r[0]};
        final GlyphVector glyphs = getGlyphs();
        final double width = getTextWidth(glyphs);
        final double[] starts = {-width - ARROW - TEXT_GAP, ARROW + TEXT_GAP, (len - width) / 2,
            len - ARROW - TEXT_GAP - width, len + ARROW + TEXT_GAP};
        final double start = starts[this.align.ordinal()];
        final double out = this.decoOut ? 2 * ARROW : 0;
        final double from = Math.min(Math.min(0, start), -out);
        final double to = Math.max(Math.max(len, start + width), len + out);
        lines.moveTo(left.getAbscisse() + r[0] * from, left.getOrdonnee() + r[1] * from);
        lines.lineTo(left.getAbscisse() + r[0] * to, left.getOrdonnee() + r[1] * to);
        final Path2D fills = new Path2D.Double(Path2D.WIND_NON_ZERO);
        final double inward = this.decoOut ? 1 : -1;
        addDeco(fills, this.decoLeft, left, r[0] * inward, r[1] * inward);
        addDeco(fills, this.decoRight, new Point2D(left.getAbscisse() + r[0] * len, left.getOrdonnee() + r[1] * len),
                -r[0] * inward, -r[1] * inward);
        // The text beyond the line (AFTER) or between the points and the line (BEFORE).
        final double side = (n[0] * up[0] + n[1] * up[1]) * (this.field == Field.AFTER ? 1 : -1);
        final double shift = side > 0 ? TEXT_GAP : -TEXT_GAP + glyphs.getVisualBounds().getMinY();
        final AffineTransform at = AffineTransform.getTranslateInstance(
                left.getAbscisse() + r[0] * start + up[0] * shift, left.getOrdonnee() + r[1] * start + up[1] * shift);
        at.rotate(r[0], r[1]);
        at.scale(1, -1);
        fills.append(at.createTransformedShape(glyphs.getOutline()), false);
        return new Path2D[] {lines, fills};
    }

    /**
     * Adds the decoration of an end.
     *
     * @param fills The shapes to fill.
     * @param deco The decoration.
     * @param end The end of the dimension line.
     * @param dX The abscissa of the direction the arrow points to.
     * @param dY The ordinate of the direction the arrow points to.
     */
    private static void addDeco(final Path2D fills, final Deco deco, final Point2D end, final double dX,
                                final double dY) {
        final double x = end.getAbscisse();
        final double y = end.getOrdonnee();
        if (deco == Deco.POINT) {
            fills.append(new Ellipse2D.Double(x - DOT, y - DOT, 2 * DOT, 2 * DOT), false);
            return;
        }
        final Path2D arrow = new Path2D.Double();
        arrow.moveTo(x, y);
        arrow.lineTo(x - dX * ARROW - dY * ARROW_HALF, y - dY * ARROW + dX * ARROW_HALF);
        arrow.lineTo(x - dX * ARROW + dY * ARROW_HALF, y - dY * ARROW - dX * ARROW_HALF);
        arrow.closePath();
        fills.append(arrow, false);
    }
}
