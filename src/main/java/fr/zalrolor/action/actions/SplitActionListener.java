package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.actions.AbstractSplit;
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
* The Split action .
*/
public final class SplitActionListener extends AbstractSplit {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defining a new SplitActionListener.
	 * @param frame The frame document
	 * @param docCtrl The controller of the document. 
	 */
	public SplitActionListener(final JFrame frame, 
			final DocCtrl docCtrl) {
		super(frame, docCtrl);
	}

	/**
	 * Drawing the list objects.
	 * @param listClose gets the list of close objects
	 * @param listEnd gets the list of extremity objects
	 */
	public void draw(final CloseLineList<AbstractCloseLine<?>> listClose, 
			final List<AbstractExtremityLine<?>> listEnd) {
		// nothing
	}

	public void draw(final Graphics2D g2d, final AbstractDocView docView, 
			final RectangleClip2D clipping) {
		// nothing
	}
	
	/**
	 * To finish the action .
	 */
	public void finish() {
		// Finishing only calls reboot().
		reboot();
	}

	
	/**
	 * To init the move treatement. 
	 */
	public void moveTreat() {
	}
	
	/**
	 * Getting the selected object of the line design list. 
	 * @return always null
	 */
	@Override
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// No selection list is supplied here. It returns null rather than an empty list as the
		// grid actions do.
		return null;
	}

	/**
	 * To start the list of new objects. 
	 * @return List of objects
	 */
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		// A fresh empty list is returned on each call.
		return new ArrayList<IsGraphicDesign<?>>();
	}
	
}
