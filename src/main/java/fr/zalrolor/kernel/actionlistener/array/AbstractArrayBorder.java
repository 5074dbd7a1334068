package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The base of the actions drawing or removing borders of the selected cells.
 */
abstract class AbstractArrayBorder extends AbstractArrayChange {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The borders, see {@link Array2DDesign#setBorders(int, boolean)}.
     */
    private final int sides;

    /**
     * Whether each cell gets exactly these borders, see {@link Array2DDesign#setBorders(int, boolean)}.
     */
    private final boolean each;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param sides the borders
     * @param each true when each cell gets exactly these borders, false for the edge of the selection
     */
    AbstractArrayBorder(final JFrame frame, final AbstractDocCtrl docCtrl, final int sides, final boolean each) {
        super(frame, docCtrl);
        this.sides = sides;
        this.each = each;
    }

    /**
     * Set the borders of its selected cells.
     *
     * @param table the table
     */
    @Override
    protected void change(final Array2DDesign table) {
        table.setBorders(this.sides, this.each);
    }
}
