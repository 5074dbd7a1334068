package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.RotationDialog;
import fr.zalrolor.kernel.actionlistener.actions.AbstractRotation;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is used for rotation actions . <p> </p>	 
 */
public class RotationActionListener extends AbstractRotation {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The dialog of the action . 
	 */
	private RotationDialog dialog;

	/**
	 * Defining a new RotationActionListener.
	 * @param jFrame The frame document
	 * @param docCtrl The document control
	 */
	public RotationActionListener(final JFrame jFrame, 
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
		reboot();
	}
	
	/**
	 * To init the move treatement. 
	 */
	public void moveTreat() {
	}
	
    /**
     * To treat the action.
     * Shows the rotation dialog, then cancels or applies the rotation. 
     */
    @Override
    public void treat() {
    	// The dialog is kept in a field because getAngle() and getDuplicate() read from it.
    	dialog = startDialog();
    	// The action is cancelled only when a dialog exists and was not confirmed. An override of
    	// startDialog() that returns null goes to the else branch instead and rotates by angle 0
    	// without duplication.
    	if ((dialog != null) && (!dialog.isOK())) {
    		super.cancelAction();
    	} else {
    		// The angle and the duplicate flag are set before super.treat() runs.
    		final double angle = getAngle();
    		final boolean duplicate = getDuplicate();
    		setAngle(angle);
    		setDuplicate(duplicate);
			super.treat();
    	}
    }
    
    /**
     * To get the done rotation angle.
     * @return The value rotation
     */
    protected double getAngle() {
    	// This is 0 when there is no dialog.
    	double rep = 0D;
    	if (dialog != null) {
    		rep = dialog.getAngle();
    	}
    	return rep;
    }
    

	/**
	 * To know, if the drawing will be a duplicat drawing. 
	 * @return "true", if true, "false", if false . 
	 */
	protected boolean getDuplicate() {
    	// This is false when there is no dialog.
    	boolean rep = false;
    	if (dialog != null) {
    		rep = dialog.getDuplicate();
    	}
		return rep;
	}

	/**
	 * To start the list of new objects. 
	 * @return List of objects
	 */
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}
	
	/**
	 * To start the rotation dialog. 
	 * @return The rotation dialog
	 */
	@Nullable
	protected RotationDialog startDialog() {
		// This version never returns null, but the method is protected and marked nullable, so
		// treat() still checks for null.
		final RotationDialog rotationDialog = new  RotationDialog(getFrame());
		rotationDialog.setVisible(true);
		return rotationDialog;
	}

}
