/*
 * Selects one of the document's axes through AbstractRepereSelection. Only the drawing, finish and
 * move hooks are overridden, all as no-ops. configuration and reboot are not overridden, so the
 * base versions of those run. Both list getters return a new empty list each call, so this action
 * never hands objects or a selection to the inherited treatment.
 */
package fr.zalrolor.action.repere;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.repere.AbstractRepereSelection;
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
 * Select a repere of document.
 */
public final class RepereSelectionActionListener extends AbstractRepereSelection  {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>RepereSelectionActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public RepereSelectionActionListener(final JFrame frame, final DocCtrl docCtrl) {
	// The frame and controller go straight to the base class, and no state is added here.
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
	// Despite @Nullable, a new empty list is always returned, never null.
	return new ArrayList<IsGraphicDesign<?>>();
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	 // A new empty selection each call, so nothing selected earlier is reused.
	 return new SelectedLineDesignList();
    }
}
