package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a rectangle, as its four sides, from two opposite corners.
 */
public abstract class AbstractRectangle extends AbstractBuildActionListener {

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
    protected AbstractRectangle(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2);
    }

    /**
     * Build the four sides.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final Point2D first = getPoint(0);
        final Point2D third = getPoint(1);
        if (Math.abs(first.getAbscisse() - third.getAbscisse()) <= Utils.EPSILON
                || Math.abs(first.getOrdonnee() - third.getOrdonnee()) <= Utils.EPSILON) {
            throw new NotPossibleException("Le rectangle est plat.");
        }
        final Point2D second = new Point2D(third.getAbscisse(), first.getOrdonnee());
        final Point2D fourth = new Point2D(first.getAbscisse(), third.getOrdonnee());
        return designs(segment(first, second), segment(second, third), segment(third, fourth), segment(fourth, first));
    }
}
