package fr.zalrolor.tools;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.tools.AbstractPoint;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * THis class shows points on the plan.
 * 
 * 
 */
public class PointActionListener extends AbstractPoint {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * The constructor creates point tool.
     * @param frame the main interface of ZalroLor.
     * @param docCtrl The controler where we find selected object.
     * @param docView the view of the document.
     */
    public PointActionListener(final JFrame frame, final AbstractDocCtrl docCtrl, final DocView docView) {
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
     * This method inits the point tool. 
     */
	public void init() {
		// Base setup first, then treat() runs at once, so each use of the tool toggles the points
		// one time.
		super.init();
		treat();
	}

	/**
	 * This method treats the points. It changes the show status of the points in the document.
	 */
	public void treat() {
		final AbstractDocView docView = getDocView();
		// Only a DocView holds the show-points flag; other views are left untouched.
		if (docView instanceof DocView) {
			final DocView docViewPrivate = (DocView) docView;
			// Flips the flag, so choosing the tool twice brings back the previous state.
			docViewPrivate.setDrawPoints(!docViewPrivate.isDrawPoints());
			// Repaint so the change shows without waiting for another paint event.
			docViewPrivate.repaintClient();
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
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// Always a new empty selection.
		return new SelectedLineDesignList();
	}

}
