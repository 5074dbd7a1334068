/*
 * Command listener for arrayBorderAround that forwards its frame and document controller to the
 * superclass. Its drawing, configuration, finish, move and reboot hooks all do nothing, and the
 * list of objects to treat is a new empty list, so any work the command does is inherited.
 */
package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.array.AbstractArrayBorderAround;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Class that manages the arrayBorderAround command.
 */
public class ArrayBorderAroundActionListener extends AbstractArrayBorderAround {

	/**
	 * the serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both arguments go straight to the superclass; this class stores nothing itself.
	 */
	public ArrayBorderAroundActionListener(final JFrame frame, final DocCtrl docCtrl) {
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
	protected void reboot() {
	}

	@Nullable
	@Override
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		// A fresh empty list on every call, never null in this class; changes a caller makes to it
		// are not seen later.
		return new ArrayList<IsGraphicDesign<?>>();
	}
}
