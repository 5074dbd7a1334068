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
        super(frame, docCtrl, 2, true, IsStraightDesign.class, IsStraightDesign.class);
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
     * Build the circle: its centre is on the bissector of the angle picked.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final StraightLine2D bissector = getBissector();
        final Point2D top = bissector.getPoint();
        final Vector2D unit = bissector.getVector().getUnit();
        // The centre is on the bissector, at the radius from the first line.
        final StraightLine2D first = ((IsStraightDesign<?>) getLines().get(0)).getStraightLine();
        final double length = toMillimetres(this.radius);
        final double far = length / first.distance(top.translation(unit.getAbscisse(), unit.getOrdonnee()));
        return designs(circle(top.translation(far * unit.getAbscisse(), far * unit.getOrdonnee()), length));
    }
}
