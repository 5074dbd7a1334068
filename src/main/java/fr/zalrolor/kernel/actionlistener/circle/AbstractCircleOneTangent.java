package fr.zalrolor.kernel.actionlistener.circle;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.Utils;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a circle tangent to a line (straight line, segment or circle) where it is
 * picked and passing through a point.
 */
public abstract class AbstractCircleOneTangent extends AbstractBuildActionListener {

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
    protected AbstractCircleOneTangent(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, true, AbstractLineDesign.class);
    }

    /**
     * Build the circle: its centre is on the normal to the line at the contact point, as far from it as
     * from the point.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final Object line = getLines().get(0).getObj();
        final Point2D contact = getNearest(line, getPoint(0));
        final StraightLine2D tangent = getStraight(line, contact);
        if (tangent == null) {
            throw new NotPossibleException("Le cercle ne peut pas \u00eatre tangent \u00e0 cet \u00e9l\u00e9ment.");
        }
        final Vector2D normal = tangent.getVector().getUnit().getOrthogonal();
        final double dX = getPoint(1).getAbscisse() - contact.getAbscisse();
        final double dY = getPoint(1).getOrdonnee() - contact.getOrdonnee();
        final double along = dX * normal.getAbscisse() + dY * normal.getOrdonnee();
        if (Math.abs(along) <= Utils.EPSILON) {
            throw new NotPossibleException("Le point est sur la tangente.");
        }
        final double shift = (dX * dX + dY * dY) / (2 * along);
        return designs(circle(contact.translation(shift * normal.getAbscisse(), shift * normal.getOrdonnee()),
                Math.abs(shift)));
    }
}
