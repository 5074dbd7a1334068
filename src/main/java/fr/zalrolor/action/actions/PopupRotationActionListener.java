package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;

import javax.swing.JFrame;

/**
 * This class respond to the rotation action.
 */
public final class PopupRotationActionListener extends RotationActionListener {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * The popup object.
     */
    private transient PopupObject popupObj;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The Document Controller.
     * @param popupObj The popup object.
     */
    public PopupRotationActionListener(final JFrame frame, final DocCtrl docCtrl,
            final PopupObject popupObj) {
        super(frame, docCtrl);
        // The popup's object is the only design this rotation acts on.
        this.popupObj = popupObj;
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.action.actions.RotationActionListener#finish()
     */
    @Override
    public void finish() {
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // The selection holds just the popup object.
        final SelectedLineDesignList selected = new SelectedLineDesignList();
        selected.add(popupObj.getObj());
        return selected;
    }

}
