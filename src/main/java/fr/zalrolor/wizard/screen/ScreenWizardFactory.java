package fr.zalrolor.wizard.screen;

import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.PageFactory;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.util.List;

/**
 * The screen wizard factory.
 */
class ScreenWizardFactory implements PageFactory {

  /**
   * The screen wizard page one.
   */
  private static final ScreenWizardPageOne SCREEN_WIZARD_PAGE_ONE = new ScreenWizardPageOne();

  /**
   * The screen wizard page three.
   */
  private static final ScreenWizardPageThree SCREEN_WIZARD_PAGE_THREE = new ScreenWizardPageThree();

  /**
   * The screen wizard page two.
   */
  private static final ScreenWizardPageTwo SCREEN_WIZARD_PAGE_TWO = new ScreenWizardPageTwo();

  /**
   * The pages.
   */
  private static final AbstractWizardPage[] PAGES = { SCREEN_WIZARD_PAGE_ONE, SCREEN_WIZARD_PAGE_TWO, SCREEN_WIZARD_PAGE_THREE };

  /**
   * The screen wizard page.
   */
  private final AbstractWizardPage pageManual;

  /**
   * Default constructor.
   */
  ScreenWizardFactory() {
    super();
    // Pages one to three are static and shared by every factory, so their choices and entries
    // carry over between wizard runs. Only the manual page is created per factory.
    pageManual = new ScreenWizardPageManual();
    return;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public AbstractWizardPage createPage(final List<AbstractWizardPage> aPageList, final WizardSettings aSettings) {
    AbstractWizardPage result = null;
    // With one page shown, the choice on page one selects the manual page. Otherwise the list size
    // indexes PAGES, so three shown pages would index past its end; the last pages keep Next
    // disabled.
    if (aPageList.size() == 1 && SCREEN_WIZARD_PAGE_ONE.getConfigurationManuelle()) {
      result = pageManual;
    } else {
      result = PAGES[aPageList.size()];
    }
    return result;
  }

}
