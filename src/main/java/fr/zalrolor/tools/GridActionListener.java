package fr.zalrolor.tools;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.specific.GridDialog;
import fr.zalrolor.kernel.actionlistener.tools.AbstractGrid;
import fr.zalrolor.kernel.data.GridView;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class treats the grid.
 * 
 * 
 */
public class GridActionListener extends AbstractGrid {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;

	 /**
	  * The constructor create a new grid tool.
     * @param frame initiale frame of ZalroLor.
     * @param docCtrl The controler where we find selected object.
     * @param docView the view of the document.
     */
    public GridActionListener(final JFrame frame, final AbstractDocCtrl docCtrl, final DocView docView) {
        // Frame, controller and view are kept by the base class and read back through its getters.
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
     * This inits the action and opens the grid dialog.
     */
	public void init() {
		// Base setup runs first, then the grid dialog opens at once when the tool is chosen.
		super.init();
		treat();
	}

	/**
	 * This method returns the object to treat.
     * @return the object to treat.
	 */
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		// A new empty list on every call, never null, since the grid tool works on no objects.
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
	
	/**
	 * This method creates a grid.
	 */
	public void treat() {
		// Only a DocView carries a grid; for any other view no dialog opens and nothing is
		// repainted.
		final AbstractDocView docView = getDocView();
		if (docView instanceof DocView) {
			final DocView docViewPrivate = (DocView) docView;
			final GridView grid = docViewPrivate.getGrid();
			final ZalroLorSingleton zalroLorSingleton = ZalroLorSingleton.getInstance();
			// The dialog's default comes from the application-wide singleton, so it is shared by
			// all documents.
			final double defaultValue = zalroLorSingleton.getGridValue();
			final GridDialog gridDialog = new GridDialog(getFrame(), grid, getDocCtrl().getResolution(), defaultValue);
			// The value read back below is the edited one only if this dialog blocks until it is
			// closed.
			gridDialog.setVisible(true);
			// Stores the grid's current value so the next dialog, in any document, opens with it
			// as its default.
			zalroLorSingleton.setGridValue(grid.getValue());
			// Repaint so the changed grid shows right away.
			getDocView().repaintClient();
		}
	}
}
