package fr.zalrolor.action.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.familly.AbstractExtremityLineDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.point.Point2D;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * <u>A popup orthogonal right action listener.</u><br>
 * <br>
 * A popup orthogonal right action listener. That action listener applies only on the popup object.<br>
 * <br>
 */
public class PopupOrthogonalRightActionListener extends StraightLineOrthogonalActionListener {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;
  /** The Popup object. */
  private transient PopupObject popupObj;

  /**
   * The popup orthogonal right action listener constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   * @param aPopupObj The popup object.
   */
  public PopupOrthogonalRightActionListener(final JFrame frame, final DocCtrl ctrl, final PopupObject aPopupObj) {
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
    init();
  }

  /**
   * Never null: the result is either empty or holds the single popup object.
   */
  @Nullable
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    final List<IsGraphicDesign<?>> listObjTreat = new ArrayList<>();
    final IsGraphicDesign<?> obj = (IsGraphicDesign<?>) popupObj.getObj();
    // A selected list is refused with a logged error; the empty result means nothing is built.
    if (obj instanceof SelectedLineDesignList) {
      getDocCtrl().log(AbstractTranslation.getInstance().translateStr("Une liste d’éléments ne peut pas être décalée."), "error");
    } else {
      listObjTreat.add(obj);
    }
    return listObjTreat;
  }

  /**
   * Right side: the orthogonal is built at the second point of an extremity line, mirroring the
   * left listener.
   */
  @Override
  protected Point2D getPoint(IsBuildOrthogonal<?> line) {
    Point2D point = null;
    // Any object that is not an AbstractExtremityLineDesign gives a null point.
    if (line instanceof AbstractExtremityLineDesign) {
      point = ((AbstractExtremityLineDesign<?>) line).getSecondPoint();
    }
    return point;
  }
}
