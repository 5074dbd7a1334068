package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.speed.AbstractJoindre;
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
 * This class is used to define an action to join lines together.
 */
public final class JoindreActionListener extends AbstractJoindre {

    /**
     * Define a serial version UID with a value: {@value fr.zalrolor.action.speed.JoindreActionListener#serialVersionUID}.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>JoindreActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public JoindreActionListener(final JFrame frame, final DocCtrl docCtrl) {
	// This class adds nothing beyond the constructor. The hooks below are no-ops or fresh empty
	// lists, so joining comes from AbstractJoindre.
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

    @Nullable
    @Override
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	// A new empty list on every call hands no objects to the inherited treatment. This override
	// never returns null, despite @Nullable.
	return new ArrayList<IsGraphicDesign<?>>();
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	// This is a new empty selection on every call, so callers never share one instance.
	return new SelectedLineDesignList();
    }
}
