package fr.zalrolor.kernel.actionlistener.array;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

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
     * The width of a column of a new array, in millimetres.
     */
    private static final double WIDTH = 25.0;

    /**
     * The height of a line of a new array, in millimetres.
     */
    private static final double HEIGHT = 8.0;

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
     * Build the array from the point clicked, its top-left corner, with the line style of the
     * document, in one undo step.
     */
    @Override
    public void treat() {
        cancelled();
        getDocCtrl().addList(List.of(new Array2DDesign(getListPoint().get(0), this.nbrColumn, this.nbrLine, WIDTH,
                HEIGHT, getDocCtrl().getDocActif().getLineSelected())), new ErrorList(), true);
        cancelledEnd();
        reboot();
    }
}
