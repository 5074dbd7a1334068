package fr.zalrolor.action.circle;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.circle.AbstractCircleOneTangent;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.tools.SelectionToKeepActionListener;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The class is an action listener for the creation of a circle tangent
 * to a line.
 */
public final class CircleOneTangentListener
	extends AbstractCircleOneTangent {

	/** Default serial version ID. */
	private static final long serialVersionUID = 1L;

	/** Action to keep the lines. */
	private final SelectionToKeepActionListener actionKeep;

	/**
	 * Constructor.
	 *
	 * @param aFrame the parent frame
	 * @param doc    the DocCtrl value
	 */
	public CircleOneTangentListener(final JFrame aFrame, final DocCtrl doc) {
		super(aFrame, doc);
		// A single keep action is created here and is restarted after every circle.
		actionKeep = new SelectionToKeepActionListener(getFrame(), doc);
	}

	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
		final List<AbstractExtremityLine<?>> extremityLineList) {
		// nothing to do
	}

	public void draw(final Graphics2D g2D, final AbstractDocView docView, final RectangleClip2D rectVirt) {
		// nothing to do
	}

	public void finish() {
		// The keep action is finished before the reboot, so it does not stay active after this
		// action ends.
		actionKeep.finish();
		reboot();
	}

	public void moveTreat() {
		// nothing to do
	}

	@Override
	public void treat() {
		// The lines are kept only after the parent has created the circle from them.
		super.treat();
		keep();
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

	/** Keep the lines. */
	private void keep() {
		final List lineList = getLineList();
		// The keep action is started before its list is set, and each start takes the current line
		// list.
		actionKeep.start();
		actionKeep.initList(lineList);
	}

}
