package fr.zalrolor.kernel.dimension;

/**
 * The type of a straight dimension: the direction along which the distance is measured.
 */
public enum TypeDim {

    /** The horizontal distance. */
    HORIZONTAL,

    /** The vertical distance. */
    VERTICAL,

    /** The distance along the measured points. */
    ALIGNED
}
