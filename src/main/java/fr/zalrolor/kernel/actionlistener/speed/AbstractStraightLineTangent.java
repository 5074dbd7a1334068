package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.around.Circle2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.circle.Circle2DDesign;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line tangent to a circle through a point: of the two, the one
 * touching the circle nearer to where it was picked.
 */
public abstract class AbstractStraightLineTangent extends AbstractBuildActionListener {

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
    protected AbstractStraightLineTangent(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, true, Circle2DDesign.class);
    }

    /**
     * Build the tangent line through the point.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final Circle2D circle = (Circle2D) getLines().get(0).getObj();
        final Point2D point = getPoint(1);
        final List<Point2D> contacts = circle.getTangentPoints(point);
        if (contacts.isEmpty()) {
            throw new NotPossibleException("Le point est \u00e0 l\u2019int\u00e9rieur du cercle.");
        }
        if (contacts.size() == 1) {
            return designs(circle.getTangent(point));
        }
        final Point2D picked = getPoint(0);
        return designs(line(point, contacts.get(0).distance(picked) <= contacts.get(1).distance(picked)
                ? contacts.get(0) : contacts.get(1)));
    }
}
