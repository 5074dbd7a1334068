package fr.zalrolor.wizard.screen;

import fr.zalrolor.gui.library.standard.resources.GraphicResources;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardPagePanelPicture;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JRadioButton;

/**
 * The wizard page one.
 */
class ScreenWizardPageOne extends AbstractWizardPage {

  private static final long serialVersionUID = 1L;

  private static final int SCREEN_PANEL_POSX = 140;

  /**
   * The width.
   */
  private static final int SCREEN_PANEL_WIDTH = 200;

  /**
   * The height.
   */
  private static final int SCREEN_PANEL_HEIGHT = SCREEN_PANEL_WIDTH;

  /**
   * Flag, true if user want to use manual calibration, false otherwise.
   */
  private final JRadioButton confManual;

  /**
   * Constructor, builds the first page.
   */
  @edu.umd.cs.findbugs.annotations.SuppressWarnings("PRMC_POSSIBLY_REDUNDANT_METHOD_CALLS")
  ScreenWizardPageOne() {
    super("", AbstractTranslation.getInstance().translateStr("Choix de la méthode d’étalonnage"));
    // Built before the other controls because getConfAuto and createGroup both use it.
    confManual = new JRadioButton();
    final AbstractTranslation translation = AbstractTranslation.getInstance();
    setLayout();
    final WizardPagePanelPicture screenPanel = getScreenPanel(getImag());
    final JRadioButton confAuto = getConfAuto(translation);
    // The group makes the two choices exclusive. Automatic is selected by default, so
    // getConfigurationManuelle starts false.
    createGroup(confAuto);
    add(screenPanel);
    add(confManual);
    add(confAuto);
  }

  /**
   * Return true if user want a manual configuration, false otherwise.
   */
  public boolean getConfigurationManuelle() {
    // Read by ScreenWizardFactory to choose the second page, and by ScreenWizard at finish to
    // decide how to read the page list.
    return confManual.isSelected();
  }

  /**
   * The rendering logic.
   */
  @Override
  public void rendering(final List<AbstractWizardPage> aPageList, final WizardSettings aSettings) {
    // The first page can only go forward; Finish stays disabled because no resolution is set here.
    setCancelEnabled(false);
    setFinishEnabled(false);
    setNextEnabled(true);
  }

  /**
   * Get configuration auto radio button.
   */
  private JRadioButton getConfAuto(final AbstractTranslation aTranslation) {
    // configuration automatique
    final JRadioButton confAuto = new JRadioButton();
    // This also styles and labels confManual, so it must run after confManual is created.
    confAuto.setFont(confAuto.getFont().deriveFont(Font.PLAIN));
    confManual.setFont(confManual.getFont().deriveFont(Font.PLAIN));
    confAuto.setText(aTranslation.translateStr("Configuration du type d’écran"));
    confManual.setText(aTranslation.translateStr("Configuration manuelle"));
    confAuto.setSelected(true);
    return confAuto;
  }

  /**
   * Create radio buttons group.
   *
   * @param aConfauto Default desired choice
   */
  private void createGroup(final JRadioButton aConfauto) {
    final ButtonGroup group = new ButtonGroup();
    group.add(aConfauto);
    group.add(confManual);
  }

  /**
   * Set the BoxLayout.
   */
  private void setLayout() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
  }

  /**
   * Get the image.
   */
  private static Image getImag() {
    return new ImageIcon(GraphicResources
      .getURLResource("/fr/zalrolor/gui/library/standard/resources/imag/screen.gif"))
        .getImage();
  }

  /**
   * Get the panel screen.
   *
   * @param aImage The image to display
   * @return The panel
   */
  private static WizardPagePanelPicture getScreenPanel(final Image aImage) {
    final WizardPagePanelPicture panel = new WizardPagePanelPicture();
    panel.setImage(aImage);
    panel.setPreferredSize(new Dimension(145, 215));
    panel.setPosX(SCREEN_PANEL_POSX);
    panel.setPosY(5);
    panel.setWidth(SCREEN_PANEL_WIDTH);
    panel.setHeight(SCREEN_PANEL_HEIGHT);
    return panel;
  }

}
