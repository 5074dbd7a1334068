/*
 * Lets the user shift the axis origin by an X and Y amount entered in a dialog, in the document's
 * unit. When the action is initialised, init() runs the inherited initialisation, opens the
 * dialog, and only on confirmation stores both values with setValue before handing control to the
 * inherited treat(). The drawing, finish, move, reboot and configuration hooks do nothing, and
 * both list getters build a new empty list on every call. So all of the offset work stays in
 * AbstractRepereDecaler, fed only by the values set here.
 */
package fr.zalrolor.action.repere;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.RepereDecalerDialog;
import fr.zalrolor.kernel.actionlistener.repere.AbstractRepereDecaler;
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
 * Move points of axis to a distance define by settings.
 */
public final class RepereDecalerActionListener extends AbstractRepereDecaler {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build a <code>RepereDecalerActionListener</code> instance.
     *
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public RepereDecalerActionListener(final JFrame frame, final DocCtrl docCtrl) {
	super(frame, docCtrl);
    }

    @Override
    public void configuration() {
	// Do nothing
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList, final List<AbstractExtremityLine<?>> extremityLineList) {
	// Do nothing
    }

    @Override
    public void draw(final Graphics2D graphics, final AbstractDocView docView, final RectangleClip2D rectangleClip) {
	// Do nothing
    }

    @Override
    public void finish() {
	// Do nothing
    }

    @Override
    public void init() {
	// The inherited setup runs before any dialog is shown.
	super.init();
	// The document unit is passed to the dialog so the entered distances are labelled in that
	// unit.
	final String unitStr = getDocCtrl().getUnit();
	final RepereDecalerDialog dialog = new RepereDecalerDialog(getFrame(), unitStr);
	dialog.setVisible(true);
	// When the dialog is not confirmed, neither setValue nor treat runs, so the axis stays where
	// it was.
	if (dialog.isOK()) {
		// Both offsets are stored first, then the inherited treat() is called, so treat runs with
		// the values just entered.
		setValue(dialog.getValueX(), dialog.getValueY());
		super.treat();
	}
    }

    @Override
    public void moveTreat() {
	// Do nothing
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	// A fresh empty list is returned each time, so this action never carries a selection of lines.
	return new SelectedLineDesignList();
    }

    @Nullable
    @Override
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	// Although marked @Nullable, this always returns a new empty list, never null.
	return new ArrayList<>();
    }

    @Override
    protected void reboot() {
	// Do nothing
    }
}
