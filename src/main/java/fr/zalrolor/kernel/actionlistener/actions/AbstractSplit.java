package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action cutting elements with each other: the segment clicked is cut where the other
 * segments and the straight lines cross it, and the segments crossing it are cut there too.
 */
public abstract class AbstractSplit extends DrawableActionListener {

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
    protected AbstractSplit(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Cut the segment clicked and the segments crossing it at their crossings, in one undo step;
     * the click is then dropped.
     */
    @Override
    public void treat() {
        final Point2D point = getLastPoint();
        final AbstractLineDesign<?> line = point == null ? null : getLine(point);
        if (line instanceof Segment2DDesign) {
            split((Segment2DDesign) line);
        } else if (point != null) {
            error("Choisissez un segment.");
        }
        reboot();
    }

    /**
     * Cut a segment and the segments crossing it.
     *
     * @param line the segment
     */
    private void split(final Segment2DDesign line) {
        final Segment2D seg = line.getObj();
        final List<Point2D> cuts = new ArrayList<>();
        final List<AbstractElementDesign<?>> olds = new ArrayList<>();
        final List<AbstractElementDesign<?>> news = new ArrayList<>();
        for (final AbstractElementDesign<?> element : getDocCtrl().getDocActif().getListElement()) {
            Point2D cut = null;
            if (element instanceof Segment2DDesign && element != line) {
                cut = seg.getIntersection(((Segment2DDesign) element).getObj());
                if (cut != null && isInside(((Segment2DDesign) element).getObj(), cut)) {
                    olds.add(element);
                    news.addAll(cut((Segment2DDesign) element, Collections.singletonList(cut)));
                }
            } else if (element instanceof StraightLine2DDesign) {
                try {
                    cut = seg.getStraightLine().getIntersection(((StraightLine2DDesign) element).getObj());
                } catch (final NotPossibleException e) {
                    cut = null;
                }
            }
            if (cut != null && isInside(seg, cut)) {
                cuts.add(cut);
            }
        }
        if (cuts.isEmpty()) {
            error("Aucun \u00e9l\u00e9ment ne coupe ce segment.");
            return;
        }
        olds.add(line);
        news.addAll(cut(line, cuts));
        cancelled();
        getDocCtrl().deleteList(olds);
        getDocCtrl().addList(news, new ErrorList(), true);
        cancelledEnd();
        getDocCtrl().repaint();
    }

    /**
     * Tell whether a point of a segment lies strictly between its ends.
     *
     * @param seg the segment
     * @param point a point
     * @return true when it is on the segment and is none of its ends
     */
    private static boolean isInside(final Segment2D seg, final Point2D point) {
        return seg.isOnLine(point) && point.distance(seg.getFirstPoint()) > Utils.EPSILON
                && point.distance(seg.getSecondPoint()) > Utils.EPSILON;
    }

    /**
     * Cut a segment at points.
     *
     * @param line the segment
     * @param cuts points inside it
     * @return the pieces, from its first end
     */
    private static List<Segment2DDesign> cut(final Segment2DDesign line, final List<Point2D> cuts) {
        final Segment2D seg = line.getObj();
        final List<Point2D> ends = new ArrayList<>(cuts);
        ends.sort(Comparator.comparingDouble(p -> p.distance(seg.getFirstPoint())));
        ends.add(0, seg.getFirstPoint());
        ends.add(seg.getSecondPoint());
        final List<Segment2DDesign> pieces = new ArrayList<>();
        for (int i = 1; i < ends.size(); i++) {
            try {
                pieces.add(new Segment2DDesign(new Segment2D(ends.get(i - 1), ends.get(i)), line.getDefLine()));
            } catch (final NullVector2DException e) {
                // Two cuts at the same point: no piece between them.
            } catch (final ElementBadDefinedtException e) {
                throw new NeverHappendException(e);
            }
        }
        return pieces;
    }
}
