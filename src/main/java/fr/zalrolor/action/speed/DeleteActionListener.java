package fr.zalrolor.action.speed;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.speed.AbstractDelete;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is used to define an action to delete elements.
 */
public class DeleteActionListener extends AbstractDelete {

    /**
     * Define a serial version UID with a value: {@value fr.zalrolor.action.speed.DeleteActionListener#serialVersionUID}.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>DeleteActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public DeleteActionListener(final JFrame frame, final DocCtrl docCtrl) {
	// The class is not final: PopupDeleteActionListener extends it. getListObjTreat is inherited
	// here.
	super(frame, docCtrl);
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
		     final List<AbstractExtremityLine<?>> extremityLineList) {
	// Do nothing
    }

    @Override
    public void draw(Graphics2D graphics, AbstractDocView docView, RectangleClip2D rectangleClip) {
	// Do nothing
    }

    @Override
    public void finish() {
	// Do nothing
    }

    @Override
    public void moveTreat() {
	// Do nothing
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	// This is a new empty selection on every call, so callers never share one instance.
	return new SelectedLineDesignList();
    }
}
