package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.HomothetyDialog;
import fr.zalrolor.kernel.actionlistener.actions.AbstractHomothety;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class respond to the homothety action.
 */
public final class HomothetyActionListener extends AbstractHomothety {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The document controller.
     */
    public HomothetyActionListener(final JFrame frame, final DocCtrl docCtrl) {
        // The frame is the parent used for the homothety dialog.
        super(frame, docCtrl);
    }

    /**
     * Draw designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHomothety#draw(fr.zalrolor.list.CloseLineList,
     *      java.util.List)
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
    }

    /**
     * Draw over designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHomothety#draw(java.awt.Graphics2D,
     * fr.zalrolor.kernel.view.AbstractDocView, fr.zalrolor.obj.RectangleClip2D)
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView view,
            final RectangleClip2D rectangleClip2D) {
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHomothety#finish()
     */
    @Override
    public void finish() {
        // Finishing only reboots this action.
        reboot();
    }

    /** {@inheritDoc} */
    @Override
    public void moveTreat() {
        // Nothing.

    }

    /**
     * Start this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHomothety#start()
     */
    @Override
    public void start() {
        // start is overridden to call init only, without the base start.
        init();
    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#treat()
     */
    @Override
    public void treat() {
        // There is no check flag here, so the dialog is shown on every treat.
        final HomothetyDialog homothetyDialog = new HomothetyDialog(getFrame());
        homothetyDialog.setVisible(true);
        if (homothetyDialog.isOK()) {
            // The factor and the duplicate choice are set before the base treatment, which uses
            // them.
            setFactor(homothetyDialog.getFactor());
            setDuplicate(homothetyDialog.getDuplicate());
            super.treat();
        }
        else {
            // A declined dialog uses the base cancelAction, which this class does not override.
            super.cancelAction();
        }
    }

    /**
     * Get the list of design to treat.
     * @see fr.zalrolor.kernel.actionlistener.DrawableActionListener#getListObjTreat()
     */
    @Override
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // A new empty list is returned on each call.
        return new ArrayList<IsGraphicDesign<?>>();
    }

}
