/*
 * Plugs text creation into AbstractTextCreate by handing it new empty lists for the objects and
 * the selected lines it works on, while its finish, draw and move hooks do nothing. Any work on a
 * click therefore comes from the parent class.
 */
package fr.zalrolor.text;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.text.AbstractTextCreate;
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
 * This class is the action listener of the button text create.
 */
public class TextCreateActionListener extends AbstractTextCreate {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Passes the frame and document controller straight to the parent, and keeps no state of its
   * own.
   */
  public TextCreateActionListener(final JFrame frameMain, final DocCtrl ctrl) {
    super(frameMain, ctrl);
  }

  @Override
  @Nullable
  protected List<IsGraphicDesign<?>> getListObjTreat() {
    // A new list is built on each call, so the result is never null and what one caller adds never
    // shows up in the next call.
    return new ArrayList<>();
  }

  @Override
  @Nullable
  protected SelectedLineDesignList getListObjSelectedTreat() {
    // Likewise a new, empty selection on each call; unlike the popup listeners, no object is put
    // in it beforehand.
    return new SelectedLineDesignList();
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
  public void moveTreat() {
    // Nothing to do
  }
}
