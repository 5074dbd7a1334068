package fr.zalrolor.gui.library.standard.dialog.specific;

import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.data.GridView;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The dialog of the grid of a view: whether it is shown and its step in millimetres, with a
 * sample of the grid at scale 1. On OK the grid takes the values.
 */
public class GridDialog extends AbstractDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

    /**
     * The margin, in pixels.
     */
    private static final int MARGIN = 8;

    /**
     * The size of the sample, in pixels.
     */
    private static final Dimension SAMPLE_SIZE = new Dimension(200, 120);

    /**
     * The grid edited.
     */
    private final transient GridView grid;

    /**
     * The number of pixels for one millimetre.
     */
    private final double scale;

    /**
     * Shows the grid.
     */
    private final JCheckBox visibleCheck;

    /**
     * The step of the grid, in millimetres.
     */
    private final JTextField stepField;

    /**
     * The sample of the grid.
     */
    private final JPanel sample = new SamplePanel();

    /**
     * Builds the dialog.
     *
     * @param owner the parent frame
     * @param aGrid the grid of the view, changed on OK
     * @param resolution the screen resolution, in pixels per inch
     * @param defaultValue the step shown at first, in millimetres
     */
    public GridDialog(final Frame owner, final GridView aGrid, final double resolution, final double defaultValue) {
        super(owner, AbstractTranslation.getInstance().translateStr("Gestion de la grille"));
        this.grid = aGrid;
        this.scale = resolution / MM_PER_INCH;
        visibleCheck = new JCheckBox(AbstractTranslation.getInstance().translateStr("Afficher la grille"),
                aGrid.isVisible());
        stepField = new JTextField(Double.toString(defaultValue).replace('.', ','), 6);
        stepField.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(final DocumentEvent event) {
                sample.repaint();
            }

            @Override
            public void removeUpdate(final DocumentEvent event) {
                sample.repaint();
            }

            @Override
            public void changedUpdate(final DocumentEvent event) {
                sample.repaint();
            }
        });
        init();
    }

    @Override
    protected JPanel createClientPanel() {
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        final JPanel stepPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        stepPanel.add(new JLabel(translation.translateStr("Pas de la grille")));
        stepPanel.add(stepField);
        stepPanel.add(new JLabel(translation.translateStr("mm")));
        sample.setPreferredSize(SAMPLE_SIZE);
        sample.setBackground(Color.WHITE);
        sample.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, 0, MARGIN));
        panel.add(visibleCheck, BorderLayout.NORTH);
        panel.add(stepPanel, BorderLayout.CENTER);
        panel.add(sample, BorderLayout.SOUTH);
        return panel;
    }

    /**
     * Reads the step typed.
     *
     * @return the step in millimetres, or NaN when it is not a number
     */
    private double readStep() {
        try {
            return Double.parseDouble(stepField.getText().trim().replace(',', '.'));
        } catch (final NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * OK: a step that is not a positive number is refused with a message; otherwise the grid takes
     * the values.
     */
    @Override
    protected void treatOkButton() {
        final double step = readStep();
        if (!(step > 0.0) || Double.isInfinite(step)) {
            final List<String> lines = new ArrayList<>();
            lines.add(AbstractTranslation.getInstance().translateStr("Le pas de la grille doit être un nombre supérieur à zéro."));
            new MessageDialog((Frame) getOwner(), getTitle(), lines, JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE).setVisible(true);
            return;
        }
        grid.setValue(step);
        grid.setVisible(visibleCheck.isSelected());
        super.treatOkButton();
    }

    /**
     * The sample of the grid: its points at scale 1.
     */
    private final class SamplePanel extends JPanel {

        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = 1L;

        @Override
        protected void paintComponent(final Graphics graphics) {
            super.paintComponent(graphics);
            final double step = readStep() * scale;
            // Below two pixels the points would merge into a grey area.
            if (step >= 2.0 && !Double.isInfinite(step)) {
                graphics.setColor(Color.GRAY);
                for (double x = step; x < getWidth(); x += step) {
                    for (double y = step; y < getHeight(); y += step) {
                        graphics.fillRect((int) x, (int) y, 1, 1);
                    }
                }
            }
        }
    }
}
