package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.RaccorderDialog;
import fr.zalrolor.kernel.actionlistener.speed.AbstractRaccorder;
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
 * This class is used to define an object to join lines with a fillet.
 */
public final class RaccorderActionListener extends AbstractRaccorder {
	/**
	 * Define a serial version UID with a value: {@value fr.zalrolor.action.speed.RaccorderActionListener#serialVersionUID}.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Is the locker is active ?
	 */
	private boolean bCheck;

	/**
	 * Build a <code>RaccorderActionListener</code> instance.
	 * @param frame
	 *            the mother frame
	 * @param docCtrl
	 *            the document controller
	 */
	public RaccorderActionListener(final JFrame frame, final DocCtrl docCtrl) {
		super(frame, docCtrl);
	}

	@Override
	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
			final List<AbstractExtremityLine<?>> extremityLineList) {
		// Do nothing
	}

	@Override
	public void draw(Graphics2D graphics, AbstractDocView docView, RectangleClip2D rectangleClip) {
		// Do nothing
	}

	@Override
	public void finish() {
		// Finishing always reboots this action.
		reboot();
	}

	@Override
	public void moveTreat() {
		// Do nothing
	}

	@Override
	public void start() {
		// The locker is cleared on start, where DecalerActionListener clears it in preStart, so
		// each run shows the dialog at least once.
		this.bCheck = false;
		super.start();
	}

	@Override
	public void treat() {
		// While the locker is off, every treatment asks for a radius. Once it is on, later
		// treatments reuse the stored radius without a dialog.
		if (!this.bCheck) {
			final RaccorderDialog dialog = new RaccorderDialog(getFrame(), getDocCtrl().getUnit());
			dialog.setVisible(true);
			if (dialog.isOK()) {
				final double radius = dialog.getRadius();
				// The locker is taken straight from the dialog's checkbox.
				this.bCheck = dialog.getCheck();
				// The radius is stored before super.treat() so the treatment uses the value just
				// entered.
				setRadius(radius);
				super.treat();
			} else {
				// On cancel nothing is stored and the inherited cancel runs instead of the
				// treatment.
				super.cancelAction();
			}
		} else {
			// Don't display the dialog
			super.treat();
		}
	}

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
