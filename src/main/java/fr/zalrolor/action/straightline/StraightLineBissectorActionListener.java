package fr.zalrolor.action.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.straightline.AbstractStraightLineBissector;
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
 * <u>A straight line bisector action.</u><br>
 * <br>
 * A straight line bisector action.<br>
 * <br>
 */
public final class StraightLineBissectorActionListener extends AbstractStraightLineBissector {

  /**
   * The serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The straight line bisector action listener constructor.
   * @param frame The JFrame.
   * @param ctrl The DocCtrl.
   */
  public StraightLineBissectorActionListener(final JFrame frame, final DocCtrl ctrl) {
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

  /**
   * A fresh empty list on each call; this listener draws nothing and has no dialog.
   */
  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    return new SelectedLineDesignList();
  }

  @Nullable
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    // Always empty; never null despite the annotation.
    return new ArrayList<>();
  }
}
