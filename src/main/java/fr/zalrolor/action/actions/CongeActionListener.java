/*
 * Runs the fillet action with a radius asked from the user through a dialog, then hands the work
 * to the inherited treatment. The field bCheck, cleared on each start, decides whether treat shows
 * the dialog again. Once the dialog returns its check box set, later treat calls reuse the radius
 * already passed to setRadius. Every treat ends with init, whatever path it took, and the drawing
 * and move hooks do nothing here.
 */
package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.CongeDialog;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.actions.AbstractConge;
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
 * This class respond to the fillet action.
 */
public final class CongeActionListener extends AbstractConge {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Check radius or not.
     */
    private boolean bCheck;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The document controller.
     */
    public CongeActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Cancel the current action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractConge#cancelAction()
     */
    @Override
    public void cancelAction() {
        // Cancelling clears the controller's message and, when a view action is present, resets
        // it; the null test skips the reset when no view action is set.
        getDocCtrl().cancelMessage();
        final AbstractAction action = getDocCtrl().getViewAction();
        if (action != null) {
            action.reset();
        }
    }

    /**
     * Draw designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractConge#draw(fr.zalrolor.list.CloseLineList,
     *      java.util.List)
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
    }

    /**
     * Draw over designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractConge#draw(java.awt.Graphics2D,
     * fr.zalrolor.kernel.view.AbstractDocView, fr.zalrolor.obj.RectangleClip2D)
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView view,
            final RectangleClip2D rectangleClip2D) {
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractConge#finish()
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
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractConge#start()
     */
    @Override
    public void start() {
        // Clearing the flag before super.start makes the first treat after each start show the
        // dialog, so a radius kept from an earlier run is not reused silently.
        bCheck = false;
        super.start();
    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#treat()
     */
    @Override
    public void treat() {
        // The finally block runs init after a confirmed treatment, a refused dialog or an
        // exception from the inherited treatment alike.
        try {
            if (!bCheck) {
                final String unit = getDocCtrl().getUnit();
                // The dialog is built with the document unit, and isOK is read right after
                // setVisible, which relies on setVisible returning only once the dialog is closed.
                final CongeDialog congeDialog = new CongeDialog(getFrame(), unit);
                congeDialog.setVisible(true);
                if (congeDialog.isOK()) {
                    final double radius = congeDialog.getRadius();
                    // The check box value is stored before the treatment, so a true value lets
                    // later treat calls skip the dialog until the next start.
                    bCheck = congeDialog.getCheck();
                    // The radius must be set before super.treat, which performs the fillet with
                    // it.
                    setRadius(radius);
                    super.treat();
                }
                else {
                    // A refused dialog goes to this class's own cancelAction rather than the
                    // inherited one.
                    cancelAction();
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
        // Returns a fresh empty selection list on each call.
        return new SelectedLineDesignList();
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
