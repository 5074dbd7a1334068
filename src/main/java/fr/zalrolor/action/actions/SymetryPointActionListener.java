package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.actionlistener.actions.AbstractSymetryPoint;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class is used for symetry point actions . <p> </p>	 
 */
public class SymetryPointActionListener extends AbstractSymetryPoint {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defining a new SymetryPointActionListener.
	 * @param jFrame The frame document
	 * @param docCtrl The document control
	 */
	public SymetryPointActionListener(final JFrame jFrame, 
			final DocCtrl docCtrl) {
		super(jFrame, docCtrl);
	}

	/**
	 * Drawing the object selected.
	 * @param listClose gets the list of close objects
	 * @param listEnd gets the list of extremity objects
	 */
	public void draw(final CloseLineList<AbstractCloseLine<?>> listClose, 
			final List<AbstractExtremityLine<?>> listEnd) {
		// nothing
	}
	
	public void draw(final Graphics2D g2d, final AbstractDocView docView, 
			final RectangleClip2D clipping) {
		// nothing
	}
	
	/**
	 * To finish the action . 
	 */
	public void finish() {
		// Finishing only calls reboot().
		reboot();
	}
	
	/**
	 * To init the move treatement. 
	 */
	public void moveTreat() {
	}
	
    /**
     * To treat the action.
     * Asks the user whether to duplicate, then applies the symetry. 
     */
    @Override
    public void treat() {
    	// The user's answer is stored before super.treat() runs, so the base symmetry sees it.
    	final boolean duplicate = getDuplicateChoice();
    	this.setDuplicate(duplicate);
    	super.treat();
    }
    
    /**
     * HMI Action to ask to the user, if the user wants (or not) to duplicate 
     * the selected objects next to them. 
     * @return "true" if it wants, "false" else. 
     */
    protected boolean getDuplicateChoice() {
    	final List<String> list = new ArrayList<String>();
    	final AbstractTranslation trad = AbstractTranslation.getInstance();
    	// The French text serves as the translation key.
    	final String message = trad.translateStr("Souhaitez-vous dupliquer la s\u00e9lection ?");
    	list.add(message);
    	final MessageDialog dialog = new MessageDialog(getFrame(), 
    			trad.translateStr("Sym\u00e9trie"), list, JOptionPane.OK_CANCEL_OPTION, 
    			JOptionPane.INFORMATION_MESSAGE);
    	dialog.setVisible(true);
    	// Any answer other than OK gives false. The symmetry is still applied, moving the
    	// selection without duplicating it, so cancelling does not abort the action.
    	return dialog.isOK();
    }

	/**
	 * To start the list of new objects. 
	 * @return List of objects
	 */
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		// A fresh empty list is returned on each call.
		return new ArrayList<IsGraphicDesign<?>>();
	}

}
