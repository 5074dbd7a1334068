package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.TranslationDialog;
import fr.zalrolor.kernel.actionlistener.actions.AbstractTranslate;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is used for translation actions . <p> </p>	 
 */
public class TranslationActionListener extends AbstractTranslate {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Defining a new TranslationActionListener.
	 * @param jFrame The frame document
	 * @param docCtrl The document control
	 */
	public TranslationActionListener(final JFrame jFrame, 
			final DocCtrl docCtrl) {
		super(jFrame, docCtrl);
	}

	/**
	 * To configure the initialisation. 
	 */
	public void configuration() {
		// nothing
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
	 * To start the action. 
	 */
	public void start() {
		// init() runs before treat(), which then opens the translation dialog.
		init();
		treat();
	}
	
	
	
	/**
	 * To treat the action /. 
	 */
	@Override
	public void treat() {
		final String unit = getDocCtrl().getUnit();
		// On lance l'affichage de la dialog : 
		final TranslationDialog dialog = new TranslationDialog(getFrame(), unit);
		dialog.setVisible(true);
		// The values are read only when the dialog reports OK. Otherwise the action is cancelled
		// through the base class.
		if (dialog.isOK()) {
			final double valx = dialog.getValueX();
			final double valy = dialog.getValueY();
			// The duplicate flag comes from the dialog's own check box, not from a separate
			// question.
			final boolean duplicate = getDuplicate(dialog);
			// The offset and the duplicate flag are stored before super.treat() runs, so the base
			// treatment uses the values just entered.
			setValue(valx, valy);
			// Attention il faut dupliquer ou pas
			setDuplicate(duplicate);
			super.treat();
		} else {
			super.cancelAction();
		}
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

	/**
	 * To reboot the action. 
	 */
	protected void reboot() {
	}
	
	/**
	 * To know, if the drawing will be a duplicat drawing. 
	 * @param dialog The dialog which has to listen
	 * @return "true", if true, "false", if false . 
	 */
	private static boolean getDuplicate(final TranslationDialog dialog) {
		// This is static and private and takes the dialog as a parameter. The popup subclass
		// therefore cannot override it.
		return dialog.getDuplicateCheck();
	}
}
