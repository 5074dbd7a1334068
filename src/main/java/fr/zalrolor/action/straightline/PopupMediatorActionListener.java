package fr.zalrolor.action.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * <u>A popup mediator action listener.</u><br>
 * <br>
 * A popup mediator action listener. That action listener applies only on the popup object.<br>
 * <br>
 */
public class PopupMediatorActionListener extends StraightLineMediatorActionListener {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;
  /** The Popup object. */
  private transient PopupObject popupObj;

  /**
   * The popup mediator action listener constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   * @param aPopupObj The popup object.
   */
  public PopupMediatorActionListener(final JFrame frame, final DocCtrl ctrl, final PopupObject aPopupObj) {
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
    // start goes straight to init, which treats the popup object at once.
    init();
  }

  @Nullable
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    // Never null: the result is either empty or holds the single popup object.
    final List<IsGraphicDesign<?>> listObjTreat = new ArrayList<>();
    final IsGraphicDesign<?> obj = (IsGraphicDesign<?>) popupObj.getObj();
    // A selected list is refused with a logged error and leaves the result empty, so treat has
    // nothing to work on.
    if (obj instanceof SelectedLineDesignList) {
      getDocCtrl().log(AbstractTranslation.getInstance().translateStr("Une liste d’éléments ne peut pas être décalée."), "error");
    } else {
      listObjTreat.add(obj);
    }
    return listObjTreat;
  }
}
