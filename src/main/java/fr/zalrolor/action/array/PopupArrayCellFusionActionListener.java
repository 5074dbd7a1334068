package fr.zalrolor.action.array;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * The popup array cell fusion action.
 */
public class PopupArrayCellFusionActionListener extends ArrayCellFusionActionListener {

    /**
     * The number id.
     *
     * @see Serializable
     */
    private static final long serialVersionUID = 1L;

    /**
     * The popup object.
     */
    private transient PopupObject popupObj;

    /**
     * Constructor.
     *
     * @param frameParam the frame.
     * @param docParam   the document.
     * @param popupParam the popup object.
     */
    public PopupArrayCellFusionActionListener(final JFrame frameParam,
                                              final DocCtrl docParam,
                                              final PopupObject popupParam) {
        super(frameParam, docParam);
        popupObj = popupParam;
    }

    /**
     * @return the popup object.
     */
    public PopupObject getPopupObj() {
        return popupObj;
    }

    /**
     * Runs the inherited treatment first and clears the popup menu's invoker afterwards, so the
     * invoker stays set throughout.
     */
    @Override
    public void treat() {
        super.treat();
        popupObj.getPopupMenu().setInvoker(null);
    }

    /**
     * The popup object must hold an ArrayCell2DDesign, or the cast throws ClassCastException. The
     * selection is the cell's parent, not the cell itself, in a new one-element list.
     */
    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
        final SelectedLineDesignList list = new SelectedLineDesignList();
        final  ArrayCell2DDesign cell = (ArrayCell2DDesign) popupObj.getObj();
        list.add(cell.getParent());
        return list;
    }
}
