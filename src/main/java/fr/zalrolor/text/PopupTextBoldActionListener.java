package fr.zalrolor.text;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import javax.swing.JFrame;

/**
 * This class is the action listener of the popup menu item text is bold.
 */
public class PopupTextBoldActionListener extends TextBoldActionListener {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The popup object.
   */
  private transient PopupObject popupObj;

  public PopupTextBoldActionListener(final JFrame frameMain, final DocCtrl docController,
      final PopupObject popupObject) {
    // popupObj is still null while the parent constructor runs.
    super(frameMain, docController);
    this.popupObj = popupObject;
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
    // The parent's treatment runs first, while the popup menu still has its invoker.
    super.treat();
    // Remove the reference to the popup invoker.
    popupObj.getPopupMenu().setInvoker(null);
  }

  @Override
  protected SelectedLineDesignList getListObjSelectedTreat() {
    final SelectedLineDesignList list = new SelectedLineDesignList();
    // The popup's object is the whole selection; anything but a Text2DDesign makes this cast throw
    // ClassCastException.
    list.add((Text2DDesign) popupObj.getObj());
    return list;
  }
}
