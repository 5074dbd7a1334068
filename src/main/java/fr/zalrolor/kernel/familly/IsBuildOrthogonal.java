package fr.zalrolor.kernel.familly;

import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

/**
 * A design on which an orthogonal straight line can be built.
 *
 * @param <T> The geometry wrapped.
 */
public interface IsBuildOrthogonal<T> extends IsGraphicDesign<T> {

    /**
     * @param point A point.
     * @return The straight line through the point, orthogonal to the design.
     */
    StraightLine2D getOrthogonal(Point2D point);
}
