package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the size of a new array.
 */
public final class ArrayCreateDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the column count.
     */
    private final JTextField nbrColumn;
    /**
     * The field of the line count.
     */
    private final JTextField nbrLine;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit (no value here has one)
     */
    public ArrayCreateDialog(final Frame frame, final String unit) {
        super(frame, "Création d’un tableau", unit);
        nbrColumn = addPositiveCount("Nombre de colonnes");
        nbrLine = addPositiveCount("Nombre de lignes");
        init();
    }

    /**
     * Gets the value typed.
     * @return the column count
     */
    public int getNbrColumn() {
        return getInt(nbrColumn);
    }

    /**
     * Gets the value typed.
     * @return the line count
     */
    public int getNbrLine() {
        return getInt(nbrLine);
    }
}
