package fr.zalrolor.kernel.actionlistener.text;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action typing a text at a point: a click chooses the point, the keys typed then write the
 * text there (backspace removes the last character, enter begins a new line). The point is the
 * top-left corner of a new text box, or the point of a text box or of a cell of a table (or of the
 * title block shown) under it, whose text goes on. The text of a point is one undo step; a new
 * text box left empty is removed.
 */
public abstract class AbstractTextCreate extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The point clicked, or <code>null</code> before a click.
     */
    @Nullable
    private transient Point2D point;

    /**
     * The text box or table typed into, as it is in the document (a new text box is not there
     * before its first character), or <code>null</code> before a click.
     */
    @Nullable
    private transient AbstractElementDesign<?> target;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractTextCreate(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Choose the point clicked: the text typed before ends, the one of this point begins.
     */
    @Override
    public void treat() {
        endText();
        this.point = getListPoint().get(0);
        final AbstractElementDesign<?> element = getElement(this.point);
        final Array2DDesign cartouche = getDocCtrl().getDocActif().getCartouche();
        if (element instanceof Text2DDesign || element instanceof Array2DDesign) {
            this.target = element;
        } else if (cartouche != null && getDocCtrl().getViewActive().isDrawCartouche()
                && cartouche.getClipping().contains(this.point)) {
            this.target = cartouche;
        } else {
            this.target = new Text2DDesign(this.point);
        }
        cancelled();
        super.reboot();
    }

    /**
     * Type a character in the text of the point clicked.
     *
     * @param c the character
     */
    public void type(final char c) {
        if (this.point == null) {
            return;
        }
        if (isReplaced()) {
            // Another action replaced the text typed: its typing ends.
            endText();
            return;
        }
        final AbstractElementDesign<?> copy;
        if (this.target instanceof Array2DDesign) {
            final Array2DDesign table = ((Array2DDesign) this.target).clone();
            table.getCellInside(this.point).getText().type(c);
            copy = table;
        } else {
            final Text2DDesign text = ((Text2DDesign) this.target).clone();
            text.type(c);
            copy = text;
        }
        if (replace(this.target, copy)) {
            this.target = copy;
        }
    }

    /**
     * Start a new run: the text typed ends.
     */
    @Override
    protected void reboot() {
        endText();
        super.reboot();
    }

    /**
     * The action collects the clicks and gives the keys typed to {@link #type(char)}.
     *
     * @return a new action for this listener
     */
    @Override
    protected AbstractAction createAction() {
        return new TypeAction(this);
    }

    /**
     * @return <code>true</code> when the text box or table typed into is no longer in the document
     *         (a new text box is not there before its first character)
     */
    private boolean isReplaced() {
        final boolean there = getDocCtrl().getDocActif().getListElement().contains(this.target)
                || this.target == getDocCtrl().getDocActif().getCartouche();
        return !there && (this.target instanceof Array2DDesign || !((Text2DDesign) this.target).getText().isEmpty());
    }

    /**
     * End the text typed: a text box left empty is removed, and the undo step is closed.
     */
    private void endText() {
        if (this.point == null) {
            return;
        }
        if (this.target instanceof Text2DDesign && ((Text2DDesign) this.target).getText().isEmpty()) {
            getDocCtrl().deleteList(List.of((Text2DDesign) this.target));
        }
        cancelledEnd();
        this.point = null;
        this.target = null;
    }

    /**
     * The action collecting the point and the keys typed.
     */
    private static final class TypeAction extends AbstractAction {

        /**
         * Build the action.
         *
         * @param listener the listener
         */
        TypeAction(final AbstractTextCreate listener) {
            super(listener);
        }

        @Override
        public void keyTyped(final KeyEvent e) {
            ((AbstractTextCreate) getActionListener()).type(e.getKeyChar());
        }

        @Override
        protected void clicked(final AbstractDocView view) {
            getActionListener().treat();
            view.repaint();
        }

        @Override
        protected void dragged(final Rectangle rectangle, final AbstractDocView view) {
            // A text is placed by a click.
        }

        @Override
        protected void moved(final AbstractDocView view) {
            // Nothing follows the mouse.
        }
    }
}
