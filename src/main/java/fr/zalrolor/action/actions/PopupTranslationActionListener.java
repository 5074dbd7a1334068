package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.selection.IsSelectedDesign;

import javax.swing.JFrame;

/**
 * This class is used for translation actions (in popup menu) . <p> </p>	 
 */
public final class PopupTranslationActionListener extends TranslationActionListener {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The popup object.
	 */
	private transient PopupObject popupObj;
	
	/**
	 * Defining a new PopupTranslationActionListener.
	 * @param jFrame The frame document
	 * @param docCtrl The document control
	 * @param otherPopObj PopupObject
	 */
	public PopupTranslationActionListener(final JFrame jFrame, 
			final DocCtrl docCtrl, final PopupObject otherPopObj) {
		super(jFrame, docCtrl);
		// The popup object is transient, so it is not kept through serialization.
		this.popupObj = otherPopObj;
	}
	/**
	 * To finish the action.
	 */
	@Override
	public void finish() {
		// nothing
	}

	/**
	 * Getting the selected object of the line design list. 
	 * @return the line design list holding the popup object
	 */
	@Override
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		final SelectedLineDesignList listObj = new SelectedLineDesignList();
		final IsSelectedDesign isSelectedObj = this.popupObj.getObj();
		// Only the object the popup was opened on is translated, not the document selection. The
		// translation dialog still comes from TranslationActionListener.treat().
		listObj.add(isSelectedObj);
		return listObj;
	}

}
