package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.definition.line.DefLineContinuous;

import java.awt.Color;
import java.util.Locale;

/**
 * The line styles offered to the user in a document, and the one selected for the new lines.
 */
public class NewLine {

    /** The widths in millimetres of the default lines (ISO 128 series). */
    private static final double[] DEFAULT_WIDTHS = {0.13, 0.18, 0.25, 0.35, 0.50, 0.70, 1.00, 1.40, 2.00};

    /** The line styles. */
    private final ListLine listLine = new ListLine();

    /** The name of the selected line. */
    private String selectedLineName;

    /**
     * Fills the list with the black continuous lines of the ISO widths, and selects
     * {@link DefLineContinuous#LINE_070}.
     */
    public void initDefault() {
        for (final double width : DEFAULT_WIDTHS) {
            if (Double.compare(width, DefLineContinuous.LINE_070.getWidth()) == 0) {
                listLine.addLine(DefLineContinuous.LINE_070);
            } else {
                listLine.addLine(new DefLineContinuous(String.format(Locale.FRANCE, "Continu %.2f mm", width), width, Color.BLACK));
            }
        }
        selectedLineName = DefLineContinuous.LINE_070.getName();
    }

    /**
     * @return the line styles.
     */
    public ListLine getListLine() {
        return listLine;
    }

    /**
     * @return the name of the selected line, <code>null</code> before {@link #initDefault()}.
     */
    public String getSelectedLineName() {
        return selectedLineName;
    }

    /**
     * @param name the name of the line selected for the new lines.
     */
    public void setSelectedLineName(final String name) {
        selectedLineName = name;
    }
}
