/*
 * Asks the user for a 1-based line number in a dialog, checks it against the array's line count,
 * and passes the zero-based rank to the inherited deletion logic through setRank before calling
 * super.process. Cancelling the dialog calls cancelAction. An out-of-range number shows an error
 * dialog and deletes nothing. The configuration, drawing, move and finish hooks are empty, so all
 * the work happens in process.
 */
package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.ArrayDialog;
import fr.zalrolor.kernel.actionlistener.array.AbstractArrayLineDelete;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The array line delete action.
 */
public class ArrayLineDeleteActionListener extends AbstractArrayLineDelete {

    /**
     * Serial id.
     *
     * @see Serializable
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     *
     * @param frameParam the frame.
     * @param docParam   the document.
     */
    public ArrayLineDeleteActionListener(final JFrame frameParam,
                                         final DocCtrl docParam) {
        super(frameParam, docParam);
    }

    /**
     * This hook and the draw, finish and moveTreat overrides below do nothing, so nothing is
     * configured or drawn for this action.
     */
    public void configuration() {
        // Nothing to do
    }

    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineListParam,
                     final List<AbstractExtremityLine<?>> extremityLineListParam) {
        // Nothing to do
    }

    public void draw(final Graphics2D g2d,
                     final AbstractDocView docViewParam,
                     final RectangleClip2D shapeClipParam) {
        // Nothing to do
    }

    public void finish() {
        // Nothing to do
    }

    public void moveTreat() {
        // Nothing to do
    }

    @Override
    public void process(final Array2DDesign arrayParam) {
        final AbstractTranslation translate = AbstractTranslation.getInstance();

        final ArrayDialog lineDialog = new ArrayDialog(getFrame(), "mm",
                translate.translateStr("Suppression d’une ligne"),
                translate.translateStr("Numéro de la ligne"));
        lineDialog.setVisible(true);
        // Only the OK path validates and deletes; closing or cancelling the dialog goes to
        // cancelAction instead.
        if (lineDialog.isOK()) {
            final int numLine = lineDialog.getValue();
            // treatOK shows its own error dialog for a bad number. The action then ends without
            // deleting anything and without calling cancelAction.
            if (treatOK(numLine, arrayParam.getNbrLine()) == true) {
                // The dialog number is 1-based and the rank is 0-based: with 5 lines, entering 3
                // sets rank 2 before super.process runs.
                setRank(numLine - 1);
                super.process(arrayParam);
            }
        } else {
            cancelAction();
        }
    }

    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // Returns a new empty list on every call, so no graphic objects are handed over for
        // treatment; it never returns null here.
        return new ArrayList<>();
    }

    protected void reboot() {
        // Nothing to do
    }

    /**
     * Treat the ok action.
     *
     * @param lineNumberParam the line number.
     * @param nbrLine         the number of line.
     * @return true if OK
     */
    private boolean treatOK(final int lineNumberParam,
                            final int nbrLine) {
        // Accepts 1 through nbrLine inclusive. With nbrLine 5, the values 1 to 5 pass, while 0,
        // negatives and 6 go to the error branch. With nbrLine 0, every value is rejected.
        if ((lineNumberParam > 0) && (lineNumberParam <= nbrLine)) {
            return true;
        } else {
            final List<String> errorMessage = new ArrayList<>();
            final AbstractTranslation translate = AbstractTranslation.getInstance();
            errorMessage.add(translate.translateStr("La valeur n’est pas autorisée dans l’intervalle "));
            final MessageDialog errorDialog = new MessageDialog(getFrame(),
                    translate.translateStr("Suppression d’une ligne"), errorMessage,
                            3, JOptionPane.QUESTION_MESSAGE);
            errorDialog.setVisible(true);
        }
        return false;
    }
}
