/*
 * Prints a view's axis through the behaviour inherited from AbstractReperePrint, which this class
 * does not extend. Every hook it overrides is a no-op, and both list getters hand back a new empty
 * list each time. Nothing is drawn, moved or reset here, so any change to what gets printed
 * belongs in the base class.
 */
package fr.zalrolor.action.repere;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.repere.AbstractReperePrint;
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
 * Print a view repere.
 */
public final class ReperePrintActionListener extends AbstractReperePrint {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>ReperePrintActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public ReperePrintActionListener(final JFrame frame, final DocCtrl docCtrl) {
	// The frame and document controller go straight to the base class, and this class keeps no
	// state of its own.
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
	// Marked @Nullable, yet it always returns a new empty list, so callers get no objects to
	// process from this action.
	return new ArrayList<>();
    }

    @Override
    protected void reboot() {
	// Do nothing
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	 // A new empty selection on every call, so no selected lines are carried between calls.
	 return new SelectedLineDesignList();
    }
}
