package fr.zalrolor.action.cartouche;

import fr.zalrolor.action.array.PopupArrayColumnDeleteActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import java.util.List;

import javax.swing.JFrame;

/**
 * The class is an action for the popup column deletion of a cartouche.
 */
public final class PopupCartoucheColumnDeleteActionListener
	extends PopupArrayColumnDeleteActionListener {

	/** Default serial version ID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 *
	 * @param frame    the parent frame
	 * @param docCtrl  the DocCtrl value
	 * @param popupObj the PopupObject value
	 */
	public PopupCartoucheColumnDeleteActionListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject popupObj) {
		super(frame, docCtrl, popupObj);
	}

	@Override
	public void treat() {
		// This replaces the parent treatment. It is opened with cancelled() here and closed with
		// cancelledEnd() below, on both the empty and the non-empty path.
		super.cancelled();
		final List list = getListObjSelectedTreat();
		if (!list.isEmpty()) {
			final Cartouche2DDesign cartouche = (Cartouche2DDesign) list.get(0);
			// The column deletion is made on a clone, so the original keeps its clipping for the
			// repaint below.
			final Cartouche2DDesign copy = cartouche.clone();
			process(copy);
			// The object returned by move() replaces the cartouche in the document and becomes the
			// selection.
			final Cartouche2DDesign cartoucheNew = copy.move();
			copy.makeKey();
			final SelectedLineDesignList listSelect = getDocCtrl().getSelectedList();
			listSelect.clear();
			listSelect.add(cartoucheNew);
			listSelect.setSelected(1);
			getDocCtrl().getDocActif().delCartouche();
			getDocCtrl().getDocActif().setCartouche(cartoucheNew);
			// The union of the old and new clipping is repainted, so the area left free by a
			// narrower cartouche is redrawn as well.
			repaint(cartouche.getClipping().getUnion(cartoucheNew.getClipping()));
		}
		super.cancelledEnd();
		// The invoker is cleared even when the list was empty.
		getPopupObj().getPopupMenu().setInvoker(null);
	}
}
