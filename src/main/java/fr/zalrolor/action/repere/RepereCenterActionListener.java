package fr.zalrolor.action.repere;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.repere.AbstractRepereCenter;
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
 * Define a center of view to current point.
 */
public final class RepereCenterActionListener extends AbstractRepereCenter {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>RepereCenterActionListener</code> instance.
     * @param frame the mother frame
     * @param docCtrl the document controller
     */
    public RepereCenterActionListener(final JFrame frame, final DocCtrl docCtrl) {
        // This class adds nothing beyond the constructor. Every hook below is a no-op or returns a
        // fresh empty list, so all behaviour comes from AbstractRepereCenter.
        super(frame, docCtrl);
    }

    @Override
    public void configuration() {
	// Do nothing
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
	return new ArrayList<>();
    }

    @Override
    protected void reboot() {
	// Do nothing
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	 // This is a new empty selection on every call, so callers never share one instance.
	 return new SelectedLineDesignList();
    }
}
