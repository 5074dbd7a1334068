package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import javax.swing.JFrame;

/**
 * This class is the action listener of the popup menu item text is in italic.
 */
public class PopupTextItalicActionListener extends TextItalicActionListener {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The popup object.
   */
  private transient PopupObject popupObj;

  public PopupTextItalicActionListener(final JFrame frame, final DocCtrl ctrl,
      final PopupObject popObj) {
    super(frame, ctrl);
    // Transient, so serialization does not keep it; only this constructor assigns it.
    this.popupObj = popObj;
  }

  /**
   * Retrieves the popup object.
   * 
   * @return The popup object
   */
  public PopupObject getPopupObj() {
    return popupObj;
  }

  @Override
  public void treat() {
    // The invoker is cleared only after the parent's treatment has finished.
    super.treat();
    // Remove the reference to the popup invoker.
    popupObj.getPopupMenu().setInvoker(null);
  }

  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    final SelectedLineDesignList list = new SelectedLineDesignList();
    // A single-element selection built fresh on each call; a non-Text2DDesign object throws
    // ClassCastException.
    list.add((Text2DDesign) popupObj.getObj());
    return list;
  }
}
