package fr.zalrolor.action.straightline;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.StraightLineDistanceDialog;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.straightline.AbstractStraightLineDistance;
import fr.zalrolor.kernel.list.LineDesignList;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.tools.SelectionToKeepActionListener;

import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <u>A straight line distance action.</u><br>
 * <br>
 * A straight line distance action. Asks for a distance, then the shift is made.<br>
 * <br>
 */
public class StraightLineDistanceActionListener extends AbstractStraightLineDistance {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /** The selection to keep action listener. */
  private final SelectionToKeepActionListener actionKeep;

  /** The check. */
  private boolean bCheck;

  /**
   * The straight line distance constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   */
  public StraightLineDistanceActionListener(final JFrame frame, final DocCtrl ctrl) {
    super(frame, ctrl);
    // One keep listener per instance, reused on every treat and closed by finish.
    actionKeep = new SelectionToKeepActionListener(getFrame(), ctrl);
  }

  @Override
  public void cancelAction() {
    // A missing view action is skipped; only the message is cleared then.
    getDocCtrl().cancelMessage();
    final AbstractAction viewAction = getDocCtrl().getViewAction();
    if (viewAction != null) {
      viewAction.reset();
    }
  }

  @Override
  public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList, final List<AbstractExtremityLine<?>> extremityLineList) {
    // Nothing to do but it is mandatory.
  }

  @Override
  public void draw(final Graphics2D graphics2D, final AbstractDocView view, final RectangleClip2D clip) {
    // Nothing to do but it is mandatory.
  }

  @Override
  public void finish() {
    actionKeep.finish();
  }

  @Override
  public void moveTreat() {
    // Nothing to do but it is mandatory.
  }

  @Override
  public void preStart() {
    bCheck = false;
    super.preStart();
  }

  @Override
  public void treat() {
    if (!bCheck) {
      final String unit = getDocCtrl().getUnit();
      // getKeepPanel lets subclasses hide the keep panel; the popup listener passes false.
      final StraightLineDistanceDialog dialog = new StraightLineDistanceDialog(getFrame(), unit, getKeepPanel());
      dialog.setVisible(true);
      if (dialog.isOK()) {
        final double distance = dialog.getDistance();
        // getCheck is overridable; when it returns true, later treats skip the dialog and reuse
        // this distance.
        bCheck = getCheck(dialog);
        // The distance must be set before super.treat, which applies the shift.
        setDistance(distance);
        super.treat();
        // keep runs after super.treat so it receives the line list as it stands after the shift.
        keep();
      } else {
        // On cancel, bCheck stays false, so the next treat shows the dialog again.
        cancelAction();
      }
    } else {
      super.treat();
      keep();
    }
  }

  /**
   * Gets the check of the dialog.
   * @param dialog The straight line distance dialog.
   * @return The check of the dialog.
   */
  protected boolean getCheck(final JDialog dialog) {
    // The dialog must be a StraightLineDistanceDialog, or the cast throws ClassCastException.
    return ((StraightLineDistanceDialog) dialog).getCheck();
  }

  /**
   * Gets true if the panel can be kept. False otherwise.
   * @return True if the panel can be kept. False otherwise.
   */
  protected boolean getKeepPanel() {
    return true;
  }

  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    // A fresh empty list on each call.
    return new SelectedLineDesignList();
  }

  /**
   * Starts the keep action on the current line list.
   */
  private void keep() {
    final LineDesignList listKeep = getLineList();
    // The keep listener is started before its list is set.
    actionKeep.start();
    actionKeep.initList(listKeep);
  }

}
