package fr.zalrolor.action.dimension;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.actionlistener.dimension.DimStraightValueAdjust;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * Popup action that adjusts the value of the straight dimension under the popup.
 */

 public class PopupDimStraightValueAdjustListener extends DimStraightValueAdjust {

	/** Serializable. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Popup object.
	 */
	private transient PopupObject popupObj;
	
	/**
	 * Create the action listener.
	 * 
	 * @param frame
	 *            frame
	 * @param docCtrl
	 *            controller document
	 * @param pPopupObj
	 * 			popup object
	 */
	public PopupDimStraightValueAdjustListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject pPopupObj) {
		super(frame, docCtrl);
		popupObj = pPopupObj;
	}
		
	/**
	 * @return the popupObj
	 */
	public PopupObject getPopupObj() {
		return popupObj;
	}

	/**
	 * @param pPopupObj the popupObj to set
	 */
	public void setPopupObj(final PopupObject pPopupObj) {
		popupObj = pPopupObj;
	}		

	/**
	 * treat the action listener.
	 */
	@Override
	public void treat() {
		super.treat();
		
		// The popup menu's invoker is cleared only after the parent treatment returns, so if that
		// treatment throws, the menu keeps its invoker.
		popupObj.getPopupMenu().setInvoker(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		final SelectedLineDesignList objList = new SelectedLineDesignList();
		
		// The selection is always exactly the one object the popup was opened on. A non-dimension
		// object fails the cast here at run time.
		// popupObj is transient and stays null after deserialization until setPopupObj is called.
		objList.add((DimensionStraight2DDesign) popupObj.getObj());

		return objList;
	}
	
}
