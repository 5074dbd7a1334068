/*
 * Runs the inherited popup left-align action on an array cell picked from a popup menu, but makes
 * the cell's parent design the selection. The same popup object goes to the superclass and to a
 * local field, which treat uses to clear the menu's invoker.
 */
package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.text.PopupTextLeftActionListener;

import javax.swing.JFrame;

/**
 * The popup array cell text left action.
 */
public class PopupArrayCellTextLeftActionListener extends PopupTextLeftActionListener {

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
    public PopupArrayCellTextLeftActionListener(final JFrame frameParam,
                                                final DocCtrl docParam,
                                                final PopupObject popupParam) {
        super(frameParam, docParam, popupParam);
        popupObj = popupParam;
    }

    @Override
    public void treat() {
        super.treat();
        // Runs only after super.treat returns; if super.treat throws, the menu keeps its invoker.
        popupObj.getPopupMenu().setInvoker(null);
    }

    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        final SelectedLineDesignList list = new SelectedLineDesignList();
        // Throws ClassCastException if the popup object is not an ArrayCell2DDesign. The list
        // holds exactly one entry, the cell's parent, never the cell itself.
        final  ArrayCell2DDesign cell = (ArrayCell2DDesign) getPopupObj().getObj();
        list.add(cell.getParent());
        return list;
    }
}
