package fr.zalrolor.gui.library.standard.dialog.specific;

import fr.zalrolor.kernel.data.GridView;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The dialog of the grid of a view: whether it is shown and its step in millimetres, with a
 * sample of the grid at scale 1. On OK the grid takes the values.
 */
public class GridDialog extends AbstractSampleDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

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
     * Shows the grid.
     */
    private final JCheckBox visibleCheck;

    /**
     * The step of the grid, in millimetres.
     */
    private final JTextField stepField;

    /**
     * Builds the dialog.
     *
     * @param owner the parent frame
     * @param aGrid the grid of the view, changed on OK
     * @param resolution the screen resolution, in pixels per inch
     * @param defaultValue the step shown at first, in millimetres
     */
    public GridDialog(final Frame owner, final GridView aGrid, final double resolution, final double defaultValue) {
        super(owner, AbstractTranslation.getInstance().translateStr("Gestion de la grille"), resolution);
        this.grid = aGrid;
        visibleCheck = new JCheckBox(AbstractTranslation.getInstance().translateStr("Afficher la grille"),
                aGrid.isVisible());
        stepField = new JTextField(Double.toString(defaultValue).replace('.', ','), 6);
        initSample(SAMPLE_SIZE, stepField);
        init();
    }

    @Override
    protected JPanel createClientPanel() {
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        final JPanel stepPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        stepPanel.add(new JLabel(translation.translateStr("Pas de la grille")));
        stepPanel.add(stepField);
        stepPanel.add(new JLabel(translation.translateStr("mm")));
        final JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, 0, MARGIN));
        panel.add(visibleCheck, BorderLayout.NORTH);
        panel.add(stepPanel, BorderLayout.CENTER);
        panel.add(getSample(), BorderLayout.SOUTH);
        return panel;
    }

    /**
     * OK: a step that is not a positive number is refused with a message; otherwise the grid takes
     * the values.
     */
    @Override
    protected void treatOkButton() {
        final double step = getDouble(stepField);
        if (!isPositive(step)) {
            showError("Le pas de la grille doit être un nombre supérieur à zéro.");
            return;
        }
        grid.setValue(step);
        grid.setVisible(visibleCheck.isSelected());
        super.treatOkButton();
    }

    /**
     * Paints the points of the grid at scale 1.
     */
    @Override
    protected void paintSample(final Graphics2D graphics, final int width, final int height) {
        final double step = getDouble(stepField) * getScale();
        // Below two pixels the points would merge into a grey area.
        if (step >= 2.0 && !Double.isInfinite(step)) {
            graphics.setColor(Color.GRAY);
            for (double x = step; x < width; x += step) {
                for (double y = step; y < height; y += step) {
                    graphics.fillRect((int) x, (int) y, 1, 1);
                }
            }
        }
    }
}
