/*
 * Ties the grouping action to a frame and a document controller and adds no behaviour of its own.
 * Both draw hooks and the configuration, move, reboot and finish hooks do nothing. The two list
 * hooks return new empty lists, and init and treat are not overridden, so the grouping work comes
 * from the inherited AbstractGroupGrouper code.
 */
package fr.zalrolor.action.document;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.document.AbstractGroupGrouper;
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
 * Group self-adaptive objects action.  This is the
 * action handler that deals with the grouping.
 */
 public class GroupGrouperActionListener extends AbstractGroupGrouper {
 
	/** Serializable. */
	private static final long serialVersionUID = 1L;

 	 /**
 	  * Constructs or initializes a {@code GroupGrouperActionListener} object.
 	  * @param frame
 	  *            frame
 	  * @param docCtrl
 	  *            controller document
 	  */
 	public GroupGrouperActionListener(final JFrame frame, final DocCtrl docCtrl) {
		// Frame and controller go straight to the parent constructor; no extra state is kept here.
		super(frame, docCtrl);
	}

	@Override
	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
			final List<AbstractExtremityLine<?>> extremityLineList) {
		// nothing
	}

	@Override
	public void configuration() {
		// nothing
	}

	

	@Override
	public void moveTreat() {
		// nothing
	}

	@Override
	public void draw(final Graphics2D g2, final AbstractDocView docView, final RectangleClip2D pClip) {
		// nothing
	}

	@Override
	protected void reboot() {
		// nothing
	}

	@Override
	public void finish() {
		// nothing
	}

	@SuppressWarnings("deprecation")
	@Override
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// A new empty list on each call, so no selected object is supplied through this hook.
		return new SelectedLineDesignList();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}
}
