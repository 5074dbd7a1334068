package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import javax.swing.JFrame;

/**
 * This class is the action listener of the popup menu item text is justified.
 */
public class PopupTextJustifyActionListener extends TextJustifyActionListener {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The popup object.
   */
  private transient PopupObject popupObj;

  public PopupTextJustifyActionListener(final JFrame frame, final DocCtrl ctrl,
      final PopupObject popupObj) {
    super(frame, ctrl);
    // The parameter shares the field's name, so this. is required; without it the field stays
    // null.
    this.popupObj = popupObj;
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
    // The parent runs first and the invoker is cleared afterwards.
    super.treat();
    // Remove the reference to the popup invoker.
    popupObj.getPopupMenu().setInvoker(null);
  }

  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    final SelectedLineDesignList list = new SelectedLineDesignList();
    // A one-element selection holding the popup's object as a Text2DDesign.
    list.add((Text2DDesign) popupObj.getObj());
    return list;
  }
}
