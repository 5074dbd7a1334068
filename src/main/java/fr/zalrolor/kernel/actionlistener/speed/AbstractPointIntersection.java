package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.around.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action building the intersection points of two lines picked (segments, straight lines,
 * circles).
 */
public abstract class AbstractPointIntersection extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance, in millimetres, within which a point is on a line.
     */
    private static final double TOLERANCE = 1e-6;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointIntersection(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, true, AbstractLineDesign.class, AbstractLineDesign.class);
    }

    /**
     * Build the points where the two lines meet.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final Object first = getLines().get(0).getObj();
        final Object second = getLines().get(1).getObj();
        final List<Point2D> points;
        if (first instanceof Circle2D && second instanceof Circle2D) {
            points = ((Circle2D) first).getIntersections((Circle2D) second);
        } else if (first instanceof Circle2D) {
            points = ((Circle2D) first).getIntersections(straight(second));
        } else if (second instanceof Circle2D) {
            points = ((Circle2D) second).getIntersections(straight(first));
        } else {
            points = new ArrayList<>(List.of(straight(first).getIntersection(straight(second))));
        }
        points.removeIf(p -> getNearest(first, p).distance(p) > TOLERANCE || getNearest(second, p).distance(p) > TOLERANCE);
        if (points.isEmpty()) {
            throw new NotPossibleException("Les deux lignes ne se coupent pas.");
        }
        return designs(points.toArray());
    }

    /**
     * Return the straight line a segment or a straight line lies on.
     *
     * @param obj the geometry of a line
     * @return the straight line
     * @throws NotPossibleException for another kind of line
     */
    private static StraightLine2D straight(final Object obj) throws NotPossibleException {
        if (obj instanceof Segment2D || obj instanceof StraightLine2D) {
            return getStraight(obj, null);
        }
        throw new NotPossibleException("L\u2019intersection avec cet \u00e9l\u00e9ment n\u2019est pas possible.");
    }
}
