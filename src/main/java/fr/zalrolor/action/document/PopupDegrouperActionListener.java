package fr.zalrolor.action.document;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * The popup action to degrouper many elements.
 */
public class PopupDegrouperActionListener extends GroupDegrouperActionListener {

    /**
     * Constant of serialization.
     */
    private static final long serialVersionUID = 1L;

    //The variables
    /**
     * The popup object.
     */
    private transient PopupObject popupObj;

    /**
     * The constructor to construct an PopupDegrouperActionListener.
     * 
     * @param frame The mainwindow which catch the event.
     * @param docCtrl the DocCtrl class.
     * @param object the popup object.
     */
    public PopupDegrouperActionListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject object) {
        super(frame, docCtrl);
        this.popupObj = object;
    }

    // {@inheritDoc}.
    public void init() {
        // The treatment runs at once, without calling super.init().
        treat();
    }
    
    // {@inheritDoc}.
    public void treat() {
        super.treat();
        // After ungrouping, the popup menu is detached from the component it was shown on.
        popupObj.getPopupMenu().setInvoker(null);
    }

    // {@inheritDoc}.
    protected SelectedLineDesignList getListObjSelectedTreat() {
        SelectedLineDesignList list = new SelectedLineDesignList();
        // The selection is only the object the popup was opened on.
        list.add(popupObj.getObj());
        return list;
    }
}
