package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.DecalerDialog;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.speed.AbstractDecaler;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.tools.SelectionToKeepActionListener;

import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JFrame;

/**
 * Move points of lines.
 */
public class DecalerActionListener extends AbstractDecaler {
    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The previous selection system action.
     */
    private final SelectionToKeepActionListener actionKeep;
    /**
     * Is the locker is active ?
     */
    private boolean bCheck;

    /**
     * Build an <code>DecalerActionListener</code> instance.
     * @param frame
     *            the mother frame
     * @param docCtrl
     *            the document controller
     */
    public DecalerActionListener(final JFrame frame, final DocCtrl docCtrl) {
	super(frame, docCtrl);
	// The keep action shares this action's frame and document controller. keep() restarts it after
	// each treatment.
	this.actionKeep = new SelectionToKeepActionListener(getFrame(), docCtrl);
    }

    @Override
    public void cancelAction() {
	// Cancel the current message
	getDocCtrl().cancelMessage();
	// Reset the view action
	final AbstractAction viewAction = getDocCtrl().getViewAction();
	// There may be no view action, so it is reset only when one exists.
	if (viewAction != null) {
	    viewAction.reset();
	}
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
	// The keep action is finished first, then this action reboots.
	this.actionKeep.finish();
	reboot();
    }

    @Override
    public void moveTreat() {
	// Do nothing
    }

    @Override
    public void preStart() {
	// The locker is cleared on every preStart, so each new run shows the dialog at least once.
	this.bCheck = false;
	super.preStart();
    }

    @Override
    public void treat() {
	// While the locker is off, every treatment asks for a distance. Once it is on, later
	// treatments reuse the distance already set, without a dialog.
	if (!this.bCheck) {
	    final DecalerDialog dialog = new DecalerDialog(getFrame(), getDocCtrl().getUnit(), getKeepPanel());
	    dialog.setVisible(true);
	    if (dialog.isOK()) {
		final double distance = dialog.getDistance();
		// The locker comes from getCheck rather than straight from the dialog, so subclasses can
		// force it off.
		this.bCheck = getCheck(dialog);
		setDistance(distance);
		super.treat();
		// keep() runs after the translation so it receives the lines as moved.
		keep();
	    } else {
		// Cancel the task
		cancelAction();
	    }
	} else {
	    // Don't display the dialog
	    super.treat();
	    // The translation comes first, then keep(), as in the dialog branch.
	    keep();
	}
    }

    /**
     * Return the locker state to default value.
     * @param dialog the associate dialog
     * @return the default locker state
     */
    protected boolean getCheck(final DecalerDialog dialog) {
	// The default follows the dialog's checkbox. PopupDecalerActionListener always returns false.
	return dialog.getCheck();
    }

    /**
     * Some buttons are keep or not into the keep panel.
     * @return <code>true</code> if some button are added; <code>false</code> otherwise
     */
    protected boolean getKeepPanel() {
	// true asks the dialog for the keep panel. PopupDecalerActionListener returns false.
	return true;
    }

    @Nullable
    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	return new SelectedLineDesignList();
    }

    /**
     * Keep elements after translation.
     */
    private void keep() {
	// The keep action is started before it receives the list. The raw list is passed on unchanged.
	final List list = getLineList();
	this.actionKeep.start();
	this.actionKeep.initList(list);
    }
}
