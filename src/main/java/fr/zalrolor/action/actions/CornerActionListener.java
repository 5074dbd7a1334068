/*
 * Runs the corner action with a value asked from the user through a dialog that shows the document
 * unit, then calls the inherited treatment. The field bCheck, cleared by start, lets later treat
 * calls skip the dialog and reuse the value already passed to setValue once the dialog's check box
 * came back set. Every treat ends in init through a finally block, and the drawing and move hooks
 * are empty.
 */
package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.CornerDialog;
import fr.zalrolor.kernel.actionlistener.actions.AbstractCorner;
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
 * This class respond to the corner action.
 */
public final class CornerActionListener extends AbstractCorner {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Check value or not.
     */
    private boolean bCheck;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The document controller.
     */
    public CornerActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Draw designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCorner#draw(fr.zalrolor.list.CloseLineList,
     *      java.util.List)
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
    }

    /**
     * Draw over designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCorner#draw(java.awt.Graphics2D,
     * fr.zalrolor.kernel.view.AbstractDocView, fr.zalrolor.obj.RectangleClip2D)
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView view,
            final RectangleClip2D rectangleClip2D) {
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCorner#finish()
     */
    @Override
    public void finish() {
        reboot();
    }

    /** {@inheritDoc} */
    @Override
    public void moveTreat() {
        // Nothing.

    }

    /**
     * Start this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCorner#start()
     */
    @Override
    public void start() {
        // Reset before super.start so the first treat after each start asks for the value again.
        bCheck = false;
        super.start();
    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#treat()
     */
    @Override
    public void treat() {
        // Whatever branch runs, including an exception thrown by the inherited treatment, init is
        // called afterwards.
        try {
            if (!bCheck) {
                final String unit = getDocCtrl().getUnit();
                final CornerDialog cornerDialog = new CornerDialog(getFrame(), unit);
                cornerDialog.setVisible(true);
                if (cornerDialog.isOK()) {
                    // The value and check flag are read only after isOK, so a refused dialog
                    // changes neither the stored value nor bCheck.
                    final double value = cornerDialog.getValue();
                    bCheck = cornerDialog.getCheck();
                    // This must precede super.treat, which works with the stored value.
                    setValue(value);
                    super.treat();
                }
                else {
                    // Unlike the fillet listener, a refused dialog here uses the inherited
                    // cancelAction, since this class does not override it.
                    super.cancelAction();
                }
            }
            else {
                super.treat();
            }
        }
        finally {
            init();
        }
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // Returns null instead of a selection list, as the Nullable mark permits.
        return null;
    }

    /**
     * Get the list of design to treat.
     * @see fr.zalrolor.kernel.actionlistener.DrawableActionListener#getListObjTreat()
     */
    @Override
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<IsGraphicDesign<?>>();
    }

}
