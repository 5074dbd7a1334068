package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * This class is used for symetry ver actions (in popup menu) . <p> </p>	 
 */
public class PopupSymetryVerActionListener extends SymetryStraightActionListener {

	/**
	 * The Serial version UID.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The popup object.
	 */
	private transient PopupObject popupObj;
	
	/**
	 * Defining a new PopupSymetryVerActionListener.
	 * @param jFrame The frame document
	 * @param docCtrl The document control
	 * @param otherPopupObj PopupObject
	 */
	public PopupSymetryVerActionListener(final JFrame jFrame, final DocCtrl docCtrl, 
			final PopupObject otherPopupObj) {
		super(jFrame, docCtrl);
		// The popup object is transient, so it is not kept through serialization.
		this.popupObj = otherPopupObj;
	}
	/**
	 * To finish the action.
	 */
	@Override
	public void finish() {
		// nothing
	}

	/**
	 * To initialise the action: the treatment is launched directly.
	 */
	public void init() {
		// The action opens no dialog of its own. treat() runs at once, using the object the popup
		// was opened on.
		treat();
	}
	
	/**
	 * To know, if the drawing will be a duplicat drawing. 
	 * @return "true", if true, "false", if false . 
	 */
	@Override
	protected boolean getDuplicate() {
		int i = 0;
		boolean rep = false;
		JPopupMenu jPopupMenu = this.popupObj.getPopupMenu();
		int nbr = jPopupMenu.getComponentCount();
		// On liste les objets presents . 
		while (i < nbr) {
			final Component comp = jPopupMenu.getComponent(i);
			if (comp instanceof JCheckBoxMenuItem) {
				rep = ((JCheckBoxMenuItem) comp).isSelected();
				break;
			}
			i++;
		}
		return rep;
	}

	/**
	 * Getting the selected object of the line design list. 
	 * @return the line design list holding the popup object
	 */
	@Override
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		final SelectedLineDesignList listObj = new SelectedLineDesignList();
		final IsSelectedDesign isSelectedObj = this.popupObj.getObj();
		// The list holds only the popup object, not the document selection. A new list is built on
		// each call.
		listObj.add(isSelectedObj);
		return listObj;
	}


	/**
	 * Getting the straight line design according to the vertical 
	 * popup. The line goes through the center of the selection with 
	 * a vertical direction and the line type is continous. 
	 * @return the center straight line
	 */
	@Nullable
	protected IsStraightDesign<?> getStraightLine() {
		// On recupere le centre de la selection : 
		IsStraightDesign<?> axis = null;
		try {
			// The axis passes through the center of the clipping of that one-object list.
			final Point2D ptCenter = this.getListObjSelectedTreat().getClipping().getCenter();
			// The direction (0, 1) is vertical and non-zero. The vector and line checks are
			// therefore not expected to fail, so their exceptions are rethrown unchecked.
			final StraightLine2D straightLine = new StraightLine2D(ptCenter, new Vector2D(0.0, 1.0));
			axis = new StraightLine2DDesign(straightLine, DefLineContinuous.LINE_070); 
		} catch (final NullVector2DException e) {
			throw new NeverHappendException(e);
		} catch (final ElementBadDefinedtException e) {
			throw new NeverHappendException(e);
		}
		return axis;
	}

}
