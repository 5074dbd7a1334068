package fr.zalrolor.text;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextCenter;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is the action listener of the button text is centered.
 */
public class TextCenterActionListener extends AbstractTextCenter {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TextCenterActionListener(final JFrame frameMain, final DocCtrl docCtrl) {
    super(frameMain, docCtrl);
  }

  /**
   * Returns a fresh empty list on every call, never null, so this listener contributes no graphic
   * objects of its own.
   */
  @Override
  @Nullable
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    return new ArrayList<>();
  }

  /**
   * None of the remaining overrides does anything; the class holds no state to finish, reset or
   * configure and paints nothing.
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
