package fr.zalrolor.gui.library.standard.dialog.specific;

import fr.zalrolor.gui.library.standard.combobox.ComboBoxFormat;
import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.DocFormatList;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * The dialog of a new document: the paper format (one of the list, or a new format added to it),
 * the orientation, the unit, the scale and the display of the frame. The dialog works on a copy of
 * the list of formats, given back by {@link #getListFormatDocument()}, so that the formats added
 * are kept only on OK.
 */
public class NewDialog extends AbstractDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The units offered.
     */
    private static final String[] UNITS = {"mm", "cm", "m"};

    /**
     * The name of a new document.
     */
    private static final String NEW_NAME = "Sans titre";

    /**
     * The orientation portrait of {@link DocFormat} (2 is landscape).
     */
    private static final int PORTRAIT = 1;

    /**
     * The orientation landscape of {@link DocFormat}.
     */
    private static final int LANDSCAPE = 2;

    /**
     * The frame model of the new documents.
     */
    private static final int FRAME = 2;

    /**
     * The margin, in pixels.
     */
    private static final int MARGIN = 4;

    /**
     * The formats, a copy of those given.
     */
    private final transient DocFormatList listFormat = new DocFormatList();

    /**
     * The format chosen.
     */
    private final ComboBoxFormat formatCombo;

    /**
     * The name of a new format.
     */
    private final JTextField newNameField = new JTextField(6);

    /**
     * The width of a new format, in millimetres.
     */
    private final JTextField newWidthField = new JTextField(5);

    /**
     * The height of a new format, in millimetres.
     */
    private final JTextField newHeightField = new JTextField(5);

    /**
     * The button adding the new format.
     */
    private final JButton addFormatButton;

    /**
     * The orientation portrait.
     */
    private final JRadioButton portraitButton;

    /**
     * The orientation landscape.
     */
    private final JRadioButton landscapeButton;

    /**
     * The unit.
     */
    private final JComboBox<String> unitCombo = new JComboBox<>(UNITS);

    /**
     * The numerator of the scale.
     */
    private final JTextField scaleNumField = new JTextField("1", 4);

    /**
     * The denominator of the scale.
     */
    private final JTextField scaleDenField = new JTextField("1", 4);

    /**
     * Shows the frame.
     */
    private final JCheckBox frameCheck;

    /**
     * Builds the dialog.
     *
     * @param owner the parent frame
     * @param listFormatDocument the formats known
     * @param unit the unit selected at first
     */
    public NewDialog(final Frame owner, final DocFormatList listFormatDocument, final String unit) {
        super(owner, AbstractTranslation.getInstance().translateStr("Nouveau document"));
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        for (final SizeDocument format : listFormatDocument.getFormats()) {
            listFormat.addFormat(format);
        }
        final ScreenResolution resolution = ScreenResolution.getInstance();
        formatCombo = new ComboBoxFormat(listFormat, SizeDocument.FORMAT_A4,
                new Dimension(resolution.getInPoints(30.0), resolution.getInPoints(7.0)));
        addFormatButton = new JButton(translation.translateStr("Ajouter"));
        addFormatButton.addActionListener(this);
        portraitButton = new JRadioButton(translation.translateStr("Portrait"));
        landscapeButton = new JRadioButton(translation.translateStr("Paysage"), true);
        final ButtonGroup group = new ButtonGroup();
        group.add(portraitButton);
        group.add(landscapeButton);
        unitCombo.setSelectedItem(unit);
        frameCheck = new JCheckBox(translation.translateStr("Afficher le cadre"), true);
        init();
    }

    @Override
    protected JPanel createClientPanel() {
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        final JPanel panel = new JPanel(new GridBagLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(2 * MARGIN, 2 * MARGIN, 0, 2 * MARGIN));
        addRow(panel, 0, translation.translateStr("Format"), formatCombo);
        addRow(panel, 1, translation.translateStr("Nouveau format"), flow(new JLabel(translation.translateStr("Nom")),
                newNameField, new JLabel(translation.translateStr("Largeur")), newWidthField,
                new JLabel(translation.translateStr("Hauteur")), newHeightField, new JLabel("mm"), addFormatButton));
        addRow(panel, 2, translation.translateStr("Orientation"), flow(portraitButton, landscapeButton));
        addRow(panel, 3, translation.translateStr("Unité"), flow(unitCombo));
        addRow(panel, 4, translation.translateStr("Échelle"), flow(scaleNumField, new JLabel(":"), scaleDenField));
        addRow(panel, 5, translation.translateStr("Cadre"), flow(frameCheck));
        return panel;
    }

    /**
     * Puts components in a row.
     *
     * @param components the components, from left to right
     * @return the panel of the row
     */
    private static JPanel flow(final Component... components) {
        final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, MARGIN, 0));
        for (final Component component : components) {
            panel.add(component);
        }
        return panel;
    }

    /**
     * Adds a labelled row.
     *
     * @param panel the panel
     * @param row the row
     * @param label the label
     * @param component the component
     */
    private static void addRow(final JPanel panel, final int row, final String label, final Component component) {
        final Insets insets = new Insets(MARGIN, MARGIN, MARGIN, MARGIN);
        panel.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, insets, 0, 0));
        panel.add(component, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, insets, 0, 0));
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        super.actionPerformed(event);
        if (event.getSource() == addFormatButton) {
            treatAddFormat();
        }
    }

    /**
     * Adds the new format to the list and selects it; a format without name, of a name already
     * used or without positive sizes is refused with a message.
     */
    private void treatAddFormat() {
        final String name = newNameField.getText().trim();
        final double width = getDouble(newWidthField);
        final double height = getDouble(newHeightField);
        if (name.isEmpty()) {
            showError("Le nom du format doit être renseigné.");
        } else if (listFormat.getFormat(name) != null) {
            showError("Un format de ce nom existe déjà.");
        } else if (!isPositive(width) || !isPositive(height)) {
            showError("La largeur et la hauteur doivent être des nombres supérieurs à zéro.");
        } else {
            final SizeDocument format = new SizeDocument(name, width, height);
            listFormat.addFormat(format);
            formatCombo.initComboBox(listFormat, format);
            newNameField.setText("");
            newWidthField.setText("");
            newHeightField.setText("");
        }
    }

    /**
     * OK: the scale must be two whole numbers above zero.
     */
    @Override
    protected void treatOkButton() {
        if (readScale(scaleNumField) <= 0 || readScale(scaleDenField) <= 0) {
            showError("Les termes de l’échelle doivent être des nombres entiers supérieurs à zéro.");
            return;
        }
        super.treatOkButton();
    }

    /**
     * Reads a term of the scale.
     *
     * @param field the field
     * @return its value, or 0 when it is not a whole number
     */
    private static int readScale(final JTextField field) {
        try {
            return Integer.parseInt(field.getText().trim());
        } catch (final NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Gets the format of the new document.
     *
     * @return a new format, of the values chosen
     */
    public DocFormat getDocFormat() {
        final DocFormat docFormat = new DocFormat();
        docFormat.setFileName(NEW_NAME);
        docFormat.setSelectedFormat(formatCombo.getSelected());
        docFormat.setOrientation(portraitButton.isSelected() ? PORTRAIT : LANDSCAPE);
        docFormat.setUnit((String) unitCombo.getSelectedItem());
        docFormat.setScaleNum(readScale(scaleNumField));
        docFormat.setScaleDen(readScale(scaleDenField));
        docFormat.setFrameActive(frameCheck.isSelected());
        docFormat.setFrame(FRAME);
        return docFormat;
    }

    /**
     * Gets the formats, with those added in the dialog.
     *
     * @return the list of the formats
     */
    public DocFormatList getListFormatDocument() {
        return listFormat;
    }
}
