package fr.zalrolor.familly;

import fr.zalrolor.point.Point2D;

/**
 * An immutable geometric line with two ends (segment, arc...), in model coordinates. The
 * transformations return a new line of the same kind.
 *
 * @param <T> The concrete class.
 */
public abstract class AbstractExtremityLine<T extends AbstractExtremityLine<T>> extends AbstractLine<T> {

    /**
     * @return The first end.
     */
    public abstract Point2D getFirstPoint();

    /**
     * @return The second end.
     */
    public abstract Point2D getSecondPoint();

    /**
     * @return The length of the line.
     */
    public abstract double getLength();
}
