/*
 * Ties the degrouping action to a frame and a document controller and adds no behaviour of its
 * own. Both draw hooks and the configuration, move, reboot and finish hooks do nothing. The two
 * list hooks hand back new empty lists, and init and treat are not overridden, so the degrouping
 * work comes from the inherited AbstractGroupDegrouper code.
 */
package fr.zalrolor.action.document;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.document.AbstractGroupDegrouper;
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
 * Degroup self-adaptive object action. This is the
 * action handler that deals with the degrouping.
 */
 public class GroupDegrouperActionListener extends AbstractGroupDegrouper {
 
	/** Serializable. */
	private static final long serialVersionUID = 1L;

 	 /**
 	  * Constructs or initializes a {@code GroupDegrouperActionListener} object.
 	  * @param frame
 	  *            frame
 	  * @param docCtrl
 	  *            controller document
 	  */
 	public GroupDegrouperActionListener(final JFrame frame, final DocCtrl docCtrl) {
		// Frame and controller pass straight to the parent constructor; this class keeps no fields
		// beyond its serial version.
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
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// A fresh empty list on every call, so this hook supplies no selected object, and a caller
		// that fills it changes nothing shared.
		return new SelectedLineDesignList();
	}

	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}
}
