/*
 * A wizard page that asks the user for a screen aspect ratio, with a picture panel on the left and
 * a column of four radio buttons on the right. The constructor builds the picture panel, then
 * styles, labels and preselects the buttons in treat, then joins them in one group in treatGroup
 * so at most one stays selected, then stacks them in the column from getPanelButton. getScreenType
 * maps the selected button back to one of the integer constants. The wizard calls rendering, which
 * turns off Cancel and Finish on this page.
 */
package fr.zalrolor.wizard.screen;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.gui.library.standard.resources.GraphicResources;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardPagePanelPicture;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Screen panel.
 */
class ScreenWizardPageTwo extends AbstractWizardPage {

    /**
     * Default class version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Screen type - Not defined.
     */
    public static final int NOT_DEFINED = 0;
    /**
     * Screen type - 4:3 ratio.
     */
    public static final int SCREEN_4_3 = 1;
    /**
     * Screen type - 3:2 ratio.
     */
    public static final int SCREEN_3_2 = 2;
    /**
     * Screen type - 16:9 ratio.
     */
    public static final int SCREEN_16_9 = 3;
    /**
     * Screen type - 16:10 ratio.
     */
    public static final int SCREEN_16_10 = 4;
    /**
     * Picture height.
     */
    private static final int IMAG_HEIGHT = 210;
    /**
     * Picture horizontal position.
     */
    private static final int IMAG_POSX = 30;
    /**
     * Picture vertical position.
     */
    private static final int IMAG_POSY = 20;
    /**
     * Picture width.
     */
    private static final int IMAG_WIDTH = 80;
    /**
     * Gui margin resource.
     */
    private static final Insets INSETS_ONE = new Insets(30, 0, 20, 0);
    /**
     * Gui margin resource.
     */
    private static final Insets INSETS_TWO = new Insets(12, 0, 20, 0);
    /**
     * Preferred width of the button panel.
     */
    private static final int PANEL_BUTTON_WIDTH = 350;

    // Attributes from GUI

    /**
     * 4/3 screen configuration. 
     */
    private final JRadioButton confQuatreTrois = new JRadioButton();
    /**
     * 16/10 screen configuration. 
     */
    private final JRadioButton confSeizeDix = new JRadioButton();
    /**
     * 16/9 screen configuration. 
     */
    private final JRadioButton confSeizeNeuf = new JRadioButton();

    /**
     * 3/2 screen configuration. 
     */
    private final JRadioButton conftroisDeux = new JRadioButton();


    /**
     * Constructor class.
     */
    ScreenWizardPageTwo() {

        // The superclass gets an empty first argument and the translated page title.
        super("",
                AbstractTranslation.getInstance().translateStr("Configuration du type d’écran"));

        // A horizontal box, so the two panels added at the end sit side by side, the picture first
        // on the left.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        final WizardPagePanelPicture screenPanel = getScreenPanel();

        // treat selects the 4:3 button before treatGroup runs, and a ButtonGroup takes an
        // already-selected button as its selection when that button is added, so 4:3 stays the
        // default choice.
        treat();
        treatGroup();

        final JPanel panelButton = getPanelButton();

        add(screenPanel);
        add(panelButton);
    }

    /**
     * Returns the screen choice.
     * @return the configuration choice.
     */
    public int getScreenType() {

        // NOT_DEFINED is returned only when no button is selected.
        int i = NOT_DEFINED;

        // Each later check overwrites the earlier result, but the group allows just one selection,
        // so the single selected button decides the value: with 16:10 selected, only the last
        // check matches and 4 is returned.
        if (confQuatreTrois.isSelected()) {
            i = SCREEN_4_3;
        } else if (conftroisDeux.isSelected()) {
            i = SCREEN_3_2;
        }

        if (confSeizeNeuf.isSelected()) {
            i = SCREEN_16_9;
        }

        if (confSeizeDix.isSelected()) {
            i = SCREEN_16_10;
        }

        return i;
    }

