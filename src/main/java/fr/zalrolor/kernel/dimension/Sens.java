package fr.zalrolor.kernel.dimension;

/**
 * The side of a straight dimension: where its dimension line lies, from the first measured point
 * to the second.
 */
public enum Sens {

    /** On the left (above a horizontal dimension). */
    DIRECT,

    /** On the right (below a horizontal dimension). */
    INDIRECT
}
