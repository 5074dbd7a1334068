package fr.zalrolor.action.speed;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.speed.AbstractProlonger;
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
 * This class is used to define an action to prolonger a line only.
 */
public class ProlongerActionListener extends AbstractProlonger {
    /**
     * Define a serial version UID with a value: {@value fr.zalrolor.action.speed.ProlongerActionListener#serialVersionUID}.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build an <code>ProlongerActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public ProlongerActionListener(final JFrame frame, final DocCtrl docCtrl) {
	// This class adds nothing beyond the constructor. The hooks below are no-ops or fresh empty
	// lists, so extending comes from AbstractProlonger.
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

    @Override
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	// This is a new empty list on every call. Unlike the sibling actions, it carries no @Nullable
	// and is never null.
	return new ArrayList<IsGraphicDesign<?>>();
    }
}
