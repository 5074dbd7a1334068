/*
 * Runs the cross action. A dialog gathers the cross width, height and line definition, seeded with
 * the active document's unit, current line settings and the screen resolution, and the inherited
 * treatment then works with them. The field bCheck, cleared by start, lets later treat calls skip
 * the dialog and reuse the stored width, height and line definition once the dialog returned its
 * check box set. Each treat ends with init through a finally block, and the drawing and move hooks
 * are empty.
 */
package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.CrossDialog;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.actionlistener.actions.AbstractCross;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class respond to the cross action.
 */
public final class CrossActionListener extends AbstractCross {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Check values or not.
     */
    private boolean bCheck;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The document controller.
     */
    public CrossActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Draw designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCross#draw(fr.zalrolor.list.CloseLineList,
     *      java.util.List)
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
    }

    /**
     * Draw over designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCross#draw(java.awt.Graphics2D,
     * fr.zalrolor.kernel.view.AbstractDocView, fr.zalrolor.obj.RectangleClip2D)
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView view,
            final RectangleClip2D rectangleClip2D) {
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCross#finish()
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
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractCross#start()
     */
    @Override
    public void start() {
        // Cleared before super.start so a new run shows the dialog on its first treat.
        bCheck = false;
        super.start();
    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#treat()
     */
    @Override
    public void treat() {
        // init runs after every path through this block, including a refused dialog or an
        // exception from super.treat.
        try {
            if (!bCheck) {
                // The controller and its active document are read each time the dialog is shown,
                // so the dialog starts from the document active at that moment.
                final AbstractDocCtrl docCtrl = getDocCtrl();
                final Document docActif = docCtrl.getDocActif();
                final String unit = docCtrl.getUnit();
                // The resolution comes from a shared singleton and is passed to the dialog along
                // with the unit.
                final double screenResolution = ScreenResolution.getInstance().getResolution();
                final NewLine newLine = docActif.getNewLine();
                // The last dialog argument is passed as null.
                final CrossDialog crossDialog = new CrossDialog(getFrame(), unit, screenResolution, newLine, null);
                crossDialog.setVisible(true);
                if (crossDialog.isOK()) {
                    // All three results are read only when the dialog was confirmed, so cancelling
                    // leaves the earlier settings and bCheck unchanged.
                    final double heightCross = crossDialog.getValueHeight();
                    final double widthCross = crossDialog.getValueWidth();
                    final AbstractDefLine definitionLineSelected = crossDialog.getDefinitionLineSelected();
                    bCheck = crossDialog.getCheck();
                    // Width, height and line definition are all set before super.treat, which
                    // builds the cross from them.
                    setWidth(widthCross);
                    setHeight(heightCross);
                    setDefinitionLine(definitionLineSelected);
                    super.treat();
                }
                else {
                    // A refused dialog goes to the inherited cancelAction, which this class does
                    // not override.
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
        // Returns a fresh empty selection list each time.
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
