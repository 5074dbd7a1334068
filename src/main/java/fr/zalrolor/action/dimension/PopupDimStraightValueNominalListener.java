package fr.zalrolor.action.dimension;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.actionlistener.dimension.DimStraightValueNominal;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * Popup action that sets the nominal value of the straight dimension under the popup.
 */

 public class PopupDimStraightValueNominalListener extends DimStraightValueNominal {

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
	public PopupDimStraightValueNominalListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject pPopupObj) {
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
		
		// The popup menu's invoker is cleared only once the parent treatment has returned; an
		// exception thrown there leaves it set.
		popupObj.getPopupMenu().setInvoker(null);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		final SelectedLineDesignList objList = new SelectedLineDesignList();
		
		// Only the object under the popup is treated, never the document selection. The cast
		// checks the type at run time, and a null popupObj fails here, which
		// is also the case after deserialization.
		objList.add((DimensionStraight2DDesign) popupObj.getObj());

		return objList;
	}
}
