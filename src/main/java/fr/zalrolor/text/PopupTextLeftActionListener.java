package fr.zalrolor.text;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import javax.swing.JFrame;

/**
 * This class is the action listener of the popup menu item text is left.
 */
public class PopupTextLeftActionListener extends TextLeftActionListener {
  /**
   * Generated serial version UID.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The popup object.
   */
  private transient PopupObject popupObj;

  public PopupTextLeftActionListener(final JFrame frame, final DocCtrl ctrl,
      final PopupObject popObj) {
    // The field is assigned only after the parent constructor returns.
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
    return popupObj;
  }

  @Override
  public void treat() {
    // Clearing the invoker after the parent's treatment, not before, keeps the menu attached
    // during that treatment.
    super.treat();
    // Remove the reference to the popup invoker.
    popupObj.getPopupMenu().setInvoker(null);
  }

  @Override
  @Nullable
  protected SelectedLineDesignList getListObjSelectedTreat() {
    final SelectedLineDesignList list = new SelectedLineDesignList();
    // Despite @Nullable, this always returns a new list with one entry.
    list.add((Text2DDesign) popupObj.getObj());
    return list;
  }
}
