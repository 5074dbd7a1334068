package fr.zalrolor.kernel.dimension;

/**
 * The value written by a dimension.
 */
public enum Value {

    /** The nominal value alone. */
    NOMINAL,

    /** The nominal value with its tolerance. */
    TOLERANCE,

    /** The nominal value with its fit (ajustement). */
    ADJUST
}
