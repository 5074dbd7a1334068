package fr.zalrolor.kernel.wizard;

import java.util.List;

/**
 * Receives the events of a wizard.
 *
 * @see WizardContainer#addWizardListener(WizardListener)
 */
public interface WizardListener {

    /**
     * The user cancelled the wizard.
     *
     * @param aPageList the pages shown, in order
     * @param aSettings the settings of the wizard
     */
    void onCanceled(List<AbstractWizardPage> aPageList, WizardSettings aSettings);

    /**
     * The user finished the wizard.
     *
     * @param aPageList the pages shown, in order, the last one first shown last
     * @param aSettings the settings of the wizard
     */
    void onFinished(List<AbstractWizardPage> aPageList, WizardSettings aSettings);

    /**
     * A page was shown, going forward or back.
     *
     * @param aPage the page now shown
     * @param aPageList the pages shown, in order, this page last
     */
    void onPageChanged(AbstractWizardPage aPage, List<AbstractWizardPage> aPageList);
}
