package fr.zalrolor.gui.library.standard.dialog.simple;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A small modal dialog asking for a few numeric values (and check boxes).
 * <p>
 * A subclass adds its rows in its constructor ({@link #addLength}, {@link #addAngle},
 * {@link #addNumber}, {@link #addCount}, {@link #addCheck}, {@link #addRow}) then calls
 * {@link #init()}. OK (or Enter) refuses an empty or non numeric value with a message and keeps
 * the dialog open; Annuler (or Escape) closes it.
 * </p>
 * Lengths are in the document unit, shown beside their fields; angles are typed in degrees and
 * returned in radians.
 */
abstract class AbstractValueDialog extends AbstractDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The text field margin, in pixels.
     */
    private static final int MARGIN = 4;
    /**
     * The text fields with their French label, in the order they were added.
     */
    private final Map<JTextField, String> fields = new LinkedHashMap<>();
    /**
     * The text fields which hold a whole number.
     */
    private final List<JTextField> integers = new ArrayList<>();
    /**
     * The text fields which hold a whole number above zero.
     */
    private final List<JTextField> positives = new ArrayList<>();
    /**
     * The panel of the rows.
     */
    private final JPanel valuePanel = new JPanel(new GridBagLayout());
    /**
     * The unit of the lengths, shown beside their fields (nullable).
     */
    @Nullable
    private final String unit;
    /**
     * The next free row of the value panel.
     */
    private int row;

    /**
     * Builds a value dialog.
     * @param owner the parent frame
     * @param title the title (translated here)
     * @param theUnit the unit of the lengths, or null when there is none
     */
    AbstractValueDialog(final Frame owner, final String title, @Nullable final String theUnit) {
        super(owner, tr(title));
        this.unit = theUnit;
        valuePanel.setBorder(BorderFactory.createEmptyBorder(2 * MARGIN, 2 * MARGIN, 0, 2 * MARGIN));
    }

    /**
     * Translates a text.
     * @param text the French text
     * @return the translated text
     */
    static String tr(final String text) {
        return AbstractTranslation.getInstance().translateStr(text);
    }

    /**
     * Adds a length row, showing the unit.
     * @param label the label (translated here)
     * @return the text field
     */
    protected final JTextField addLength(final String label) {
        return addField(label, unit, false);
    }

    /**
     * Adds an angle row, typed in degrees.
     * @param label the label (translated here)
     * @return the text field, read with {@link #getAngle(JTextField)}
     */
    protected final JTextField addAngle(final String label) {
        return addField(label, "°", false);
    }

    /**
     * Adds a row of a number without unit.
     * @param label the label (translated here)
     * @return the text field
     */
    protected final JTextField addNumber(final String label) {
        return addField(label, null, false);
    }

    /**
     * Adds a row of a whole number.
     * @param label the label (translated here)
     * @return the text field, read with {@link #getInt(JTextField)}
     */
    protected final JTextField addCount(final String label) {
        return addField(label, null, true);
    }

    /**
     * Adds a row of a whole number above zero.
     * @param label the label (translated here)
     * @return the text field, read with {@link #getInt(JTextField)}
     */
    protected final JTextField addPositiveCount(final String label) {
        final JTextField field = addCount(label);
        positives.add(field);
        return field;
    }

    /**
     * Adds a check box row.
     * @param label the label (translated here)
     * @return the check box
     */
    protected final JCheckBox addCheck(final String label) {
        final JCheckBox check = new JCheckBox(tr(label));
        add(check, 0, GridBagConstraints.REMAINDER);
        return check;
    }

    /**
     * Adds the check box keeping the values for the next uses of the action without this dialog.
     * @return the check box
     */
    protected final JCheckBox addKeepCheck() {
        return addCheck("Conserver ces valeurs pour les saisies suivantes");
    }

    /**
     * Adds a labelled component row.
     * @param label the label (translated here)
     * @param component the component
     */
    protected final void addRow(final String label, final JComponent component) {
        add(new JLabel(tr(label)), 0, 1);
        add(component, 1, GridBagConstraints.REMAINDER);
    }

    @Override
    protected final JPanel createClientPanel() {
        return valuePanel;
    }

    /**
     * Reads an angle field.
     * @param field a field added by {@link #addAngle}
     * @return its value in radians
     */
    protected static double getAngle(final JTextField field) {
        return Math.toRadians(getDouble(field));
    }

    /**
     * Reads a whole number field.
     * @param field a field added by {@link #addCount}
     * @return its value
     */
    protected static int getInt(final JTextField field) {
        return Integer.parseInt(field.getText().trim());
    }

    /**
     * OK: checks each value; a wrong one is refused with a message and keeps the dialog open.
     */
    @Override
    protected final void treatOkButton() {
        for (final Map.Entry<JTextField, String> entry : fields.entrySet()) {
            final JTextField field = entry.getKey();
            if (!isValid(field)) {
                showError(entry.getValue() + " : " + (positives.contains(field)
                        ? "la valeur doit être un nombre entier supérieur à zéro." : integers.contains(field)
                        ? "la valeur doit être un nombre entier." : "la valeur doit être un nombre."));
                field.requestFocusInWindow();
                field.selectAll();
                return;
            }
        }
        super.treatOkButton();
    }

    /**
     * Tells whether a field holds a number of its kind.
     * @param field the field
     * @return true when it can be read
     */
    private boolean isValid(final JTextField field) {
        try {
            if (integers.contains(field)) {
                return getInt(field) > 0 || !positives.contains(field);
            }
            return Double.isFinite(getDouble(field));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Adds a labelled text field row.
     * @param label the label (translated here)
     * @param unitText the unit shown after the field, or null
     * @param integer true for a whole number
     * @return the text field
     */
    private JTextField addField(final String label, @Nullable final String unitText, final boolean integer) {
        final JTextField field = new JTextField(8);
        fields.put(field, label);
        if (integer) {
            integers.add(field);
        }
        add(new JLabel(tr(label)), 0, 1);
        add(field, 1, 1);
        add(new JLabel(unitText == null ? "" : unitText), 2, 1);
        row++;
        return field;
    }

    /**
     * Puts a component in the value panel.
     * @param component the component
     * @param column its column
     * @param width its width in cells (REMAINDER ends the row)
     */
    private void add(final JComponent component, final int column, final int width) {
        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = column;
        constraints.gridy = row;
        constraints.gridwidth = width;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = column == 1 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
        constraints.insets = new Insets(MARGIN / 2, MARGIN, MARGIN / 2, MARGIN);
        valuePanel.add(component, constraints);
        if (width == GridBagConstraints.REMAINDER) {
            row++;
        }
    }
}
