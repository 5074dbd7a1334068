package fr.zalrolor.obj;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

/**
 * An immutable axis-aligned rectangle of the model (y axis up), used as clipping: the area of a
 * document, of a view or the bounding box of an element. Its top is its greatest ordinate.
 */
public final class RectangleClip2D {

    /**
     * The smallest abscissa.
     */
    private final double left;

    /**
     * The greatest ordinate.
     */
    private final double top;

    /**
     * The width.
     */
    private final double width;

    /**
     * The height.
     */
    private final double height;

    /**
     * Constructor from the top-left corner and the dimensions; the bottom is at y - height.
     *
     * @param x The abscissa of the top-left corner.
     * @param y The ordinate of the top-left corner.
     * @param width The width.
     * @param height The height.
     * @throws NullRectangle2DException If the dimensions are negative.
     */
    public RectangleClip2D(final double x, final double y, final double width, final double height)
            throws NullRectangle2DException {
        if (width < 0 || height < 0) {
            throw new NullRectangle2DException("Rectangle de dimensions n\u00e9gatives : " + width + " x " + height);
        }
        this.left = x;
        this.top = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Constructor from two opposite corners, in any order.
     *
     * @param corner1 A corner.
     * @param corner2 The opposite corner.
     * @param allowFlat <code>true</code> to accept a rectangle without width or height (the bounding
     *        box of a horizontal or vertical segment, of a point).
     * @throws NullRectangle2DException If the rectangle has no width or no height and allowFlat is
     *         <code>false</code>.
     */
    public RectangleClip2D(final Point2D corner1, final Point2D corner2, final boolean allowFlat)
            throws NullRectangle2DException {
        this(Math.min(corner1.getAbscisse(), corner2.getAbscisse()),
                Math.max(corner1.getOrdonnee(), corner2.getOrdonnee()),
                Math.abs(corner1.getAbscisse() - corner2.getAbscisse()),
                Math.abs(corner1.getOrdonnee() - corner2.getOrdonnee()));
        if (!allowFlat && (this.width == 0 || this.height == 0)) {
            throw new NullRectangle2DException("Rectangle nul : " + corner1 + " " + corner2);
        }
    }

    /**
     * @return The smallest abscissa.
     */
    public double getLeft() {
        return this.left;
    }

    /**
     * @return The greatest abscissa.
     */
    public double getRight() {
        return this.left + this.width;
    }

    /**
     * @return The greatest ordinate.
     */
    public double getTop() {
        return this.top;
    }

    /**
     * @return The smallest ordinate.
     */
    public double getBottom() {
        return this.top - this.height;
    }

    /**
     * @return The width.
     */
    public double getWidth() {
        return this.width;
    }

    /**
     * @return The height.
     */
    public double getHeight() {
        return this.height;
    }

    /**
     * @return The top-left corner (smallest abscissa, greatest ordinate).
     */
    public Point2D getPointTopLeft() {
        return new Point2D(this.left, this.top);
    }

    /**
     * @return The bottom-right corner (greatest abscissa, smallest ordinate).
     */
    public Point2D getPointBottomRight() {
        return new Point2D(getRight(), getBottom());
    }

    /**
     * @return The center of the rectangle.
     */
    public Point2D getCenter() {
        return new Point2D(this.left + this.width / 2, this.top - this.height / 2);
    }

    /**
     * @param p A point.
     * @return <code>true</code> if the point is inside the rectangle or on its border.
     */
    public boolean contains(final Point2D p) {
        return p.getAbscisse() >= this.left && p.getAbscisse() <= getRight()
                && p.getOrdonnee() <= this.top && p.getOrdonnee() >= getBottom();
    }

    /**
     * @param rect Another rectangle.
     * @return <code>true</code> if the two rectangles overlap or touch.
     */
    public boolean intersects(final RectangleClip2D rect) {
        return rect.left <= getRight() && rect.getRight() >= this.left
                && rect.getBottom() <= this.top && rect.top >= getBottom();
    }

    /**
     * Smallest rectangle holding this one and another.
     *
     * @param rect The other rectangle.
     * @return The union.
     */
    public RectangleClip2D getUnion(final RectangleClip2D rect) {
        final double newLeft = Math.min(this.left, rect.left);
        final double newTop = Math.max(this.top, rect.top);
        try {
            return new RectangleClip2D(newLeft, newTop, Math.max(getRight(), rect.getRight()) - newLeft,
                    newTop - Math.min(getBottom(), rect.getBottom()));
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof RectangleClip2D)) {
            return false;
        }
        final RectangleClip2D r = (RectangleClip2D) obj;
        return Double.compare(this.left, r.left) == 0 && Double.compare(this.top, r.top) == 0
                && Double.compare(this.width, r.width) == 0 && Double.compare(this.height, r.height) == 0;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        return ((Double.hashCode(this.left) * 31 + Double.hashCode(this.top)) * 31
                + Double.hashCode(this.width)) * 31 + Double.hashCode(this.height);
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "RectangleClip2D[" + this.left + ", " + this.top + ", " + this.width + " x " + this.height + "]";
    }
}
