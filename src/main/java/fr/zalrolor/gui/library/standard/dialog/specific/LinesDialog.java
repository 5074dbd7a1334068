package fr.zalrolor.gui.library.standard.dialog.specific;

import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.toolbar.ColorToolBar;
import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.geom.Line2D;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The dialog creating a line style: a continuous line of a name, a width in millimetres and a
 * colour, shown in a sample at its real size. On OK the line joins the lines of the document and
 * becomes the selected line of the line combo box (whose listener makes it the current line).
 */
public class LinesDialog extends AbstractSampleDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The margin between the components, in pixels.
     */
    private static final int MARGIN = 4;

    /**
     * The size of the sample, in pixels.
     */
    private static final Dimension SAMPLE_SIZE = new Dimension(200, 40);

    /**
     * The lines of the document.
     */
    private final transient NewLine newLine;

    /**
     * The line combo box of the tool bar.
     */
    private final ComboBoxLines comboLines;

    /**
     * The name of the line.
     */
    private final JTextField nameField = new JTextField(12);

    /**
     * The width of the line, in millimetres.
     */
    private final JTextField widthField = new JTextField("0,50", 6);

    /**
     * The button choosing the colour.
     */
    private final JButton colorButton = new JButton();

    /**
     * The colour of the line.
     */
    private Color color = Color.BLACK;

    /**
     * Builds the dialog.
     *
     * @param owner the parent frame
     * @param aNewLine the lines of the active document
     * @param aComboLines the line combo box, updated on OK
     * @param resolution the screen resolution, in pixels per inch
     */
    public LinesDialog(final Frame owner, final NewLine aNewLine, final ComboBoxLines aComboLines,
            final double resolution) {
        super(owner, AbstractTranslation.getInstance().translateStr("Création d’un trait"), resolution);
        this.newLine = aNewLine;
        this.comboLines = aComboLines;
        colorButton.addActionListener(this);
        initSample(SAMPLE_SIZE, widthField);
        updateColorButton();
        init();
    }

    @Override
    protected JPanel createClientPanel() {
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        final JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(2 * MARGIN, 2 * MARGIN, 0, 2 * MARGIN));
        addRow(panel, 0, translation.translateStr("Nom"), nameField, null);
        addRow(panel, 1, translation.translateStr("Épaisseur"), widthField, translation.translateStr("mm"));
        addRow(panel, 2, translation.translateStr("Couleur"), colorButton, null);
        panel.add(getSample(), new GridBagConstraints(0, 3, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(2 * MARGIN, 0, MARGIN, 0), 0, 0));
        return panel;
    }

    /**
     * Adds a labelled row.
     *
     * @param panel the panel
     * @param row the row
     * @param label the label
     * @param field the component
     * @param unit the unit shown after the component, or null
     */
    private static void addRow(final JPanel panel, final int row, final String label, final Component field,
            final String unit) {
        final Insets insets = new Insets(MARGIN / 2, MARGIN, MARGIN / 2, MARGIN);
        panel.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, insets, 0, 0));
        panel.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, insets, 0, 0));
        if (unit != null) {
            panel.add(new JLabel(unit), new GridBagConstraints(2, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                    GridBagConstraints.NONE, insets, 0, 0));
        }
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        super.actionPerformed(event);
        if (event.getSource() == colorButton) {
            final Color chosen = JColorChooser.showDialog(this,
                    AbstractTranslation.getInstance().translateStr("Couleur du trait"), color);
            if (chosen != null) {
                color = chosen;
                updateColorButton();
                getSample().repaint();
            }
        }
    }

    /**
     * Shows the colour on its button.
     */
    private void updateColorButton() {
        colorButton.setIcon(new ImageIcon(ColorToolBar.createImagColorString(
                AbstractTranslation.getInstance().translateStr("Couleur"), color)));
    }

    /**
     * OK: checks the name (given, not used yet) and the width (positive), then adds the line and
     * selects it in the combo box.
     */
    @Override
    protected void treatOkButton() {
        final String name = nameField.getText().trim();
        final double width = getDouble(widthField);
        final ListLine listLine = newLine.getListLine();
        String error = null;
        if (name.isEmpty()) {
            error = "Le nom du trait doit être renseigné.";
        } else if (listLine.getLine(name) != null) {
            error = "Un trait de ce nom existe déjà.";
        } else if (!isPositive(width)) {
            error = "L’épaisseur doit être un nombre supérieur à zéro.";
        }
        if (error != null) {
            showError(error);
            return;
        }
        final DefLineContinuous line = new DefLineContinuous(name, width, color);
        listLine.addLine(line);
        comboLines.initComboBox(listLine, null, comboLines.getSelected());
        // Selecting the line through the combo box tells its listener, which makes it current.
        comboLines.setSelectedItem(line);
        super.treatOkButton();
    }

    /**
     * Draws the line being defined at its real size.
     */
    @Override
    protected void paintSample(final Graphics2D graphics, final int width, final int height) {
        final double lineWidth = getDouble(widthField);
        if (isPositive(lineWidth)) {
            graphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            final double y = height / 2.0;
            new DefLineContinuous("", lineWidth, color).draw(graphics,
                    new Line2D.Double(2 * MARGIN, y, width - 2 * MARGIN, y), getScale(), null);
        }
    }
}
