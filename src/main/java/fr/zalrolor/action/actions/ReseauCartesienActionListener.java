package fr.zalrolor.action.actions;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.ReseauCartesienDialog;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.actions.AbstractReseauCartesien;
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
* The Reseau Cartesien action .
*/
public final class ReseauCartesienActionListener extends AbstractReseauCartesien {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defining a new ReseauCartesienActionListener.
	 * @param frame The frame document
	 * @param docCtrl The controller of the document.
	 */
	public ReseauCartesienActionListener(final JFrame frame, 
			final DocCtrl docCtrl) {
		super(frame, docCtrl);
	}

	/**
	 * Cancelling action. 
	 */
	public void cancelAction() {
		getDocCtrl().cancelMessage();
		final AbstractAction action = getDocCtrl().getViewAction();
		if (action != null) {
			action.reset();
		}
	}

	/**
	 * To configure the initialisation. 
	 */
	public void configuration() {
		// nothing
	}

	/**
	 * Drawing the object selected.
	 * @param listClose gets the list of close objects
	 * @param listEnd gets the list of extremity objects
	 */
	public void draw(final CloseLineList<AbstractCloseLine<?>> listClose, 
			final List<AbstractExtremityLine<?>> listEnd) {
		// nothing . 
	}

	public void draw(final Graphics2D g2d, final AbstractDocView docView, 
			final RectangleClip2D clipping) {
		// nothing
	}
	
	/**
	 * To finish the action .
	 */
	public void finish() {
		// Finishing only calls reboot(), which does nothing here.
		reboot();
	}
	
	/**
	 * To initialise the action .
	 */
	@Override
	public void init() {
		// The base initialisation runs first. treat() then opens the grid dialog straight away.
		super.init();
		treat();
	}
	
	/**
	 * To init the move treatement. 
	 */
	public void moveTreat() {
	}

	/**
	 * Getting the selected object of the line design list. 
	 * @return an empty line design list
	 */
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// The grid uses no selected objects, so an empty list is returned.
		return new SelectedLineDesignList();
	}

	/**
	 * To start the list of new objects. 
	 * @return List of objects
	 */
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}

	/**
	 * To reboot the action. 
	 */
	public void reboot() {
	}

	/**
	 * To treat the action; 
	 */
	@Override
	public void treat() {
		final String unit = getDocCtrl().getUnit();
		// On lance l'affichage de la dialog : 
		final ReseauCartesienDialog dialog = new ReseauCartesienDialog(getFrame(), unit);
		// The values are read only after setVisible returns, and only when the dialog reports OK.
		dialog.setVisible(true);
		if (dialog.isOK()) {
			final double valx = dialog.getValueX();
			final double valy = dialog.getValueY();
			final int nbrx = dialog.getValueNbrx();
			final int nbry = dialog.getValueNbry();
			// The spacing and counts are stored before super.treat() runs, so the base treatment
			// works with the values just entered.
			setValue(valx, valy);
			setNbrElements(nbrx, nbry);
			super.treat();
		} else {
			// On cancel, the document message is cleared. The current view action is reset only if
			// one exists.
			this.cancelAction();
		}
	}
}
