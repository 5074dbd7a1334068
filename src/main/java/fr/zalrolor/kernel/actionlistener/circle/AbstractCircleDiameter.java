package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a circle from the two ends of a diameter.
 */
public abstract class AbstractCircleDiameter extends AbstractBuildActionListener {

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
    protected AbstractCircleDiameter(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2);
    }

    /**
     * Build the circle.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final Point2D first = getPoint(0);
        final Point2D second = getPoint(1);
        return designs(circle(new Point2D((first.getAbscisse() + second.getAbscisse()) / 2,
                (first.getOrdonnee() + second.getOrdonnee()) / 2), first.distance(second) / 2));
    }
}
