package fr.zalrolor.kernel.wizard;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * The frame of the wizard pages: the heading of the page (its title and description) above a
 * separator, and the page below.
 */
public class TitledPageTemplate extends JPanel {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The margin around the heading, in pixels.
     */
    private static final int MARGIN = 8;

    /**
     * The heading.
     */
    private final JLabel heading = new JLabel();

    /**
     * The panel holding the page shown.
     */
    private final JPanel pagePanel = new JPanel(new BorderLayout());

    /**
     * Builds an empty template.
     */
    public TitledPageTemplate() {
        super(new BorderLayout());
        heading.setFont(heading.getFont().deriveFont(Font.BOLD));
        heading.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, MARGIN, MARGIN));
        final JPanel header = new JPanel(new BorderLayout());
        header.add(heading, BorderLayout.CENTER);
        header.add(new JSeparator(), BorderLayout.SOUTH);
        add(header, BorderLayout.NORTH);
        add(pagePanel, BorderLayout.CENTER);
    }

    /**
     * Shows a page in the template, in place of the previous one.
     *
     * @param aPage the page
     */
    public void setPage(final AbstractWizardPage aPage) {
        final String title = aPage.getTitle();
        heading.setText(title == null || title.isEmpty() ? aPage.getDescription()
                : title + " - " + aPage.getDescription());
        pagePanel.removeAll();
        pagePanel.add(aPage, BorderLayout.CENTER);
        pagePanel.revalidate();
        pagePanel.repaint();
    }
}
