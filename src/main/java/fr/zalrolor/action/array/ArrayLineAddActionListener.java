/*
 * Handles adding a line to an array design: process asks for a one-based line number, checks it
 * against the design's current line count, stores the zero-based rank and hands the design to the
 * inherited process. A cancelled dialog calls cancelAction, and a rejected number only shows a
 * message. The drawing and life-cycle hooks are empty.
 */
package fr.zalrolor.action.array;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.ArrayDialog;
import fr.zalrolor.kernel.actionlistener.array.AbstractArrayLineAdd;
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
 * Class that manages the arrayLineAdd command.
 */
public class ArrayLineAddActionListener extends AbstractArrayLineAdd {

	/**
	 * the serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public ArrayLineAddActionListener(final JFrame frame, final DocCtrl docCtrl) {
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

	@Override
	public void process(Array2DDesign design) {
		final AbstractTranslation tr = AbstractTranslation.getInstance();
		final ArrayDialog dialog = new ArrayDialog(getFrame(), "mm", tr.translateStr("Ajout d’une ligne"),
				tr.translateStr("Numéro de la ligne"));
		dialog.setVisible(true);
		// The value is read only from a confirmed dialog; otherwise the action is cancelled.
		if (dialog.isOK() == true) {
			final int line = dialog.getValue();
			if (treatOK(line, design.getNbrLine()) == true) {
				setRank(line - 1);
				super.process(design);
			}
		} else {
			cancelAction();
		}
	}

	@Override
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}

	@Override
	protected void reboot() {
	}

	/**
	 * Protected, so a subclass can replace the check. Accepts 1 to nbrLine inclusive; with 5
	 * lines, 0 and 6 are rejected, a message with the line-addition title is shown, and false is
	 * returned without cancelling.
	 */
	protected boolean treatOK(int line, int nbrLine) {
		boolean result;

		if ((line > 0) && (line <= nbrLine)) {
			result = true;
		} else {
			final List<String> values = new ArrayList<>();
			final AbstractTranslation tr = AbstractTranslation.getInstance();
			values.add(tr.translateStr("La valeur n’est pas autorisée dans l’intervalle "));
			new MessageDialog(getFrame(), tr.translateStr("Ajout d’une ligne"), values, 3,
					JOptionPane.QUESTION_MESSAGE).setVisible(true);
			result = false;
		}
		return (result);
	}
}
