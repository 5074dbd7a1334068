package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextJustify;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is the action listener of the button text is justified.
 */
public class TextJustifyActionListener extends AbstractTextJustify {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TextJustifyActionListener(final JFrame frame, final DocCtrl ctrl) {
    super(frame, ctrl);
  }

  /**
   * A fresh empty list on every call; it is never null, and no extra graphic objects reach the
   * justify treatment.
   */
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    return new ArrayList<>();
  }

  /**
   * finish, the two draw methods, reboot, configuration and moveTreat all do nothing, since the
   * class holds no state and draws nothing.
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
