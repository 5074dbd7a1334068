package fr.zalrolor.action.circle;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.TwoTangentDialog;
import fr.zalrolor.kernel.actionlistener.circle.AbstractCircleTwoTangent;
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
 * The class is an action listener for the creation of a circle from
 * two lines and a radius.
 */
public final class CircleTwoTangentListener
	extends AbstractCircleTwoTangent {

	/** Default serial version ID. */
	private static final long serialVersionUID = 1L;

	/** Action to keep the lines. */
	private final SelectionToKeepActionListener actionKeep;

	/** Flag to have only one dialog. */
	private boolean bCheck;

	/**
	 * Constructor.
	 *
	 * @param aFrame the parent frame
	 * @param doc    the DocCtrl value
	 */
	public CircleTwoTangentListener(final JFrame aFrame, final DocCtrl doc) {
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
	public void preStart() {
		// The flag is cleared on each start, so the dialog is shown again for the first circle.
		bCheck = false;
		super.preStart();
	}


	@Override
	public void treat() {
		// Once the dialog's check has been set, later circles reuse the last radius without asking
		// again.
		if (!bCheck) {
			final String sUnit = getDocCtrl().getUnit();
			final TwoTangentDialog dlg = new TwoTangentDialog(getFrame(), sUnit);
			dlg.setVisible(true);
			if (dlg.isOK()) {
				final double radius = dlg.getRadius();
				// The check is read only when the dialog is confirmed, so cancelling leaves the
				// flag unchanged.
				bCheck = dlg.getCheck();
				setRadius(radius);
				super.treat();
				// Both lines are kept only after the parent has created the tangent circle.
				keep();
			} else {
				// On cancel no radius is set, no circle is created and no lines are kept.
				super.cancelAction();
			}
		} else {
			super.treat();
			keep();
		}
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

	/** Keep both lines. */
	private void keep() {
		final List lineList = getLineList();
		// The keep action is started before its list is set, and each start takes the current pair
		// of lines.
		actionKeep.start();
		actionKeep.initList(lineList);
	}

}