    /**
     * Call by the wizard instance.
     * @param aPageList wizard pages.
     * @param settings wizard settings pattern.
     */
    @Override
	public void rendering(final List<AbstractWizardPage> aPageList, final WizardSettings settings) {
        // Runs each time the page is rendered, so Cancel and Finish stay off while this page is
        // shown.
        setCancelEnabled(false);
        setFinishEnabled(false);
    }

    /**
     * return the panel used to choose the configuration type.
     * @return the configuration's panel.
     */
    @Nullable
    private JPanel getPanelButton() {

        final JPanel panel = new JPanel();
        final BoxLayout layout = new BoxLayout(panel, BoxLayout.Y_AXIS);

        // Top and left alignment place the column against the top of the horizontal box, level
        // with the picture.
        panel.setAlignmentY(Component.TOP_ALIGNMENT);
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.setLayout(layout);

        // The order of adding sets the top-to-bottom order: 4:3, 3:2, 16:9, 16:10.
        panel.add(confQuatreTrois);
        panel.add(conftroisDeux);
        panel.add(confSeizeNeuf);
        panel.add(confSeizeDix);

        // set width
        panel.setPreferredSize(new Dimension(PANEL_BUTTON_WIDTH, panel.getSize().height));
        return panel;
    }

    /**
     * Configure some graphic item.
     */
    private void treat() {

        // deriveFont(Font.PLAIN) keeps each label's font family and size and only sets its style
        // to plain.
        confQuatreTrois.setFont(confQuatreTrois.getFont().deriveFont(Font.PLAIN));
        conftroisDeux.setFont(conftroisDeux.getFont().deriveFont(Font.PLAIN));
        confSeizeNeuf.setFont(confSeizeNeuf.getFont().deriveFont(Font.PLAIN));
        confSeizeDix.setFont(confSeizeDix.getFont().deriveFont(Font.PLAIN));

        // Manages the translations
        final AbstractTranslation instance = AbstractTranslation.getInstance();

        // The labels pass through the translation instance, so the shown text follows the active
        // translation.
        confQuatreTrois.setText(instance.translateStr("Écran 4/3"));
        conftroisDeux.setText(instance.translateStr("Écran 3/2"));
        confSeizeNeuf.setText(instance.translateStr("Écran 16/9"));
        confSeizeDix.setText(instance.translateStr("Écran 16/10"));

        // Default configuration
        confQuatreTrois.setSelected(true);

        // set some margins
        confQuatreTrois.setMargin(INSETS_ONE);
        // The first button has a top margin of 30 and the others 12, which leaves extra space
        // above the list; every button has a bottom margin of 20.
        conftroisDeux.setMargin(INSETS_TWO);
        confSeizeNeuf.setMargin(INSETS_TWO);
        confSeizeDix.setMargin(INSETS_TWO);
    }

    /**
     * Configure some group item.
     */
    private void treatGroup() {

        // The group is a local variable, but adding a button stores the group in that button's
        // model, so the grouping lasts as long as the buttons.
        final ButtonGroup group = new ButtonGroup();

        group.add(confQuatreTrois);
        group.add(conftroisDeux);
        group.add(confSeizeNeuf);
        group.add(confSeizeDix);
    }

    /**
     * Return the screen panel config.
     * @return the panel.
     */
    @Nullable
    private static WizardPagePanelPicture getScreenPanel() {

        // The picture is loaded from the classpath through GraphicResources, and ImageIcon waits
        // until the image has finished loading.
        final String imageName = "/fr/zalrolor/gui/library/standard/resources/imag/screen-format.gif";
        final ImageIcon icon = new ImageIcon(GraphicResources.getURLResource(imageName));

        final Image image = icon.getImage();

        final WizardPagePanelPicture panel = new WizardPagePanelPicture();

        panel.setImage(image);

        // The picture is given an offset of (30, 20) and a size of 80 by 210 inside the picture
        // panel.
        panel.setPosX(IMAG_POSX);
        panel.setPosY(IMAG_POSY);

        panel.setWidth(IMAG_WIDTH);
        panel.setHeight(IMAG_HEIGHT);

        return panel;
    }
}
