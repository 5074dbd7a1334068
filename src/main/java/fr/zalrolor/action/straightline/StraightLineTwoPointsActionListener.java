package fr.zalrolor.action.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.straightline.AbstractStraightLineTwoPoints;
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
 * <u>Gives the specification of the straight line two points action.</u><br>
 * <br>
 * Gives the specification of the straight line two points action.<br>
 * <br>
 */
public final class StraightLineTwoPointsActionListener extends AbstractStraightLineTwoPoints {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The straight line two points constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   */
  public StraightLineTwoPointsActionListener(final JFrame frame, final DocCtrl ctrl) {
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

  /**
   * Nothing to release: this listener draws nothing and holds no state of its own.
   */
  @Override
  public void finish() {
    // Nothing to do but it is mandatory.
  }

  @Override
  public void moveTreat() {
    // Nothing to do but it is mandatory.
  }

  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    // A fresh empty list on each call; never null.
    return new SelectedLineDesignList();
  }

  @Nullable
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    // Always empty; never null despite the annotation.
    return new ArrayList<>();
  }
}
