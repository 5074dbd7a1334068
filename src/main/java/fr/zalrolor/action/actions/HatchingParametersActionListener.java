/*
 * Opens a fill wizard whenever the action is initialised. On confirmation it replaces the active
 * document's fill settings and refreshes the fill combo box from them. The wizard is seeded with
 * the document's current line and hatching plus fresh solid colour, gradient and texture objects.
 * The new fill is built from the wizard's hatching, solid colour and gradient together with that
 * fresh texture, while a refused wizard leaves the document untouched. finish calls reboot, which
 * is empty here, and the drawing, configuration and move hooks do nothing.
 */
package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.data.NewColorGradient;
import fr.zalrolor.kernel.data.NewColorSolid;
import fr.zalrolor.kernel.data.NewFill;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.NewTexture;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.wizard.fill.FillWizard;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class respond to the hatching parameters action.
 */
public final class HatchingParametersActionListener extends AbstractHatchingParameters {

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
    public HatchingParametersActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Configuration method call by launcher.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters#configuration()
     */
    @Override
    public void configuration() {
    }

    /**
     * Draw designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters#draw(fr.zalrolor.list.CloseLineList,
     *      java.util.List)
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
    }

    /**
     * Draw over designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters#draw(java.awt.Graphics2D,
     * fr.zalrolor.kernel.view.AbstractDocView, fr.zalrolor.obj.RectangleClip2D)
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView view,
            final RectangleClip2D rectangleClip2D) {
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters#finish()
     */
    @Override
    public void finish() {
        reboot();
    }

    /**
     * Initialize this action, then treat it.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters#init()
     */
    @Override
    public void init() {
        // The base initialisation runs first, then treat opens the wizard, so every init of this
        // action shows it.
        super.init();
        treat();
    }

    /** {@inheritDoc} */
    @Override
    public void moveTreat() {
        // Nothing.

    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#treat()
     */
    @Override
    public void treat() {
        final AbstractDocCtrl docCtrl = getDocCtrl();
        final Document docActif = docCtrl.getDocActif();
        final NewLine newLine = docActif.getNewLine();
        // The hatching comes from the document's current fill, so the wizard opens on the settings
        // in use.
        final NewHatching newHatching = docActif.getNewFill().getNewHatching();
        // These three objects start new on each call rather than being taken from the document.
        final NewColorSolid newColorSolid = new NewColorSolid();
        final NewColorGradient newColorGradient = new NewColorGradient();
        final NewTexture newTexture = new NewTexture();

        final FillWizard fillWizard = new FillWizard(getFrame(), newLine, newHatching, newColorSolid, newColorGradient,
                newTexture, docCtrl);
        fillWizard.setVisible(true);

        // On refusal the method returns before anything is written to the document or the combo
        // box.
        if (!fillWizard.isOk()) {
            // Do nothing
            return;
        }
        else {
            final NewHatching hatchingWizard = fillWizard.getNewHatching();
            final NewColorSolid colorSolidWizard = fillWizard.getNewColorSolid();
            final NewColorGradient colorGradientWizard = fillWizard.getNewColorGradient();
            // The controller is cast to DocCtrl to reach the fill combo box; a controller of any
            // other class would throw a ClassCastException here.
            final ComboBoxFill fill = ((DocCtrl) docCtrl).getFill();

            // The texture is the fresh object made above, not one from the wizard, which is asked
            // only for hatching, solid colour and gradient.
            final NewFill newFill = new NewFill(hatchingWizard, colorSolidWizard, colorGradientWizard, newTexture);
            // The document receives the new fill before the combo box is refreshed, so both end up
            // showing the same fill list.
            docActif.setNewFill(newFill);

            final ListFill listFill = newFill.getListFill();
            // The selected fill is looked up in the fill list by the name the new fill reports as
            // selected.
            final AbstractFill selectedFill = listFill.getFieldOne(newFill.getSelectedFillName());
            final List<AbstractFill> fills = listFill.getListFieldTwo();

            // The combo box gets the list first, then all fills, then the selected entry, so the
            // selection is applied to a combo box already holding every fill.
            fill.setListFill(listFill);
            fill.initAllObj(fills);
            fill.initComboBox(selectedFill);

            // The repaint shows the document with its new fill settings.
            docCtrl.repaint();
        }

    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }

    /**
     * Get the list of design to treat.
     * @see fr.zalrolor.kernel.actionlistener.DrawableActionListener#getListObjTreat()
     */
    @Override
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // Returns a fresh empty list each time.
        return new ArrayList<IsGraphicDesign<?>>();
    }

    /**
     * Reboot this action; nothing to do here.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingParameters#reboot()
     */
    @Override
    protected void reboot() {
    }

}
