/*
 * Polar point listener: treat asks for an angle and a radius through a PointPolaireDialog labelled
 * with the document's unit. It stores them with setValue and runs the inherited treat, or cancels
 * the action when the dialog is refused. The bCheck field, cleared by start, lets later treat
 * calls skip the dialog when the user ticked the dialog's check option. The drawing, move and
 * finish hooks are empty.
 */
package fr.zalrolor.action.point;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.PointPolaireDialog;
import fr.zalrolor.kernel.actionlistener.point.AbstractPointPolaire;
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
 * Selects a coordinate point in polar coordinates with a keyboard.
 */
public final class PointPolaireActionListener extends AbstractPointPolaire {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The boolean to use the previous value.
     */
    private boolean bCheck;

    /**
     * Instantiates a new Point polaire action listener.
     *
     * @param frame   the JFrame
     * @param docCtrl the controller
     */
    public PointPolaireActionListener(final JFrame frame,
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
        // Cleared before super.start so that a new run of the action opens the dialog again, even
        // if the last run kept the previous value, and so that any treat reached from super.start
        // sees the cleared flag.
        bCheck = false;
        super.start();
    }

    @Override
    public void treat() {
        // While the flag is false the dialog opens. Once a confirmed dialog with the option ticked
        // sets the flag, later calls go straight to super.treat without calling setValue. For
        // example, a first call with the box ticked, angle 30 and radius 2 leaves bCheck true, so
        // the next call makes no new setValue call and 30 and 2 remain the last values given.
        if (!bCheck) {
            final String unit = getDocCtrl().getUnit();
            final PointPolaireDialog dialog = new PointPolaireDialog(
                    getFrame(), unit);
            dialog.setVisible(true);
            if (dialog.isOK()) {
                final double valueAngle = dialog.getValueAngle();
                final double valueRadius = dialog.getValueRadius();
                bCheck = dialog.getCheck();
                setValue(valueAngle, valueRadius);
                super.treat();
            } else {
                // A refused dialog leaves bCheck unchanged and ends the action through the
                // inherited cancel rather than treating.
                super.cancelAction();
            }
        } else {
            super.treat();
        }
    }

    @Override
    protected @Nullable SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<>();
    }
}
