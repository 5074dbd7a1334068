package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFont;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextFont;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class is the action listener of the combobox text font.
 */
public class TextFontActionListener extends AbstractTextFont {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TextFontActionListener(final JFrame frame, final DocCtrl ctrl) {
    super(frame, ctrl);
  }

  /**
   * Always a new empty list, never null.
   */
  @Override
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    return new ArrayList<>();
  }

  /**
   * The hooks below do nothing; this listener only reacts to the font combobox.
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

  @Override
  public void actionPerformed(final ActionEvent event) {
    // The name is stored before the parent handles the event, so the parent sees the font just
    // picked; the source must be a ComboBoxFont whose selection is a String, or a
    // ClassCastException is thrown.
    setFontName(((ComboBoxFont) event.getSource()).getSelected());
    super.actionPerformed(event);
  }
}
