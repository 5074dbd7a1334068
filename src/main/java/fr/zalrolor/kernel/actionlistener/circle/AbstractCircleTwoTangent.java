package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a circle of a radius tangent to two straight lines, in the angle where they
 * are picked.
 */
public abstract class AbstractCircleTwoTangent extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The radius, in the document unit.
     */
    private double radius;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractCircleTwoTangent(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the radius of the circle.
     *
     * @param radius the radius, in the document unit
     */
    protected void setRadius(final double radius) {
        this.radius = radius;
    }

    /**
     * The action waits for a click on each line.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Both clicks pick a straight line or a segment.
     *
     * @param index the index of the click
     * @return the straight designs
     */
    @Override
    protected Class<?> getCatch(final int index) {
        return IsStraightDesign.class;
    }

    /**
     * Build the circle: its centre is on the bissector of the angle picked.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final StraightLine2D first = ((IsStraightDesign<?>) getLines().get(0)).getStraightLine();
        final StraightLine2D second = ((IsStraightDesign<?>) getLines().get(1)).getStraightLine();
        final Point2D top = first.getIntersection(second);
        final Vector2D u = towards(first, top, getPoint(0));
        final Vector2D v = towards(second, top, getPoint(1));
        final double length = toMillimetres(this.radius);
        final double far = length / Math.sin(Math.abs(u.getAngle(v)) / 2);
        final double dX = u.getAbscisse() + v.getAbscisse();
        final double dY = u.getOrdonnee() + v.getOrdonnee();
        final double norm = Math.hypot(dX, dY);
        return designs(circle(top.translation(far * dX / norm, far * dY / norm), length));
    }
}
