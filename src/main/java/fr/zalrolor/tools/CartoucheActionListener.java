package fr.zalrolor.tools;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.tools.AbstractCartouche;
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
 * The cartouche is printed on the paper.
 * 
 */
public class CartoucheActionListener extends AbstractCartouche {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This create a new cartouche.
	 * @param frame the frme where we can show message.
	 * @param docCtrl the document where the object are found.
	 */
    public CartoucheActionListener(final JFrame frame, final AbstractDocCtrl docCtrl) {
        // Frame and controller are kept by the base class; this tool holds no state of its own.
        super(frame, docCtrl);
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
     * Ths method inits the action and prints the cartouche.
     */
	public void init() {
		// Base setup must run first, then treat() fires at once, so the cartouche prints as soon
		// as the tool is chosen, with no mouse step.
		super.init();
		treat();
	}
	
    /**
     * Ths method treats the action on cartouche.
     */
	public void treat() {
		// Printing is left entirely to the controller.
		getDocCtrl().printCartouche();
	}

	/**
	 * This method returns the object to treat.
     * @return the object to treat.
	 */
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		// A new empty list on every call, never null despite the annotation, so callers can
		// iterate without a check.
		return new ArrayList<>();
	}

	/**
	 * This method returns the list of selected object. It is empty.
     * @return the list of selected object.
	 */
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// Always a new empty selection, since this tool works on no objects.
		return new SelectedLineDesignList();
	}
}
