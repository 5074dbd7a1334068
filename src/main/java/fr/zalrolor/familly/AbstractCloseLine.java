package fr.zalrolor.familly;

import fr.zalrolor.point.Point2D;

import java.awt.geom.AffineTransform;

/**
 * An immutable closed geometric line (circle, ellipse, outline made of extremity lines), in model
 * coordinates. The transformations return a new line of the same kind.
 *
 * @param <T> The concrete class.
 */
public abstract class AbstractCloseLine<T extends AbstractCloseLine<T>> extends AbstractLine<T> {

    /**
     * @param p A point.
     * @return <code>true</code> if the point is inside the area bounded by the line.
     */
    public boolean contains(final Point2D p) {
        return getPath().contains(p.getAbscisse(), p.getOrdonnee());
    }

    /**
     * Translated line.
     *
     * @param dX The shift along x.
     * @param dY The shift along y.
     * @return The new line.
     */
    public T translation(final double dX, final double dY) {
        return transform(AffineTransform.getTranslateInstance(dX, dY));
    }
}
