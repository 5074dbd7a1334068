package fr.zalrolor.action.array;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * Add a column.
 **/
public class PopupArrayColumnAddActionListener extends ArrayColumnAddActionListener {

    /**
     * Serial Id.
     *
     * @see Serializable
     */
    private static final long serialVersionUID = 1L;

    /**
     * the popup.
     */
    private transient PopupObject popupObj;

    /**
     * Constructor.
     *
     * @param frameParam the frame.
     * @param docParam   the document.
     * @param popParam   the popup object.
     */
    public PopupArrayColumnAddActionListener(final JFrame frameParam,
                                             final DocCtrl docParam,
                                             final PopupObject popParam) {
        super(frameParam, docParam);
        popupObj = popParam;
    }

    /**
     * @return the popup object.
     */
    @Nullable
    public PopupObject getPopupObj() {
        return popupObj;
    }

    /**
     * Does not call super.process. The column position comes only from the start of the cell under
     * the popup's mouse point.
     */
    @Override
    public void process(final Array2DDesign arrayParam) {
        // Add a column at the cell under the mouse point
        arrayParam.columnAdd(arrayParam.getCellInside(popupObj.getPointMouse()).getPosXStart(arrayParam.getNbrColumn()));
    }

    /**
     * @param popObjParam the popup object.
     */
    public void setPopupObj(final PopupObject popObjParam) {
        // Later process, treat and selection calls read this field at call time, so a replacement
        // takes effect for all of them.
        this.popupObj = popObjParam;
    }

    /**
     * Clears the popup menu's invoker only after the inherited treatment has finished.
     */
    @Override
    public void treat() {
        super.treat();
        popupObj.getPopupMenu().setInvoker(null);
    }

    /**
     * Unlike the cell actions, the popup object must itself be an Array2DDesign, or the cast
     * throws ClassCastException. The list holds that array alone.
     */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        final SelectedLineDesignList list = new SelectedLineDesignList();
        final Array2DDesign array = (Array2DDesign) popupObj.getObj();
        list.add(array);
        return list;
    }
}
