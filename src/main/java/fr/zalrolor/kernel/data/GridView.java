package fr.zalrolor.kernel.data;

/**
 * The grid of a view: its step in millimetres and whether it is shown.
 */
public class GridView {

    /** The step of the grid in millimetres. */
    private double value;

    /** <code>true</code> when the grid is shown. */
    private boolean visible;

    /**
     * Creates a hidden grid.
     * @param value the step of the grid in millimetres.
     */
    public GridView(final double value) {
        this.value = value;
    }

    /**
     * @return the step of the grid in millimetres.
     */
    public double getValue() {
        return value;
    }

    /**
     * @param value the step of the grid in millimetres.
     */
    public void setValue(final double value) {
        this.value = value;
    }

    /**
     * @return <code>true</code> when the grid is shown.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @param visible <code>true</code> to show the grid.
     */
    public void setVisible(final boolean visible) {
        this.visible = visible;
    }
}
