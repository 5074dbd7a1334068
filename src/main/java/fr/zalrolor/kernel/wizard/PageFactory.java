package fr.zalrolor.kernel.wizard;

import java.util.List;

/**
 * Gives the pages of a wizard, one at a time, as the user moves forward.
 *
 * @see WizardContainer
 */
public interface PageFactory {

    /**
     * Creates (or gives back) the next page to show.
     *
     * @param aPageList the pages already shown, in order, the current page last (empty for the
     *            first page)
     * @param aSettings the settings of the wizard
     * @return the next page, or null when there is none
     */
    AbstractWizardPage createPage(List<AbstractWizardPage> aPageList, WizardSettings aSettings);
}
