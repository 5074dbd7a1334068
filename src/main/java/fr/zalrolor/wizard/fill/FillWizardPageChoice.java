package fr.zalrolor.wizard.fill;

import fr.zalrolor.gui.library.standard.resources.GraphicResources;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardPagePanelPicture;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * This class manages choice presented to the user, for creating an hatch, a
 * solid color, gradient color, or texture.
 */
class FillWizardPageChoice extends AbstractWizardPage {

    /**
     * The choice for choosing a color gradient fill.
     */
    static final int CHOICE_COLOR_GRADIENT = 3;

    /**
     * The choice for choosing a solid color fill.
     */
    static final int CHOICE_COLOR_SOLID = 2;

    /**
     * The choice for choosing a hatch.
     */
    static final int CHOICE_HATCHING = 1;

    /**
     * The choice for choosing a texture.
     */
    static final int CHOICE_TEXTURE = 4;

    /**
     * The choice for choosing nothing.
     */
    static final int CHOICE_UNDEFINED = 0;

    /**
     * The serial version UID.
     */
    @SuppressWarnings("PMD")
    private static final long serialVersionUID = 1L;

    /**
     * Manage the creation of color gradient fill.
     */
    private final JRadioButton choiceColorGradient;

    /**
     * Manage the creation of solid color fill.
     */
    private final JRadioButton choiceColorSolid;

    /**
     * Manage the creation of rock hatching fill.
     */
    private final JRadioButton choiceHatching;

    /**
     * Manage the creation of texture fill.
     */
    private final JRadioButton choiceTexture;

    /**
     * Constructor.
     */
    @edu.umd.cs.findbugs.annotations.SuppressWarnings("PRMC_POSSIBLY_REDUNDANT_METHOD_CALLS")
    FillWizardPageChoice() {
        super("", AbstractTranslation.getInstance().translateStr("Choix du type de remplissage"));
        final AbstractTranslation translate = AbstractTranslation.getInstance();
        choiceHatching = new JRadioButton();
        choiceColorSolid = new JRadioButton();
        choiceColorGradient = new JRadioButton();
        choiceTexture = new JRadioButton();
        // The group makes the four buttons mutually exclusive, so at most one branch of getChoice
        // can match.
        final ButtonGroup buttonGroup = new ButtonGroup();
        final JPanel jChoicePanel = new JPanel();

        final WizardPagePanelPicture jPagePanelPicture = new WizardPagePanelPicture();
        // The left-aligned FlowLayout with gaps of 20 places the picture and the choice column
        // side by side.
        this.setLayout(new FlowLayout(FlowLayout.LEFT, 20, 20));
        jPagePanelPicture.setImage(new ImageIcon(GraphicResources
                .getURLResource("/fr/zalrolor/gui/library/standard/resources/imag/fill-wizard.gif")).getImage());
        jPagePanelPicture.setPreferredSize(new Dimension(100, 240));
        jPagePanelPicture.setPosX(0);
        jPagePanelPicture.setPosY(10);
        jPagePanelPicture.setWidth(100);
        jPagePanelPicture.setHeight(230);
        jChoicePanel.setLayout(new BoxLayout(jChoicePanel, BoxLayout.Y_AXIS));
        jChoicePanel.setAlignmentY(0);
        jChoicePanel.setAlignmentX(0);
        choiceHatching.setText(translate.translateStr("Hachures"));
        choiceColorSolid.setText(translate.translateStr("Couleurs pleines"));
        choiceColorGradient.setText(translate.translateStr("Couleurs dégradées"));
        choiceTexture.setText(translate.translateStr("Textures"));
        // The top inset of 60 lowers the first button; the others are spaced 15 above and below.
        choiceHatching.setMargin(new Insets(60, 0, 15, 0));
        choiceColorSolid.setMargin(new Insets(15, 0, 15, 0));
        choiceColorGradient.setMargin(new Insets(15, 0, 15, 0));
        choiceTexture.setMargin(new Insets(15, 0, 15, 0));
        buttonGroup.add(choiceHatching);
        buttonGroup.add(choiceColorSolid);
        buttonGroup.add(choiceColorGradient);
        buttonGroup.add(choiceTexture);
        jChoicePanel.add(choiceHatching);
        jChoicePanel.add(choiceColorSolid);
        jChoicePanel.add(choiceColorGradient);
        jChoicePanel.add(choiceTexture);
        jChoicePanel.setPreferredSize(new Dimension(280, 300));
        // Hatching starts selected, and a ButtonGroup cannot be emptied by clicking. getChoice
        // therefore returns CHOICE_HATCHING unless another button is picked.
        choiceHatching.setSelected(true);
        this.add(jPagePanelPicture);
        this.add(jChoicePanel);
    }

    /**
     * Return the choice state.
     *
     * @return the choice state
     */
    int getChoice() {
        // CHOICE_UNDEFINED is returned only when no button is selected.
        int choice = CHOICE_UNDEFINED;
        if (choiceHatching.isSelected()) {
            choice = CHOICE_HATCHING;
        } else if (choiceColorSolid.isSelected()) {
            choice = CHOICE_COLOR_SOLID;
        } else if (choiceColorGradient.isSelected()) {
            choice = CHOICE_COLOR_GRADIENT;
        } else if (choiceTexture.isSelected()) {
            choice = CHOICE_TEXTURE;
        }
        return choice;
    }

    /**
     * @see fr.zalrolor.kernel.wizard.AbstractWizardPage#rendering(java.util.List,
     *      fr.zalrolor.kernel.wizard.WizardSettings)
     */
    @Override
    public void rendering(final List<AbstractWizardPage> thePageList, final WizardSettings theSettings) {
        setCancelEnabled(true);
        // The choice page cannot finish the wizard; the user must go on to a fill page.
        setFinishEnabled(false);
        setNextEnabled(true);
    }
}
