package fr.zalrolor.kernel.wizard;

import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A wizard: its pages, given one at a time by a {@link PageFactory}, shown in a
 * {@link TitledPageTemplate} above the Previous, Next, Finish and Cancel buttons.
 * <p>
 * Next asks the factory for the page following the pages shown (the path); Previous goes back
 * to the page before. Finish and Cancel only tell the {@link WizardListener}s, which close the
 * window holding the wizard. The {@link WizardSettings} are shared by the whole run.
 * </p>
 */
public class WizardContainer extends JPanel {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The factory of the pages.
     */
    private final transient PageFactory factory;

    /**
     * The template showing the current page.
     */
    private final TitledPageTemplate template;

    /**
     * The pages shown, in order, the current page last.
     */
    private final List<AbstractWizardPage> path = new ArrayList<>();

    /**
     * The settings of the wizard.
     */
    private final WizardSettings settings = new WizardSettings();

    /**
     * The listeners.
     */
    private final transient List<WizardListener> listeners = new ArrayList<>();

    /**
     * The Previous button.
     */
    private final JButton previousButton;

    /**
     * The Next button.
     */
    private final JButton nextButton;

    /**
     * The Finish button.
     */
    private final JButton finishButton;

    /**
     * The Cancel button.
     */
    private final JButton cancelButton;

    /**
     * Builds the wizard and shows its first page.
     *
     * @param aFactory the factory of the pages
     * @param aTemplate the template showing the pages
     */
    public WizardContainer(final PageFactory aFactory, final TitledPageTemplate aTemplate) {
        super(new BorderLayout());
        this.factory = aFactory;
        this.template = aTemplate;
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        previousButton = new JButton(translation.translateStr("< Précédent"));
        nextButton = new JButton(translation.translateStr("Suivant >"));
        finishButton = new JButton(translation.translateStr("Terminer"));
        cancelButton = new JButton(translation.translateStr("Annuler"));
        previousButton.addActionListener(event -> previous());
        nextButton.addActionListener(event -> next());
        finishButton.addActionListener(event -> finish());
        cancelButton.addActionListener(event -> cancel());
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(previousButton);
        buttonPanel.add(nextButton);
        buttonPanel.add(finishButton);
        buttonPanel.add(cancelButton);
        add(template, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        final AbstractWizardPage first = factory.createPage(getPath(), settings);
        path.add(first);
        showPage(first);
    }

    /**
     * Adds a listener of the wizard.
     *
     * @param aListener the listener
     */
    public void addWizardListener(final WizardListener aListener) {
        listeners.add(aListener);
    }

    /**
     * Shows the next page given by the factory; nothing happens when it gives none.
     */
    private void next() {
        final AbstractWizardPage page = factory.createPage(getPath(), settings);
        if (page != null) {
            path.add(page);
            showPage(page);
        }
    }

    /**
     * Shows the page before the current one.
     */
    private void previous() {
        if (path.size() > 1) {
            path.remove(path.size() - 1);
            showPage(path.get(path.size() - 1));
        }
    }

    /**
     * Tells the listeners the wizard is finished.
     */
    private void finish() {
        for (final WizardListener listener : new ArrayList<>(listeners)) {
            listener.onFinished(getPath(), settings);
        }
    }

    /**
     * Tells the listeners the wizard is cancelled.
     */
    private void cancel() {
        for (final WizardListener listener : new ArrayList<>(listeners)) {
            listener.onCanceled(getPath(), settings);
        }
    }

    /**
     * Shows a page of the path: default buttons, then the page sets its own.
     *
     * @param page the page, last of the path
     */
    private void showPage(final AbstractWizardPage page) {
        page.setContainer(this);
        template.setPage(page);
        previousButton.setEnabled(path.size() > 1);
        nextButton.setEnabled(true);
        finishButton.setEnabled(false);
        cancelButton.setEnabled(true);
        page.rendering(getPath(), settings);
        growWindow();
        for (final WizardListener listener : new ArrayList<>(listeners)) {
            listener.onPageChanged(page, getPath());
        }
    }

    /**
     * Fits the first page when the wizard joins its window, before the window is packed.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        growWindow();
    }

    /**
     * Enlarges the window holding the wizard when the page shown needs more room. That room becomes
     * the least size of the window, which a size given to the window (as by pack) keeps too.
     */
    private void growWindow() {
        revalidate();
        repaint();
        final Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.setMinimumSize(window.getLayout().preferredLayoutSize(window));
            window.validate();
        }
    }

    /**
     * Gets the pages shown.
     *
     * @return a read-only copy of the path
     */
    private List<AbstractWizardPage> getPath() {
        return Collections.unmodifiableList(new ArrayList<>(path));
    }

    /**
     * Enables or disables the Next button.
     *
     * @param enabled true to enable it
     */
    void setNextEnabled(final boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    /**
     * Enables or disables the Finish button.
     *
     * @param enabled true to enable it
     */
    void setFinishEnabled(final boolean enabled) {
        finishButton.setEnabled(enabled);
    }

    /**
     * Enables or disables the Cancel button.
     *
     * @param enabled true to enable it
     */
    void setCancelEnabled(final boolean enabled) {
        cancelButton.setEnabled(enabled);
    }
}
