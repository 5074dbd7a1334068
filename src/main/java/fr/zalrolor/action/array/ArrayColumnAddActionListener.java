/*
 * Handles adding a column to an array design: process asks the user for a one-based column number,
 * checks it against the design's current column count and inserts at the matching zero-based
 * index. A cancelled dialog calls cancelAction, while an out-of-range number only shows a message
 * and leaves the design unchanged. The drawing and life-cycle hooks are empty here.
 */
package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.ArrayDialog;
import fr.zalrolor.kernel.actionlistener.array.AbstractArrayColumnAdd;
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
 * Class that manages the arrayColumnAdd command.
 */
public class ArrayColumnAddActionListener extends AbstractArrayColumnAdd {

	/**
	 * the serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public ArrayColumnAddActionListener(final JFrame frame, final DocCtrl docCtrl) {
		super(frame, docCtrl);
	}

	@Override
	public void configuration() {
	}

	@Override
	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
			final List<AbstractExtremityLine<?>> listExtremities) {
	}

	@Override
	public void draw(final Graphics2D g, final AbstractDocView docCanvas, final RectangleClip2D clip) {
	}

	@Override
	public void finish() {
	}

	@Override
	public void moveTreat() {
	}

	public void process(Array2DDesign design) {

		final AbstractTranslation tr = AbstractTranslation.getInstance();
		final ArrayDialog dialog = new ArrayDialog(getFrame(), "mm", tr.translateStr("Ajout d’une colonne"),
				tr.translateStr("Numéro de la colonne"));
		dialog.setVisible(true);
		// The value is read only from a confirmed dialog; closing or cancelling it cancels the
		// action instead.
		if (dialog.isOK() == true) {
			final int col = dialog.getValue();
			if (treatOK(col, design.getNbrColumn()) == true) {
				// The dialog value is one-based while columnAdd takes a zero-based index: with 4
				// columns, entering 1 passes 0 and entering 4 passes 3.
				design.columnAdd(col - 1);
			}
		} else {
			cancelAction();
		}
	}

	@Nullable
	@Override
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}

	@Override
	protected void reboot() {
	}

	/**
	 * Accepts 1 to nbrColumn inclusive, so with 4 columns both 0 and 5 are rejected. On rejection
	 * it shows a message titled for column addition and returns false, without cancelling the
	 * action.
	 */
	private boolean treatOK(int col, int nbrColumn) {

		boolean result;

		if ((col > 0) && (col <= nbrColumn)) {
			result = true;
		} else {
			final List<String> values = new ArrayList<>();
			final AbstractTranslation tr = AbstractTranslation.getInstance();
			values.add(tr.translateStr("La valeur n’est pas autorisée dans l’intervalle "));
			new MessageDialog(getFrame(), tr.translateStr("Ajout d’une colonne"), values, 3,
					JOptionPane.QUESTION_MESSAGE).setVisible(true);
			result = false;
		}
		return (result);
	}
}
