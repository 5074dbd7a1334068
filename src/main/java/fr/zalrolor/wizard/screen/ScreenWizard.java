package fr.zalrolor.wizard.screen;

import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.TitledPageTemplate;
import fr.zalrolor.kernel.wizard.WizardContainer;
import fr.zalrolor.kernel.wizard.WizardListener;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * The screen wizard.
 */
public class ScreenWizard extends JDialog {

  private static final long serialVersionUID = 1L;

  /**
   * The screen resolution DPI.
   */
  private double scrRes;

  /**
   * Constructor.
   *
   * @param aParent The parent frame
   */
  public ScreenWizard(final JFrame aParent) {
    // Modal, so a caller's setVisible(true) returns only after onFinished or onCanceled has
    // disposed the dialog and set scrRes.
    super(aParent, true);
    final WizardContainer wContainer = new WizardContainer(new ScreenWizardFactory(),
      new TitledPageTemplate());
    wContainer.addWizardListener(new WizardListenerImplementation());
    // The close button does nothing, so the dialog closes only through the wizard listener, and
    // both of its callbacks set scrRes.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    getContentPane().add(wContainer);
    setResizable(false);
    setTitle(AbstractTranslation.getInstance().translateStr("étalonnage de l’écran"));
    pack();
    setLocationRelativeTo(null);
    return;
  }

  /**
   * Get screen resolution DPI.
   *
   * @return The screen resolution DPI
   */
  public double getScreenResolution() {
    return getScrRes();
  }

  /**
   * Get the scrRes.
   *
   * @return The scrRes
   */
  public double getScrRes() {
    return scrRes;
  }

  /**
   * Modify the scrRes.
   *
   * @param aScreenRes The screen resolution DPI to set
   */
  public void setScrRes(final double aScreenRes) {
    this.scrRes = aScreenRes;
    return;
  }

  /**
   * The wizard listener implementation.
   */
  private final class WizardListenerImplementation implements WizardListener {

    /**
     * Default constructor.
     */
    WizardListenerImplementation() {
      super();
      return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCanceled(final List<AbstractWizardPage> aPageList, final WizardSettings aSettings) {
      dispose();
      // Cancelling falls back to the resolution the toolkit reports.
      setScrRes(Toolkit.getDefaultToolkit().getScreenResolution());
      return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFinished(final List<AbstractWizardPage> aPageList, final WizardSettings aSettings) {
      dispose();
      // Page indexes follow ScreenWizardFactory: index 0 is page one. The automatic path puts
      // pages two and three at 1 and 2. The manual path puts only the manual page at 1.
      if (!((ScreenWizardPageOne) aPageList.get(0)).getConfigurationManuelle()) {
        final AbstractWizardPage pageTwo = aPageList.get(1);
        final AbstractWizardPage pageThree = aPageList.get(2);
        final int type = ((ScreenWizardPageTwo) pageTwo).getScreenType();
        final int size = ((ScreenWizardPageThree) pageThree).getScreenSize();
        // With no diagonal, the resolution is the toolkit's, as when the wizard is cancelled.
        setScrRes(size > 0 ? calculResolution(type, size) : Toolkit.getDefaultToolkit().getScreenResolution());
      } else {
        final ScreenWizardPageManual pageManual = (ScreenWizardPageManual) aPageList.get(1);
        setScrRes(pageManual.getResolution());
      }
      return;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPageChanged(final AbstractWizardPage aPage, final List<AbstractWizardPage> aPageList) {
      // not used
      return;
    }

    /**
     * Calcul the resolution.
     *
     * @param aType The type of screen
     * @param aSize The diagonal of the screen
     * @return The resolution
     */
    private double calculResolution(final int aType, final int aSize) {
      final Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
      double result = 0.0d;
      // Codes 1 to 4 select the ratio formulas below; any other code leaves the result at 0.0.
      switch (aType) {
        case ScreenWizardPageTwo.SCREEN_4_3:
          result = calculResolutionQuatreTrois(dim, aSize);
          break;
        case ScreenWizardPageTwo.SCREEN_3_2:
          result = calculResolutionTroisDeux(dim, aSize);
          break;
        case ScreenWizardPageTwo.SCREEN_16_9:
          result = calculResolutionSeizeNeuf(dim, aSize);
          break;
        case ScreenWizardPageTwo.SCREEN_16_10:
          result = calculResolutionSeizeDix(dim, aSize);
          break;
        default:
          // do nothing by default
          break;
      }
      return result;
    }

    /**
     * Calcul the resolution for screen ratio.
     *
     * @param aDim The screen size
     * @param aSize The diagonal of the screen
     * @return The resolution
     */
    private double calculResolutionQuatreTrois(final Dimension aDim, final int aSize) {
      // A 4:3 screen of diagonal D inches is 4D/5 by 3D/5. This is the root mean square of the
      // horizontal and vertical DPI, 5/(12D)·sqrt((9w²+16h²)/2). Example: 1024x768 at 15 in gives
      // 15360/180 = 85.3 DPI. A zero diagonal gives an infinite result.
      final double a = 5.0d * Math.sqrt((Math.pow(3.0d * aDim.width, 2.0d)
        + Math.pow(4.0d * aDim.height, 2.0d)) / 2.0d);
      final double b = 12.0d * aSize;
      return a / b;
    }

    /**
     * Calcul the resolution for screen ratio.
     *
     * @param aDim The screen size
     * @param aSize The diagonal of the screen
     * @return The resolution
     */
    private double calculResolutionSeizeDix(final Dimension aDim, final int aSize) {
      final double a = 1.0d * Math.sqrt(89.0d * (Math.pow(5.0d * aDim.width, 2.0d)
        + Math.pow(8.0d * aDim.height, 2.0d)) / 2.0d);
      final double b = 40 * aSize;
      return a / b;
    }

    /**
     * Calcul the resolution for screen ratio.
     *
     * @param aDim The screen size
     * @param aSize The diagonal of the screen
     * @return The resolution
     */
    private double calculResolutionSeizeNeuf(final Dimension aDim, final int aSize) {
      // Same approach for 16:9, whose diagonal is sqrt(337) units of a 16 by 9 panel. Example:
      // 1920x1080 at 24 in gives about 317226/3456 = 91.8 DPI, the pixel diagonal over the
      // diagonal in inches.
      final double a = 1.0d * Math.sqrt(337.0d * (Math.pow(9.0d * aDim.width, 2.0d)
        + Math.pow(16.0d * aDim.height, 2.0d)) / 2.0d);
      final double b = 144 * aSize;
      return a / b;
    }

    /**
     * Calcul the resolution for screen ratio.
     *
     * @param aDim The screen size
     * @param aSize The diagonal of the screen
     * @return The resolution
     */
    private double calculResolutionTroisDeux(final Dimension aDim, final int aSize) {
      // Same for 3:2, whose diagonal is sqrt(13) units of a 3 by 2 panel. Example: 3000x2000 at 13
      // in gives about 277 DPI.
      final double a = 1.0d * Math.sqrt(13.0d * (Math.pow(2.0d * aDim.width, 2.0d)
        + Math.pow(3.0d * aDim.height, 2.0d)) / 2.0d);
      final double b = 6.0d * aSize;
      return a / b;
    }
  }

}
