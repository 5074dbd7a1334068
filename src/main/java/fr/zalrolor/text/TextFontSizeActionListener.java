/*
 * Handles the font-size combobox. actionPerformed reads the chosen size from the event's source,
 * stores it with setFontSize and then hands the event to the parent's handling. The other
 * overrides give a new empty object list and leave the finish, draw, reboot, configuration and
 * move hooks empty.
 */
package fr.zalrolor.text;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFontSize;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextFontSize;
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
 * This class is the action listener of the combobox text font size.
 */
public class TextFontSizeActionListener extends AbstractTextFontSize {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  public TextFontSizeActionListener(final JFrame frameMain, final DocCtrl ctrl) {
    super(frameMain, ctrl);
  }

  @Override
  @Nullable
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    // A new empty list is returned on each call, so callers never share or receive null.
    return new ArrayList<>();
  }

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
    // The size is stored first, so it is already set when super.actionPerformed runs; the cast
    // throws ClassCastException if the event comes from any component other than a
    // ComboBoxFontSize.
    setFontSize(((ComboBoxFontSize) event.getSource()).getSelected());
    super.actionPerformed(event);
  }
}
