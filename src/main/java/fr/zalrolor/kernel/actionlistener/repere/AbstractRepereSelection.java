package fr.zalrolor.kernel.actionlistener.repere;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;

import javax.swing.JFrame;

/**
 * The action moving the mark of the active document to the point clicked.
 */
public abstract class AbstractRepereSelection extends DrawableActionListener {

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
    protected AbstractRepereSelection(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Move the mark to the point clicked.
     */
    @Override
    public void treat() {
        final AbstractDocView view = getDocView();
        final Point2D point = getLastPoint();
        if (view != null && point != null) {
            final Point2D center = view.getRepere().getCenter();
            getDocCtrl().repereDecaler(point.getAbscisse() - center.getAbscisse(),
                    point.getOrdonnee() - center.getOrdonnee());
        }
        reboot();
    }
}
