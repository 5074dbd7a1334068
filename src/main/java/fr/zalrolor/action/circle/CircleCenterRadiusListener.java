package fr.zalrolor.action.circle;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.CircleRadiusDialog;
import fr.zalrolor.kernel.actionlistener.circle.AbstractCircleCenterRadius;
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
 * The class is an action listener for the creation of a circle from a center
 * and a radius.
 */
public final class CircleCenterRadiusListener
	extends AbstractCircleCenterRadius {

	/** Default serial version ID. */
	private static final long serialVersionUID = 1L;

	/** Flag to have only one dialog. */
	private boolean bCheck;

	/**
	 * Constructor.
	 *
	 * @param aFrame the parent frame
	 * @param doc    the DocCtrl value
	 */
	public CircleCenterRadiusListener(final JFrame aFrame, final DocCtrl doc) {
		super(aFrame, doc);
	}

	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
		final List<AbstractExtremityLine<?>> extremityLineList) {
		// nothing to do
	}

	public void draw(final Graphics2D g2D, final AbstractDocView docView, final RectangleClip2D rectVirt) {
		// nothing to do
	}

	/**
	 * Resets the action so that a new circle can be started.
	 */
	public void finish() {
		reboot();
	}

	public void moveTreat() {
		// nothing to do
	}

	@Override
	public void preStart() {
		// The flag is cleared on each start, so the radius dialog is shown again for the first
		// circle.
		bCheck = false;
		super.preStart();
	}

	@Override
	public void treat() {
		// Once the dialog's check has been set, later circles reuse the last radius without asking
		// again.
		if (!bCheck) {
			final String unit = getDocCtrl().getUnit();
			final CircleRadiusDialog dlg = new CircleRadiusDialog(getFrame(), unit);
			dlg.setVisible(true);
			if (dlg.isOK()) {
				final double radius = dlg.getRadius();
				// The check is read only when the dialog is confirmed, so cancelling leaves the
				// flag unchanged.
				bCheck = dlg.getCheck();
				setRadius(radius);
				super.treat();
			} else {
				// On cancel no radius is set and no circle is created.
				super.cancelAction();
			}
		} else {
			super.treat();
		}
	}

	@Nullable
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// A new empty list is returned on every call, so this action never works on selected
		// objects.
		return new SelectedLineDesignList();
	}

	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<>();
	}

}
