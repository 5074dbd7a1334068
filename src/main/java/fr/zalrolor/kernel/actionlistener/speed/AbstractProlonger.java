package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action extending a line up to another one.
 */
public abstract class AbstractProlonger extends DrawableActionListener {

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
    protected AbstractProlonger(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * The action waits for a point on the line to extend and one on the limit.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Extend the segment clicked first, at its end nearer the click, to the segment or straight line
     * clicked second, in one undo step; the clicks are then dropped.
     */
    @Override
    public void treat() {
        final List<Point2D> points = getListPoint();
        if (points.size() >= 2) {
            final Point2D click = points.get(points.size() - 2);
            final AbstractLineDesign<?> line = getLine(click);
            final AbstractLineDesign<?> limit = getLine(points.get(points.size() - 1));
            if (!(line instanceof Segment2DDesign) || !(limit instanceof IsStraightDesign) || line == limit) {
                error("Choisissez le segment \u00e0 prolonger puis un segment ou une droite limite.");
            } else {
                extend((Segment2DDesign) line, click, limit);
            }
        }
        reboot();
    }

    /**
     * Extend a segment to a limit.
     *
     * @param line the segment
     * @param click the point clicked on it
     * @param limit the segment or straight line where it ends
     */
    private void extend(final Segment2DDesign line, final Point2D click, final AbstractLineDesign<?> limit) {
        final Segment2D seg = line.getObj();
        final Point2D meet;
        try {
            meet = seg.getStraightLine().getIntersection(((IsStraightDesign<?>) limit).getStraightLine());
        } catch (final NotPossibleException e) {
            error("Le segment est parall\u00e8le \u00e0 la limite.");
            return;
        }
        if (limit instanceof Segment2DDesign && !((Segment2DDesign) limit).getObj().isOnLine(meet)) {
            error("Le segment prolong\u00e9 ne rencontre pas la limite.");
            return;
        }
        final Point2D kept = click.distance(seg.getFirstPoint()) <= click.distance(seg.getSecondPoint())
                ? seg.getSecondPoint() : seg.getFirstPoint();
        final Segment2DDesign extended;
        try {
            extended = new Segment2DDesign(new Segment2D(kept, meet), line.getDefLine());
        } catch (final NullVector2DException e) {
            error("Le segment finit d\u00e9j\u00e0 sur la limite.");
            return;
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
        cancelled();
        getDocCtrl().deleteList(Collections.singletonList(line));
        getDocCtrl().addList(Collections.singletonList(extended), new ErrorList(), true);
        cancelledEnd();
        getDocCtrl().repaint();
    }
}
