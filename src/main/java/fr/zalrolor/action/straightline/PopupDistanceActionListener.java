package fr.zalrolor.action.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * <u>A popup distance action listener.</u><br>
 * <br>
 * A popup distance action listener. That action listener applies only on the popup object.<br>
 * <br>
 */
public class PopupDistanceActionListener extends StraightLineDistanceActionListener {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;
  /** The Popup object. */
  private transient PopupObject popupObj;

  /**
   * The popup distance action listener constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   * @param aPopupObj The popup object.
   */
  public PopupDistanceActionListener(final JFrame frame, final DocCtrl ctrl, final PopupObject aPopupObj) {
    super(frame, ctrl);
    popupObj = aPopupObj;
  }

  @Override
  public void finish() {
    // Nothing to do but it is mandatory.
  }

  @Override
  public void init() {
    treat();
  }

  @Override
  public void start() {
    // Unlike the other popup listeners, this clears the active view's current action listener
    // before treating, then runs init at once.
    getDocCtrl().getViewActive().setCurrentActionListener(null);
    init();
  }

  @Override
  protected boolean getCheck(JDialog dialog) {
    // Always false, so bCheck stays false and the distance dialog is shown on every treat.
    return false;
  }

  @Override
  protected boolean getKeepPanel() {
    // False is passed to the distance dialog as its keep-panel flag.
    return false;
  }

  @Nullable
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    final List<IsGraphicDesign<?>> listObjTreat = new ArrayList<>();
    // The cast requires the popup object to hold an IsGraphicDesign; anything else throws
    // ClassCastException.
    final IsGraphicDesign<?> obj = (IsGraphicDesign<?>) popupObj.getObj();
    // A selected list cannot be shifted: an error is logged and an empty list is returned, so
    // nothing is treated. The result is never null.
    if (obj instanceof SelectedLineDesignList) {
      getDocCtrl().log(AbstractTranslation.getInstance().translateStr("Une liste d’éléments ne peut pas être décalée."), "error");
    } else {
      listObjTreat.add(obj);
    }
    return listObjTreat;
  }
}
