package fr.zalrolor.kernel.familly;

import fr.zalrolor.straightline.StraightLine2D;

/**
 * A straight design (segment, straight line): it lies on a straight line, which can serve as an
 * axis (symmetry).
 *
 * @param <T> The geometry wrapped.
 */
public interface IsStraightDesign<T> extends IsGraphicDesign<T> {

    /**
     * @return The straight line the design lies on.
     */
    StraightLine2D getStraightLine();
}
