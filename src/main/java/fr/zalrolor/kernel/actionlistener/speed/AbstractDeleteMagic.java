package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;

import javax.swing.JFrame;

/**
 * The magic delete: a click on a line erases the piece of it between the lines that cut it; a
 * line that nothing cuts is erased whole.
 */
public abstract class AbstractDeleteMagic extends DrawableActionListener {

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
    protected AbstractDeleteMagic(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Erase the piece of the line clicked, in one undo step.
     */
    @Override
    public void treat() {
        final AbstractDocView view = getDocView();
        final Point2D point = getLastPoint();
        if (view == null || point == null) {
            return;
        }
        reboot();
        final AbstractElementDesign<?> element = view.getElementNear(point);
        if (element instanceof AbstractLineDesign) {
            cancelled();
            getDocCtrl().deleteMagic((AbstractLineDesign<?>) element, new Point2DDesign(point), view);
            cancelledEnd();
        }
    }
}
