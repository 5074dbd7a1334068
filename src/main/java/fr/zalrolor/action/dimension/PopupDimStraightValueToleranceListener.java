package fr.zalrolor.action.dimension;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.actionlistener.dimension.DimStraightValueTolerance;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * Popup action that sets the tolerance value of the straight dimension under the popup.
 */

 public class PopupDimStraightValueToleranceListener extends DimStraightValueTolerance {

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
	public PopupDimStraightValueToleranceListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject pPopupObj) {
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
		
		// Clearing the invoker comes after the parent treatment, so it is skipped if that
		// treatment throws.
		popupObj.getPopupMenu().setInvoker(null);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		final SelectedLineDesignList objList = new SelectedLineDesignList();
		
		// The list always holds just the popup's object. A non-dimension object gives a
		// ClassCastException here. A null popupObj, including after deserialization of this
		// transient field, gives a NullPointerException.
		objList.add((DimensionStraight2DDesign) popupObj.getObj());

		return objList;
	}
}
