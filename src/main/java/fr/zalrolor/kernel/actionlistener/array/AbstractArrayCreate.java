package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building an array at a point.
 */
public abstract class AbstractArrayCreate extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The number of columns.
     */
    private int nbrColumn;

    /**
     * The number of lines.
     */
    private int nbrLine;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractArrayCreate(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the size of the array.
     *
     * @param nbrColumn the number of columns
     * @param nbrLine the number of lines
     * @throws NotPossibleException when a number is not positive
     */
    protected void setNbrElements(final int nbrColumn, final int nbrLine) throws NotPossibleException {
        if (nbrColumn < 1 || nbrLine < 1) {
            throw new NotPossibleException("Un tableau a au moins une ligne et une colonne.");
        }
        this.nbrColumn = nbrColumn;
        this.nbrLine = nbrLine;
    }

    /**
     * The action waits for the corner of the array.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Build the array at the point clicked.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
