package fr.zalrolor.gui.library.standard.dialog.simple;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * The dialog asking for the size of a cross and the line it is drawn with.
 */
public final class CrossDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The width of the line combo box, in millimetres.
     */
    private static final double COMBO_WIDTH = 40.0;
    /**
     * The height of the line combo box, in millimetres.
     */
    private static final double COMBO_HEIGHT = 10.0;
    /**
     * The field of the width.
     */
    private final JTextField valueWidth;
    /**
     * The field of the height.
     */
    private final JTextField valueHeight;
    /**
     * The line combo box.
     */
    private final ComboBoxLines comboLines;
    /**
     * The check box keeping the values for the next uses.
     */
    private final JCheckBox check;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     * @param resolution the screen resolution, in pixels per inch
     * @param newLine the lines of the document; its selected line is selected at first
     * @param lines the lines to offer instead of those of newLine, or null for them all
     */
    public CrossDialog(final Frame frame, final String unit, final double resolution, final NewLine newLine,
            @Nullable final List<AbstractDefLine> lines) {
        super(frame, "Croix", unit);
        valueWidth = addLength("Largeur");
        valueHeight = addLength("Hauteur");
        final ListLine listLine = newLine.getListLine();
        final ScreenResolution screen = ScreenResolution.getInstance();
        comboLines = new ComboBoxLines(listLine, lines, listLine.getLine(newLine.getSelectedLineName()), resolution,
                new Dimension(screen.getInPoints(COMBO_WIDTH), screen.getInPoints(COMBO_HEIGHT)));
        addRow("Trait", comboLines);
        check = addKeepCheck();
        init();
    }

    /**
     * Gets the value typed.
     * @return the width, in the document unit
     */
    public double getValueWidth() {
        return getDouble(valueWidth);
    }

    /**
     * Gets the value typed.
     * @return the height, in the document unit
     */
    public double getValueHeight() {
        return getDouble(valueHeight);
    }

    /**
     * Gets the line chosen.
     * @return the line the cross is drawn with
     */
    public AbstractDefLine getDefinitionLineSelected() {
        return comboLines.getSelected();
    }

    /**
     * Tells whether the values are kept for the next uses of the action, without this dialog.
     * @return true when the check box is ticked
     */
    public boolean getCheck() {
        return check.isSelected();
    }
}
