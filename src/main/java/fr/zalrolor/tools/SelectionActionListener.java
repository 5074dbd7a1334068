package fr.zalrolor.tools;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.tools.AbstractSelection;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This is the class that manages the selection mode:
 * to select text, line, hatching, etc.
 * 
 */
public class SelectionActionListener extends AbstractSelection {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This create a new selection.
	 * @param frame the frme where we can show message.
	 * @param docCtrl the document where the object are found.
	 */
    public SelectionActionListener(final JFrame frame, final AbstractDocCtrl docCtrl) {
        // Frame and controller are kept by the base class.
        super(frame, docCtrl);
		// Registers this class in the list held by the base. Each new instance adds one more
		// entry, and the base must already be built when this runs.
		getListNotFinalyzeActionBefore().add(SelectionActionListener.class);
    }
    
    /**
     * This draw something on the architecture drawing. It is not implemented.
     * 
     * @param graphics the graphical context where this object is draw.
     * @param docView the view of the document.
     * @param windowFrameAbs the clip in document coordinate.
     */
    public void draw(final Graphics2D graphics, final AbstractDocView docView, 
    		final RectangleClip2D windowFrameAbs) {
		//Actions faites dans L'action listener
	}

	/**
	 * This draw the listFree and listHorizontallyOrdinate. No result here.
	 * @param listFree the list of free lines.
	 * @param lineList the lines list.
	 */
	public void draw(final CloseLineList<AbstractCloseLine<?>> listFree, 
			final List<AbstractExtremityLine<?>> lineList) {
		//Actions faites dans MouseMoved ou MouseDragged
	}

    /**
     * This method treats moving of the object. It does nothing here.
     */
    public void moveTreat() {
        //Rien traiter ici
    }

	 /**
     * This method returns the object to treat.
     * @return an empty list.
     */
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
    	// A new empty list on every call, never null, although the annotation allows null.
    	return new ArrayList<>();
    }

    /**
     * This method returns selected object. It returns an empty list.
     * @return an empty list.
     */
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
    	// Always a new empty selection; this listener hands no objects to treat.
    	return new SelectedLineDesignList();
    }
}
