package fr.zalrolor.wizard.fill;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.NewColorGradient;
import fr.zalrolor.kernel.data.NewColorSolid;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.NewTexture;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.TitledPageTemplate;
import fr.zalrolor.kernel.wizard.WizardContainer;
import fr.zalrolor.kernel.wizard.WizardListener;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * This class is a GUI component to create a fill.
 */
public class FillWizard extends JDialog {

    /**
     * Nominal value for width dimension.
     */
    private static final double WIDTH_DIM = 110.0;

    /**
     * Nominal value for height dimension.
     */
    private static final double HEIGHT_DIM = 110.0;

    /**
     * The serial version UID.
     */
    @SuppressWarnings("PMD")
    private static final long serialVersionUID = 1L;

    /**
     * The new color gradient fill to create.
     */
    private transient NewColorGradient newColorGradient;

    /**
     * The new color solid  fill to create.
     */
    private transient NewColorSolid newColorSolid;

    /**
     * The list fill to create.
     */
    private transient NewHatching newHatching;

    /**
     * A boolean to know is a button pressed is "ok".
     */
    private boolean ok = false;

    /**
     * Constructor.
     *
     * @param theFrame
     *            the parent frame
     * @param newLines
     *            the list line type to displayed to the user
     * @param newHatching
     *            the new hatching to modified
     * @param newColorSolid
     *            the new color solid  to modified
     * @param newColorGradient
     *            the new color gradient to modified
     * @param newTexture
     *            the new texture to modified
     * @param wizardOwner
     *            the document for the current wizard
     */
    @SuppressWarnings("PMD.NPathComplexity")
    public FillWizard(final Frame theFrame, final NewLine newLines, final NewHatching newHatching,
            final NewColorSolid newColorSolid, final NewColorGradient newColorGradient, final NewTexture newTexture,
            final AbstractDocCtrl wizardOwner) {
        // The dialog is modal, so setVisible(true) blocks the caller until one of the listener
        // callbacks below calls dispose(). isOk() and the getters can then be read right after it
        // returns.
        super(theFrame, true);
        final FillWizardFactory factory = new FillWizardFactory(theFrame, newLines, newHatching, newColorSolid,
                newColorGradient, newTexture, wizardOwner);
        final WizardContainer jWizardcontainer = new WizardContainer(factory, new TitledPageTemplate());
        // The listener is the only path that closes the dialog, because the window close box is
        // disabled below. So ok is always set by either cancel or finish before the dialog goes
        // away.
        final WizardListener listener = new WizardListener() {
            @Override
            public void onCanceled(final List<AbstractWizardPage> thePages, final WizardSettings theSettings) {
                // Cancel only clears ok. The three fill fields keep whatever they held before:
                // null unless a setter was called.
                setOk(false);
                dispose();
            }

            @Override
            public void onPageChanged(final AbstractWizardPage thePage, final List<AbstractWizardPage> thePages) {
                // No action required.
            }

            @Override
            public void onFinished(final List<AbstractWizardPage> theListPage, final WizardSettings theSettings) {
                // Finish collects the result of the hatching, solid and gradient pages whichever
                // kind was chosen, so each getter holds what that page's treatOk returned.
                setNewHatching(factory.getFillWizardPageHatching().treatOk());
                setNewColorSolid(factory.getFillWizardPageColorSolid().treatOk());
                setNewColorGradient(factory.getFillWizardPageColorGradiant().treatOk());
                // ok is set before dispose(), which ends the modal wait, so the caller never reads
                // a stale flag.
                setOk(true);
                dispose();
            }
        };
        jWizardcontainer.addWizardListener(listener);
        // Closing through the title bar does nothing; the user must use the wizard's cancel or
        // finish buttons, which keeps ok consistent with the pages.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getContentPane().add(jWizardcontainer);
        setResizable(false);
        // The nominal 110 by 110 size goes through ScreenResolution before it becomes the
        // preferred size in pixels.
        final int widthGraphic = ScreenResolution.getInstance().getInPoints(WIDTH_DIM);
        final int heightGraphic = ScreenResolution.getInstance().getInPoints(HEIGHT_DIM);
        setPreferredSize(new Dimension(widthGraphic, heightGraphic));
        this.setTitle(AbstractTranslation.getInstance().translateStr("Création d’un remplissage"));
        // pack() must come after setPreferredSize so that size is used. Centring after pack places
        // the window by its final size.
        this.pack();
        this.setLocationRelativeTo(null);
    }

    /**
     * Return the color gradient fill to create.
     *
     * @return the color gradient fill to create
     */
    public @Nullable NewColorGradient getNewColorGradient() {
        return newColorGradient;
    }

    /**
     * Return the color solid  fill to create.
     *
     * @return the color solid  fill to create
     */
    public @Nullable NewColorSolid getNewColorSolid() {
        return newColorSolid;
    }

    /**
     * Return the hatching fill to create.
     *
     * @return the hatching fill to create
     */
    public @Nullable NewHatching getNewHatching() {
        return newHatching;
    }

    /**
     * A boolean to know is a button pressed is "ok".
     *
     * @return a boolean to know is a button pressed is "ok"
     */
    public boolean isOk() {
        return ok;
    }

    /**
     * Set the color gradient fill to create.
     *
     * @param newColorGradient
     *            the color gradient fill to create
     */
    public void setNewColorGradient(final NewColorGradient newColorGradient) {
        this.newColorGradient = newColorGradient;
    }

    /**
     * Set the color solid  fill to create.
     *
     * @param newColorSolid
     *            the color solid  fill to create
     */
    public void setNewColorSolid(final NewColorSolid newColorSolid) {
        this.newColorSolid = newColorSolid;
    }

    /**
     * Set the hatching fill to create.
     *
     * @param newHatching
     *            the hatching fill to create
     */
    public void setNewHatching(final NewHatching newHatching) {
        this.newHatching = newHatching;
    }

    /**
     * Set a boolean to know is a button pressed is "ok".
     *
     * @param ok
     *            a boolean to know is a button pressed is "ok"
     */
    public void setOk(final boolean ok) {
        this.ok = ok;
    }
}
