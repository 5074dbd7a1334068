package fr.zalrolor.kernel.actionlistener.straightline;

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
 * The action building the bissector of two straight lines or segments, in the angle where they
 * are picked.
 */
public abstract class AbstractStraightLineBissector extends AbstractBuildActionListener {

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
    protected AbstractStraightLineBissector(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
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
     * Build the bissector of the angle between the sides of the lines where they are picked.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final StraightLine2D first = ((IsStraightDesign<?>) getLines().get(0)).getStraightLine();
        final StraightLine2D second = ((IsStraightDesign<?>) getLines().get(1)).getStraightLine();
        final Point2D top = first.getIntersection(second);
        final Vector2D u = towards(first, top, getPoint(0));
        final Vector2D v = towards(second, top, getPoint(1));
        return designs(line(top, top.translation(u.getAbscisse() + v.getAbscisse(), u.getOrdonnee() + v.getOrdonnee())));
    }
}
