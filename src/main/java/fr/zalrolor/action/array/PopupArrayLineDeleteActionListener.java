package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * The class is an action for the popup line deletion.
 */
public class PopupArrayLineDeleteActionListener
	extends ArrayLineDeleteActionListener {

	/** Default serial version ID. */
	private static final long serialVersionUID = 1L;

	/** The PopupObject object. */
	private transient PopupObject popupObj;

	/**
	 * Constructor.
	 *
	 * @param aFrame the parent frame
	 * @param doc    the DocCtrl value
	 * @param pop    the PopupObject value
	 */
	public PopupArrayLineDeleteActionListener(final JFrame aFrame, final DocCtrl doc, final PopupObject pop) {
		// The popup object is set after the parent constructor has run, so the parent constructor
		// cannot rely on it.
		super(aFrame, doc);
		popupObj = pop;
	}

	/**
	 * Gets the popupObj value.
	 * @return the popupObj value
	 */
	public PopupObject getPopupObj() {
		return popupObj;
	}

	@Override
	public void process(final Array2DDesign array) {
		// The position given to lineDelete comes from the cell under the point where the popup was
		// opened, computed with the column count of the array.
		array.lineDelete(array.getCellInside(popupObj.getPointMouse()).getPosYStart(array.getNbrColumn()));
	}

	/**
	 * Sets the popupObj value.
	 * @param object the popupObj value (to set)
	 */
	public void setPopupObj(final PopupObject object) {
		popupObj = object;
	}

	@Override
	public void treat() {
		super.treat();
		// The invoker is cleared only after the parent treatment has finished.
		popupObj.getPopupMenu().setInvoker(null);
	}

	@Nullable
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		final SelectedLineDesignList list = new SelectedLineDesignList();
		// The list always holds exactly the popup's object. A ClassCastException is thrown if that
		// object is not an Array2DDesign.
		list.add((Array2DDesign) popupObj.getObj());
		return list;
	}

}
