package fr.zalrolor.tools;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.tools.AbstractNewView;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.ZalroLorView;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class action listener creates a new view of the document.
 * 
 * 
 */
public class NewViewActionListener extends AbstractNewView {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * The constructor create a new view tool.
	 * @param frame the frame where we can show a message.
	 * @param docCtrl the document where we can find selected object.
	 * @param docView the view of the document.
	 */
    public NewViewActionListener(final JFrame frame, final AbstractDocCtrl docCtrl, final DocView docView) {
    	// Frame, controller and view are kept by the base class.
    	super(frame, docCtrl, docView);
    }
    
    /**
     * This configure this object.
     */
	public void configuration() {
	}

    /**
     * This draw something on the architecture drawing. It is not implemented.
     * 
     * @param graphics the graphical context where this object is draw.
     * @param docView the view of the document.
     * @param windowFrameAbs the clip in document coordinate.
     */
    public void draw(final Graphics2D graphics, final AbstractDocView docView, final RectangleClip2D windowFrameAbs) {
		//Actions faites dans L'action listener
	}

	/**
	 * This draw the listFree and listHorizontallyOrdinate. No result here.
	 * @param listFree the list of free lines.
	 * @param lineList the lines list.
	 */
	public void draw(final CloseLineList<AbstractCloseLine<?>> listFree, final List<AbstractExtremityLine<?>> lineList) {
		//Actions faites dans MouseMoved ou MouseDragged
	}

    /**
     * This method treats moving of the object. It does nothing here.
     */
    public void moveTreat() {
        //Rien traiter ici
    }

    /**
     * This method reboots to initial values before next object is selected. It does nothing here.
     */
	protected void reboot() {
	}

	/**
	 * This method ends the current treatments.
	 */
	public void finish() {
	}
	
	/**
	 * This method inits the action listener
	 */
	public void init() {
		// Base setup first, then the new view is created at once, with no mouse step.
		super.init();
		treat();
	}
	
	/**
	 * This method creates a new view of the current document.
	 */
	public void treat() {
		final AbstractDocCtrl docCtrl = getDocCtrl();
		// Only the concrete DocCtrl can build views; any other controller type makes this a no-op.
		if (docCtrl instanceof DocCtrl) {
			final DocCtrl docCtrlPrivate = (DocCtrl) docCtrl;
			// The new view is created from the current view of the same document.
			final ZalroLorView newView = docCtrlPrivate.createNewView(getDocView());
			// The view is shown in the workspace held by the application singleton.
			ZalroLorSingleton.getInstance().getWkDoc().show(newView);
			// Brings the new view above the other windows so it is the one the user sees.
			newView.toFront();
		}
	}

	/**
	 * This method returns the object to treat.
     * @return the object to treat.
	 */
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		// A new empty list on every call, never null.
		return new ArrayList<>();
	}

	/**
	 * This method returns the list of selected object. It is empty.
     * @return the list of selected object.
	 */
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// Always a new empty selection; unlike its siblings this method has no @Nullable mark.
		return new SelectedLineDesignList();
	}
	
}
