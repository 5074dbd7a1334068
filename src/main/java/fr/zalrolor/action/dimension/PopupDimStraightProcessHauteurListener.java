package fr.zalrolor.action.dimension;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.actionlistener.dimension.DimStraightProcessHauteur;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * This class represents the special popup "add auto
 * with decoration for dimensions".
 */
public class PopupDimStraightProcessHauteurListener
                                          extends DimStraightProcessHauteur {
    /**
     * The serial version UID for serializable class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The pop up object.
     */
    private transient PopupObject popupObj;


    /**
     * Constructs a PopupDimStraightProcessHauteurListener object.
     *
     * @param frame the main frame of the application.
     * @param docCtrl the document controller.
     * @param popupObj the popup object.
     */
    public PopupDimStraightProcessHauteurListener(final JFrame frame,
                                                   final DocCtrl docCtrl,
                                                   final PopupObject popupObj) {
        super(frame, docCtrl);
        this.popupObj = popupObj;
    }

    /**
     * Returns the popup object.
     *
     * @return the popup object.
     */
    @Nullable
    public PopupObject getPopupObj() {
        return popupObj;
    }

    /**
     * Sets the popup object.
     *
     * @param popupObj the popup object to set.
     */
    public void setPopupObj(final PopupObject popupObj) {
        this.popupObj = popupObj;
    }

    @Override
    public void treat() {
        super.treat();
        // Removes the popup menu.
        popupObj.getPopupMenu().setInvoker(null);
    }

    /**
     * Returns the selected objects required for this object.
     *
     * @return the list of the selected objects.
     */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // Creates the list of objects.
        final SelectedLineDesignList list = new SelectedLineDesignList();
        list.add((DimensionStraight2DDesign) popupObj.getObj());
        return list;
    }
}
