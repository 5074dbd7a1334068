package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a circle through three points.
 */
public abstract class AbstractCircleThreePoints extends AbstractBuildActionListener {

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
    protected AbstractCircleThreePoints(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 3);
    }

    /**
     * Build the circle whose centre is the circumcentre of the points.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final double ax = getPoint(0).getAbscisse();
        final double ay = getPoint(0).getOrdonnee();
        final double bx = getPoint(1).getAbscisse();
        final double by = getPoint(1).getOrdonnee();
        final double cx = getPoint(2).getAbscisse();
        final double cy = getPoint(2).getOrdonnee();
        final double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
        if (Math.abs(d) <= Utils.EPSILON) {
            throw new NotPossibleException("Les trois points sont align\u00e9s.");
        }
        final double a2 = ax * ax + ay * ay;
        final double b2 = bx * bx + by * by;
        final double c2 = cx * cx + cy * cy;
        final Point2D center = new Point2D((a2 * (by - cy) + b2 * (cy - ay) + c2 * (ay - by)) / d,
                (a2 * (cx - bx) + b2 * (ax - cx) + c2 * (bx - ax)) / d);
        return designs(circle(center, center.distance(getPoint(0))));
    }
}
