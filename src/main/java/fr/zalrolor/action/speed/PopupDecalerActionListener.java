package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.dialog.simple.DecalerDialog;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is used to define an action to decal an object.
 */
public class PopupDecalerActionListener extends DecalerActionListener {

    /**
     * Define a serial version UID with a value: {@value fr.zalrolor.action.speed.PopupDecalerActionListener#serialVersionUID}.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The object selected to the popup.
     */
    private transient PopupObject popupObj;

    /**
     * Build a <code>PopupDecalerActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     * @param popupObj
     *            the object to decal
     */
    public PopupDecalerActionListener(final JFrame frame, final DocCtrl docCtrl, final PopupObject popupObj) {
	super(frame, docCtrl);
	// The field is transient, so a deserialized instance has no popup object and getListObjTreat
	// would fail on it.
	this.popupObj = popupObj;
    }

    @Override
    public void finish() {
	// Do nothing
    }

    @Override
    public void init() {
	// The popup already names the object, so init goes straight to the treatment with no selection
	// step.
	treat();
    }

    @Override
    public void start() {
	// The active view is left with no current listener before this one-shot treatment runs.
	getDocCtrl().getViewActive().setCurrentActionListener(null);
	init();
    }

    @Override
    protected boolean getCheck(final DecalerDialog dialog) {
	// The locker is always off, so each popup shift asks for a distance and never reuses one.
	return false;
    }

    @Override
    protected boolean getKeepPanel() {
	// The dialog gets no keep panel for a popup shift.
	return false;
    }

    /**
     * Hide the super method.
     */
    @Nullable
    @Override
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	final List<IsGraphicDesign<?>> list = new ArrayList<>();
	final IsGraphicDesign<?> design = (IsGraphicDesign<?>) this.popupObj.getObj();
	// A selected list is refused: an error is logged and the returned list stays empty.
	if (design instanceof SelectedLineDesignList) {
	    // A list of elements cannot be decaled by a popup method.
	    final AbstractTranslation trans = AbstractTranslation.getInstance();
	    getDocCtrl().log(trans.translateStr("Une liste d\u2019éléments ne peut pas être décalée."),
	    		     "error");
	} else {
	    list.add(design);
	}
	return list;
    }
}
