package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import javax.swing.JFrame;

/**
 * This class is the action listener of the popup menu item text is right.
 */
public class PopupTextRightActionListener extends TextRightActionListener {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The popup object.
   */
  private transient PopupObject popupObj;

  public PopupTextRightActionListener(final JFrame frame, final DocCtrl ctrl,
      final PopupObject popObj) {
    // popupObj is unset during the parent constructor.
    super(frame, ctrl);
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
    // super.treat() runs before the invoker is removed; reordering changes what the parent sees on
    // the menu.
    super.treat();
    // Remove the reference to the popup invoker.
    popupObj.getPopupMenu().setInvoker(null);
  }

  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    final SelectedLineDesignList list = new SelectedLineDesignList();
    // Casts the popup's object to Text2DDesign; any other type throws ClassCastException.
    list.add((Text2DDesign) popupObj.getObj());
    return list;
  }
}
