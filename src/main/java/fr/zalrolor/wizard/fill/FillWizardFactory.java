package fr.zalrolor.wizard.fill;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.data.NewColorGradient;
import fr.zalrolor.kernel.data.NewColorSolid;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.NewTexture;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.PageFactory;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Frame;
import java.util.List;

/**
 * This class implements a factory to manage pages for the wizard.
 */
class FillWizardFactory implements PageFactory {

    /**
     * The factory color gradient page.
     */
    private final FillWizardPageColorGradient fillWizardPageColorGradiant;

    /**
     * The factory color solid page.
     */
    private final FillWizardPageColorSolid fillWizardPageColorSolid;

    /**
     * The factory page for choice between a hatching, a solid color, a
     * gradient color, or a texture.
     */
    private final FillWizardPageChoice fillWizardPageChoice;

    /**
     * The factory hatching page.
     */
    private final FillWizardPageHatching fillWizardPageHatching;

    /**
     * The page to manage texture.
     */
    private final FillWizardPageTexture fillWizardPageTexture;

    /**
     * The new list of line to create.
     */
    protected final NewLine newLines;

    /**
     * The parent frame where components is drawn.
     */
    protected final Frame theFrame;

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
     *            the owner of the wizard
     */
    @SuppressWarnings("PMD")
    FillWizardFactory(final Frame theFrame, final NewLine newLines, final NewHatching newHatching, final NewColorSolid newColorSolid,
            final NewColorGradient newColorGradient, final NewTexture newTexture,
            final AbstractDocCtrl wizardOwner) {
        super();
        this.theFrame = theFrame;
        this.newLines = newLines;
        // The document resolution is read once and passed to every page, so all previews use the
        // same scale.
        final double resolution = wizardOwner.getResolution();
        fillWizardPageChoice = new FillWizardPageChoice();
        // All pages are built once, here, and reused by createPage. Their widgets and edits
        // therefore survive moving back and forth, and FillWizard can call treatOk on each page
        // when the wizard finishes.
        fillWizardPageHatching = new FillWizardPageHatching(this.theFrame, this.newLines, newHatching, resolution);
        fillWizardPageColorSolid = new FillWizardPageColorSolid(theFrame, newColorSolid, resolution);
        fillWizardPageColorGradiant = new FillWizardPageColorGradient(theFrame, newColorGradient, resolution);
        // The texture page edits the list of the textures, held as a NewHatching.
        final NewHatching textures = new NewHatching();
        textures.setListFill(newTexture.getListFill());
        fillWizardPageTexture = new FillWizardPageTexture(theFrame, textures, resolution);
    }

    /**
     * @see fr.zalrolor.kernel.wizard.PageFactory#createPage(java.util.List,
     *      fr.zalrolor.kernel.wizard.WizardSettings)
     */
    @Override
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    public @Nullable AbstractWizardPage createPage(final List<AbstractWizardPage> thePageStack,
            final WizardSettings theSettings) {
        // Stays null when the stack size and choice match no branch, for example once two or more
        // pages are on the stack.
        AbstractWizardPage nextPage = null;
        // An empty stack means the wizard is starting, so the first page is the type choice.
        if (thePageStack.isEmpty()) {
            nextPage = fillWizardPageChoice;
        }
        if (thePageStack.size() == 1 && fillWizardPageChoice.getChoice() == FillWizardPageChoice.CHOICE_HATCHING) {
            nextPage = fillWizardPageHatching;
        } else if (thePageStack.size() == 1 && fillWizardPageChoice.getChoice() == FillWizardPageChoice
                .CHOICE_COLOR_SOLID) {
            nextPage = fillWizardPageColorSolid;
        } else if (thePageStack.size() == 1 && fillWizardPageChoice.getChoice() == FillWizardPageChoice
                .CHOICE_COLOR_GRADIENT) {
            nextPage = fillWizardPageColorGradiant;
        } else if (thePageStack.size() == 1 && fillWizardPageChoice.getChoice() == FillWizardPageChoice
                .CHOICE_TEXTURE) {
            nextPage = fillWizardPageTexture;
        }
        return nextPage;
    }

    /**
     * Return the page to manage color gradient.
     *
     * @return the page to manage color gradient
     */
    public @Nullable FillWizardPageColorGradient getFillWizardPageColorGradiant() {
        return fillWizardPageColorGradiant;
    }

    /**
     * Return the page to manage solid color.
     *
     * @return the page to manage solid color
     */
    public @Nullable FillWizardPageColorSolid getFillWizardPageColorSolid() {
        return fillWizardPageColorSolid;
    }

    /**
     * Return the page to manage rock hatching.
     *
     * @return the page to manage rock hatching
     */
    public @Nullable FillWizardPageHatching getFillWizardPageHatching() {
        return fillWizardPageHatching;
    }
}
