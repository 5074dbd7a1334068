/*
 * Command listener for arrayBorderNone that forwards its frame and document controller to the
 * superclass. All drawing and life-cycle hooks are empty and the object list is a new empty list,
 * so whatever the command does is inherited.
 */
package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.array.AbstractArrayBorderNone;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Class that manages the arrayBorderNone command.
 */
public class ArrayBorderNoneActionListener extends AbstractArrayBorderNone {

	/**
	 * the serialVersionUID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Both arguments go to the superclass as given; nothing is stored here.
	 */
	public ArrayBorderNoneActionListener(final JFrame frame, final DocCtrl docCtrl) {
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
		// Builds a fresh empty list on every call, never null in this class, so callers never
		// share one instance.
		return new ArrayList<IsGraphicDesign<?>>();
	}
}
