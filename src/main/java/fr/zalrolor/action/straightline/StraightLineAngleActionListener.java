package fr.zalrolor.action.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.StraightLineAngleDialog;
import fr.zalrolor.kernel.actionlistener.straightline.AbstractStraightLineAngle;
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
 * <u>A straight line angle action.</u><br>
 * <br>
 * A straight line angle action. Asks for an angle through a dialog.<br>
 * <br>
 */
public final class StraightLineAngleActionListener extends AbstractStraightLineAngle {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;
  /** The check. */
  private boolean bCheck;

  /**
   * The straight line angle action constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   */
  public StraightLineAngleActionListener(final JFrame frame, final DocCtrl ctrl) {
    super(frame, ctrl);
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
    // Nothing to do but it is mandatory.
  }

  @Override
  public void moveTreat() {
    // Nothing to do but it is mandatory.
  }

  @Override
  public void preStart() {
    // Resetting bCheck on every start makes the first treat of a new run show the dialog again.
    bCheck = false;
    super.preStart();
  }

  @Override
  public void treat() {
    // Once the dialog's check was ticked, later treats skip the dialog and reuse the angle already
    // set.
    if (!bCheck) {
      final StraightLineAngleDialog dialog = new StraightLineAngleDialog(getFrame());
      dialog.setVisible(true);
      if (dialog.isOK()) {
        final double angle = dialog.getValue();
        // bCheck and the angle must be set before super.treat, which works with them.
        bCheck = dialog.getCheck();
        setAngle(angle);
        super.treat();
      } else {
        // On cancel, bCheck stays false, so the next treat asks again.
        super.cancelAction();
      }
    } else {
      super.treat();
    }
  }

  @Nullable
  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    // A fresh empty list on each call; never null despite the annotation.
    return new SelectedLineDesignList();
  }

  @Nullable
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    // Always empty; never null.
    return new ArrayList<>();
  }

}
