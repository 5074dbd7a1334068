package fr.zalrolor.action.circle;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.circle.AbstractCircleThreePoints;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The class is an action listener for the creation of a circle from
 * three points.
 */
public final class CircleThreePointsListener
	extends AbstractCircleThreePoints {

	/** Default serial version ID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 *
	 * @param aFrame the parent frame
	 * @param doc    the DocCtrl value
	 */
	public CircleThreePointsListener(final JFrame aFrame, final DocCtrl doc) {
		super(aFrame, doc);
	}

	/**
	 * No preview is drawn into the line lists while the three points are being picked.
	 */
	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
		final List<AbstractExtremityLine<?>> extremityLineList) {
		// nothing to do
	}

	public void draw(final Graphics2D g2D, final AbstractDocView docView, final RectangleClip2D rectVirt) {
		// nothing to do
	}

	/**
	 * Nothing is released at the end, and no reboot is done.
	 */
	public void finish() {
		// nothing to do
	}

	public void moveTreat() {
		// nothing to do
	}

	@Nullable
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// A new empty list is returned on every call, so this action never works on selected
		// objects.
		return new SelectedLineDesignList();
	}

	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<>();
	}

}
