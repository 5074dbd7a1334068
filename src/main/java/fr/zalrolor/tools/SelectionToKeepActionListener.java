package fr.zalrolor.tools;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.tools.AbstractSelectionToKeep;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class treats the selection of the object.
 * 
 * 
 */
public class SelectionToKeepActionListener extends AbstractSelectionToKeep {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This constructor create a new selected tool: the select by surface
	 * @param frame The main Dao design interface.
	 * @param docCtrl The controler where we find selected object.
	 */
	public SelectionToKeepActionListener(final JFrame frame, final DocCtrl docCtrl) {
		// Takes the concrete DocCtrl rather than AbstractDocCtrl, so only that controller type can
		// build this tool.
		super(frame, docCtrl);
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
     * This method ends the current treatments. It does nothing here.
     */
    public void finish() {
        //Rien traiter ici
    }
	 
	/**
	 * This method returns the list of selected object.
     * @return an empty list.
	 */
    @Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// A new empty selection on every call, never null.
		return new SelectedLineDesignList();
	}
	
	 /**
     * This method returns the list of object to treat. This object never treat object.
     * @return an empty list.
     */
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
    	// Always a new empty list; this tool never treats objects itself.
    	return new ArrayList<>();
    }
}
