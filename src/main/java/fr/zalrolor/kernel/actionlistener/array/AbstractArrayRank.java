package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.function.ObjIntConsumer;

import javax.swing.JFrame;

/**
 * The base of the actions adding or deleting a line or a column of the selected arrays, at the
 * rank set.
 */
abstract class AbstractArrayRank extends AbstractArrayChange {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The change of an array at a rank.
     */
    private final transient ObjIntConsumer<Array2DDesign> job;

    /**
     * The rank of the line or column, from 0.
     */
    private int rank;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param job the change of an array at a rank
     */
    AbstractArrayRank(final JFrame frame, final AbstractDocCtrl docCtrl, final ObjIntConsumer<Array2DDesign> job) {
        super(frame, docCtrl);
        this.job = job;
    }

    /**
     * Set the rank of the line or column.
     *
     * @param rank the rank, from 0
     */
    protected void setRank(final int rank) {
        this.rank = rank;
    }

    /**
     * Change a table: {@link #process(Array2DDesign)}.
     *
     * @param table the table
     */
    @Override
    protected void change(final Array2DDesign table) {
        process(table);
    }

    /**
     * Change an array at the rank set.
     *
     * @param design the array
     */
    public void process(final Array2DDesign design) {
        this.job.accept(design, this.rank);
    }
}
