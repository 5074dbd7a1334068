package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextLeft;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is the action listener of the button text is left justified.
 */
public class TextLeftActionListener extends AbstractTextLeft {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TextLeftActionListener(final JFrame frame, final DocCtrl ctrl) {
    super(frame, ctrl);
  }

  /**
   * Returns a new empty list each time, never null; the left alignment gets no graphic objects
   * from this listener.
   */
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    return new ArrayList<>();
  }

  /**
   * Every override below is empty: there is no state to finish or reset and nothing to draw or
   * move.
   */
  @Override
  public void finish() {
    // Nothing to do
  }

  @Override
  public void draw(final Graphics2D g2d, final AbstractDocView docView,
      final RectangleClip2D visibleRect) {
    // Nothing to do
  }

  @Override
  public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
      final List<AbstractExtremityLine<?>> extremityLineList) {
    // Nothing to do
  }

  @Override
  protected void reboot() {
    // Nothing to do
  }

  @Override
  public void configuration() {
    // Nothing to do
  }

  @Override
  public void moveTreat() {
    // Nothing to do
  }
}
