/*
 * Split point listener: treat asks for a whole number through a PointSplitDialog, which is given
 * only the frame and no unit. It stores the number with setValue and runs the inherited treat, or
 * cancels the action when the dialog is refused. The bCheck field, cleared by start, lets later
 * treat calls skip the dialog when the user ticked its check option. The drawing, move and finish
 * hooks are empty.
 */
package fr.zalrolor.action.point;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.PointSplitDialog;
import fr.zalrolor.kernel.actionlistener.point.AbstractPointSplit;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * To divide one dimension space between two points.
 */
public final class PointSplitActionListener extends AbstractPointSplit {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The boolean to use the previous value.
     */
    private boolean bCheck;

    /**
     * Instantiates a new Point split action listener.
     *
     * @param frame   the JFrame
     * @param docCtrl the controller
     */
    public PointSplitActionListener(final JFrame frame,
                                    final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> listLines,
                     final List<AbstractExtremityLine<?>> listExtremityLines) {
    }

    @Override
    public void draw(final Graphics2D g2d, final AbstractDocView absDocView,
                     final RectangleClip2D screen) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void moveTreat() {
    }

    @Override
    public void start() {
        // Reset before super.start so that a new run of the action asks for the number again, and
        // so that any treat reached from super.start sees the cleared flag.
        bCheck = false;
        super.start();
    }

    @Override
    public void treat() {
        // Without the flag the dialog opens. Once it is set, calls go straight to super.treat and
        // setValue is not called again. For example, entering 4 with the box ticked sets bCheck
        // true, and later calls in the same run keep 4 as the last number given.
        if (!bCheck) {
            final PointSplitDialog dialog = new PointSplitDialog(getFrame());
            dialog.setVisible(true);
            if (dialog.isOK()) {
                final int number = dialog.getNumber();
                bCheck = dialog.getCheck();
                setValue(number);
                super.treat();
            } else {
                // A refused dialog sets no number and ends the action through the inherited
                // cancel.
                super.cancelAction();
            }
        } else {
            super.treat();
        }
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<>();
    }
}
