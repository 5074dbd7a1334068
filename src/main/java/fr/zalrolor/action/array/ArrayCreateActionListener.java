/*
 * Creates an array: treat asks for a number of columns and lines in a dialog built with the
 * document's unit, stores them with setNbrElements and then runs the inherited treat. When the
 * command ends, finish starts a new selection listener on the same frame and document controller.
 * Both object lists it supplies are new and empty.
 */
package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.ArrayCreateDialog;
import fr.zalrolor.kernel.actionlistener.array.AbstractArrayCreate;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.tools.SelectionActionListener;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Class that manages the arrayCreate command.
 */
public final class ArrayCreateActionListener extends AbstractArrayCreate {

	/**
	 * the serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	public ArrayCreateActionListener(final JFrame frame, final DocCtrl docCtrl) {
		super(frame, docCtrl);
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
		// Once this command finishes, a fresh selection listener is started with the same frame
		// and document controller.
		new SelectionActionListener(getFrame(), getDocCtrl()).start();
	}

	@Override
	public void moveTreat() {
	}

	@Override
	public void treat() {
		try {
			final ArrayCreateDialog dialog = new ArrayCreateDialog(getFrame(), getDocCtrl().getUnit());
			dialog.setVisible(true);
			if (dialog.isOK() == true) {
				final int horizontal = dialog.getNbrColumn();
				final int vertical = dialog.getNbrLine();
				// Columns are passed first as the horizontal count and lines second as the
				// vertical count; this call comes before super.treat so the counts are already set
				// when it runs.
				setNbrElements(horizontal, vertical);
				super.treat();
			} else {
				// Declining the dialog cancels the command, and neither the counts nor the
				// inherited treat are touched.
				super.cancelAction();
			}
		} catch (NotPossibleException e) {
			// A NotPossibleException from the try block is rethrown wrapped in
			// NeverHappendException, so it never leaves treat as itself.
			throw new NeverHappendException(e);
		}
	}

	@Nullable
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		return new SelectedLineDesignList();
	}

	@Nullable
	@Override
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}
}
