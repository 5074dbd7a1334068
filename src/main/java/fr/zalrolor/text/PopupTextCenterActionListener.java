package fr.zalrolor.text;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import javax.swing.JFrame;

/**
 * This class is the action listener of the popup menu item text is centered.
 */
public class PopupTextCenterActionListener extends TextCenterActionListener {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * THe popup object.
   */
  private transient PopupObject popupObj;

  public PopupTextCenterActionListener(final JFrame frame, final DocCtrl ctrl,
      final PopupObject popObj) {
    super(frame, ctrl);
    this.popupObj = popObj;
  }

  /**
   * Retrieves the popup object.
   * 
   * @return The popup object
   */
  @Nullable
  public PopupObject getPopupObj() {
    // Null only if the constructor was given null; treat would then throw NullPointerException.
    return popupObj;
  }

  @Override
  public void treat() {
    // The parent treats the text before the popup menu loses its invoker.
    super.treat();
    // Remove the reference to the popup invoker.
    popupObj.getPopupMenu().setInvoker(null);
  }

  @Override
  @Nullable
  protected SelectedLineDesignList getListObjSelectedTreat() {
    final SelectedLineDesignList list = new SelectedLineDesignList();
    // Exactly one entry: the popup's object, cast to Text2DDesign; any other type throws
    // ClassCastException.
    list.add((Text2DDesign) popupObj.getObj());
    return list;
  }
}
