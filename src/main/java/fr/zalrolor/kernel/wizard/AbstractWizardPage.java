package fr.zalrolor.kernel.wizard;

import java.util.List;

import javax.swing.JPanel;

/**
 * A page of a wizard. The container shows it under its title and calls
 * {@link #rendering(List, WizardSettings)} each time it is shown; the page then tells which of the
 * Next, Finish and Cancel buttons are enabled (by default Next and Cancel are, Finish is not;
 * Previous is enabled whenever a page was shown before).
 *
 * @see WizardContainer
 */
public abstract class AbstractWizardPage extends JPanel {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The title of the page.
     */
    private final String title;

    /**
     * The description of the page.
     */
    private final String description;

    /**
     * The container showing the page (null until it is shown).
     */
    private transient WizardContainer container;

    /**
     * Builds a page.
     *
     * @param aTitle the title of the page (may be empty)
     * @param aDescription the description of the page, shown as its heading
     */
    protected AbstractWizardPage(final String aTitle, final String aDescription) {
        super();
        this.title = aTitle;
        this.description = aDescription;
    }

    /**
     * Gets the title of the page.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the description of the page.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Called each time the page is shown, to set the buttons of the wizard.
     *
     * @param aPageList the pages shown, in order, this page last
     * @param aSettings the settings of the wizard
     */
    public abstract void rendering(List<AbstractWizardPage> aPageList, WizardSettings aSettings);

    /**
     * Enables or disables the Next button.
     *
     * @param enabled true to enable it
     */
    protected void setNextEnabled(final boolean enabled) {
        container.setNextEnabled(enabled);
    }

    /**
     * Enables or disables the Finish button.
     *
     * @param enabled true to enable it
     */
    protected void setFinishEnabled(final boolean enabled) {
        container.setFinishEnabled(enabled);
    }

    /**
     * Enables or disables the Cancel button.
     *
     * @param enabled true to enable it
     */
    protected void setCancelEnabled(final boolean enabled) {
        container.setCancelEnabled(enabled);
    }

    /**
     * Sets the container showing the page.
     *
     * @param aContainer the container
     */
    void setContainer(final WizardContainer aContainer) {
        this.container = aContainer;
    }
}
