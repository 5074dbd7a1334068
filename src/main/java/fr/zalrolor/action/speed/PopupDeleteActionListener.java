package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is used to define an action to delete an element.
 */
public class PopupDeleteActionListener extends DeleteActionListener {

    /**
     * Define a serial version UID with a value: {@value fr.zalrolor.action.speed.PopupDeleteActionListener#serialVersionUID}.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>PopupDeleteActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     * @param popupObj
     *            the object to delete
     */
    public PopupDeleteActionListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject popupObj) {
	// popupObj is not stored. Deletion acts on the document's current selection list.
	super(frame, docCtrl);
    }

    @Override
    public void init() {
	treat();
    }

    @Override
    public void start() {
	// start skips the inherited start and goes straight to init, then treat.
	init();
    }

    /*
     * Delete the selected list.
     */
    @Override
    public void treat() {
    	final AbstractDocCtrl docCtrl = getDocCtrl();
    	// The deletion sits between addAction and endRestore. Keep it bracketed that way.
    	docCtrl.addAction();
	    docCtrl.deleteSelectList();
	    docCtrl.endRestore();
    }

    /**
     * Hide the super method.
     */
    @Nullable
    @Override
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	return new ArrayList<IsGraphicDesign<?>>();
    }
}
