package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextItalic;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is the action listener of the button text is in italic.
 */
public class TextItalicActionListener extends AbstractTextItalic {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TextItalicActionListener(final JFrame frame, final DocCtrl ctrl) {
    super(frame, ctrl);
  }

  /**
   * Always a new empty list, never null, so this listener adds no graphic objects of its own to
   * the italic treatment.
   */
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    return new ArrayList<>();
  }

  /**
   * The hooks from finish to moveTreat are no-ops; the class has no fields to reset and paints
   * nothing.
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
