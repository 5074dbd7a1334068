package fr.zalrolor.kernel.actionlistener.text;

import fr.zalrolor.kernel.actionlistener.AbstractImmediateActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The base of the actions changing the style of the selected texts: the text boxes, and the
 * texts of the selected cells of the tables (of all their cells when none is selected). It acts at
 * once, in one undo step; each text changed is replaced by a changed copy.
 */
public abstract class AbstractTextStyle extends AbstractImmediateActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractTextStyle(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Change the style of the selected texts.
     */
    @Override
    public void treat() {
        changeSelected(design -> {
            if (design instanceof Text2DDesign) {
                final Text2DDesign copy = ((Text2DDesign) design).clone();
                change(copy);
                replace((AbstractElementDesign<?>) design, copy);
            } else if (design instanceof Array2DDesign) {
                final Array2DDesign copy = ((Array2DDesign) design).clone();
                for (final ArrayCell2DDesign cell : copy.getSelectedCells()) {
                    change(cell.getText());
                }
                replace((AbstractElementDesign<?>) design, copy);
            }
        });
    }

    /**
     * Change the style of a text.
     *
     * @param text the text, a copy of the text of the document
     */
    protected abstract void change(Text2DDesign text);
}
