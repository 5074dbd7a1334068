package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.around.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.circle.Circle2DDesign;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.segment.Segment2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line tangent to two circles: of the four, the one touching
 * them nearer to where they were picked.
 */
public abstract class AbstractStraightLineTangentCircles extends AbstractBuildActionListener {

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
    protected AbstractStraightLineTangentCircles(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, true, Circle2DDesign.class, Circle2DDesign.class);
    }

    /**
     * Build the tangent line.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        return designs(getTangent().getStraightLine());
    }

    /**
     * Return the segment tangent to the two circles picked, between its contact points, nearest to
     * where they were picked.
     *
     * @return the segment
     * @throws NotPossibleException when the circles have no common tangent
     */
    protected Segment2D getTangent() throws NotPossibleException {
        final Circle2D first = (Circle2D) getLines().get(0).getObj();
        final Circle2D second = (Circle2D) getLines().get(1).getObj();
        Segment2D best = null;
        for (final Segment2D tangent : first.getTangents(second)) {
            if (best == null || gap(tangent) < gap(best)) {
                best = tangent;
            }
        }
        if (best == null) {
            throw new NotPossibleException("Les cercles n\u2019ont pas de tangente commune.");
        }
        return best;
    }

    /**
     * Return how far a tangent touches the circles from where they were picked.
     *
     * @param tangent the tangent between its contact points
     * @return the sum of the distances
     */
    private double gap(final Segment2D tangent) {
        return tangent.getFirstPoint().distance(getPoint(0)) + tangent.getSecondPoint().distance(getPoint(1));
    }
}
