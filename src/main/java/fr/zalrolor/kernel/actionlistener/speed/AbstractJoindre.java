package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.around.Arc2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.around.Arc2DDesign;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action joining two segments at their meeting point: each segment clicked keeps the part on
 * the side of its click and ends at the meeting point of their straight lines. It is the base of
 * the corners: the fillet and the connection end them on an arc tangent to both, the chamfer on a
 * segment.
 */
public abstract class AbstractJoindre extends DrawableActionListener {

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
    protected AbstractJoindre(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * The action waits for a point on each line.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Join two segments at their meeting point.
     */
    @Override
    public void treat() {
        corner(0.0, 0.0, false);
    }

    /**
     * Make the corner of the two segments clicked last, in one undo step: each keeps its end on the
     * side of its click and ends at the meeting point, or at the tangent points of an arc of the
     * radius, or at the points at the chamfer distance from the meeting point, joined by a segment.
     * The clicks are then dropped.
     *
     * @param radius the radius of the arc, 0 for none
     * @param chamfer the distance of the chamfer from the meeting point, 0 for none
     * @param common true when the segments must have an end in common
     */
    protected void corner(final double radius, final double chamfer, final boolean common) {
        final List<Point2D> points = getListPoint();
        if (points.size() >= 2) {
            final Point2D click1 = points.get(points.size() - 2);
            final Point2D click2 = points.get(points.size() - 1);
            final AbstractLineDesign<?> line1 = getLine(click1);
            final AbstractLineDesign<?> line2 = getLine(click2);
            if (!(line1 instanceof Segment2DDesign) || !(line2 instanceof Segment2DDesign) || line1 == line2) {
                error("Choisissez deux segments.");
            } else {
                replace((Segment2DDesign) line1, click1, (Segment2DDesign) line2, click2, radius, chamfer, common);
            }
        }
        reboot();
    }

    /**
     * Replace two segments by their corner.
     *
     * @param line1 the first segment
     * @param click1 the point clicked on it
     * @param line2 the second segment
     * @param click2 the point clicked on it
     * @param radius the radius of the arc, 0 for none
     * @param chamfer the distance of the chamfer, 0 for none
     * @param common true when the segments must have an end in common
     */
    private void replace(final Segment2DDesign line1, final Point2D click1, final Segment2DDesign line2,
            final Point2D click2, final double radius, final double chamfer, final boolean common) {
        final Segment2D seg1 = line1.getObj();
        final Segment2D seg2 = line2.getObj();
        if (common && !isCommon(seg1, seg2)) {
            error("Les deux segments doivent avoir une extr\u00e9mit\u00e9 commune.");
            return;
        }
        final Point2D meet;
        try {
            meet = seg1.getStraightLine().getIntersection(seg2.getStraightLine());
        } catch (final NotPossibleException e) {
            error("Les deux segments sont parall\u00e8les.");
            return;
        }
        final Point2D end1 = getKeptEnd(seg1, click1, meet);
        final Point2D end2 = getKeptEnd(seg2, click2, meet);
        final Vector2D u1;
        final Vector2D u2;
        try {
            u1 = new Vector2D(meet, end1).getUnit();
            u2 = new Vector2D(meet, end2).getUnit();
        } catch (final NullVector2DException e) {
            error("Un segment finit d\u00e9j\u00e0 au point de rencontre.");
            return;
        }
        final double half = Math.abs(u1.getAngle(u2)) / 2;
        final double distance = radius > 0 ? radius / Math.tan(half) : chamfer;
        if (distance >= meet.distance(end1) - Utils.EPSILON || distance >= meet.distance(end2) - Utils.EPSILON) {
            error(radius > 0 ? "Le rayon est trop grand pour ces segments."
                    : "La distance est trop grande pour ces segments.");
            return;
        }
        final Point2D tangent1 = meet.translation(distance * u1.getAbscisse(), distance * u1.getOrdonnee());
        final Point2D tangent2 = meet.translation(distance * u2.getAbscisse(), distance * u2.getOrdonnee());
        final List<AbstractElementDesign<?>> lines = new ArrayList<>();
        try {
            lines.add(new Segment2DDesign(new Segment2D(end1, tangent1), line1.getDefLine()));
            lines.add(new Segment2DDesign(new Segment2D(end2, tangent2), line2.getDefLine()));
            if (radius > 0) {
                final double toCenter = radius / Math.sin(half);
                final Vector2D bisector = new Vector2D(u1.getAbscisse() + u2.getAbscisse(),
                        u1.getOrdonnee() + u2.getOrdonnee()).getUnit();
                final Point2D center = meet.translation(toCenter * bisector.getAbscisse(),
                        toCenter * bisector.getOrdonnee());
                final Vector2D radius1 = new Vector2D(center, tangent1);
                lines.add(new Arc2DDesign(new Arc2D(center, radius, radius1.getAngle(),
                        radius1.getAngle(new Vector2D(center, tangent2))), line1.getDefLine()));
            } else if (chamfer > 0) {
                lines.add(new Segment2DDesign(new Segment2D(tangent1, tangent2), line1.getDefLine()));
            }
        } catch (final NullVector2DException | ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
        cancelled();
        getDocCtrl().deleteList(Arrays.asList(line1, line2));
        getDocCtrl().addList(lines, new ErrorList(), true);
        cancelledEnd();
        getDocCtrl().repaint();
    }

    /**
     * Tell whether two segments have an end in common.
     *
     * @param seg1 a segment
     * @param seg2 another segment
     * @return true when an end of one is an end of the other
     */
    private static boolean isCommon(final Segment2D seg1, final Segment2D seg2) {
        for (final Point2D p : new Point2D[] {seg1.getFirstPoint(), seg1.getSecondPoint()}) {
            if (p.distance(seg2.getFirstPoint()) <= Utils.EPSILON || p.distance(seg2.getSecondPoint()) <= Utils.EPSILON) {
                return true;
            }
        }
        return false;
    }

    /**
     * Return the end a segment keeps: of its ends on the side of the click from the meeting point,
     * the farthest.
     *
     * @param seg the segment
     * @param click the point clicked on it
     * @param meet the meeting point, on its straight line
     * @return the end kept
     */
    private static Point2D getKeptEnd(final Segment2D seg, final Point2D click, final Point2D meet) {
        final double tMeet = seg.getStraightLine().getParameter(meet);
        final double side = Math.signum(seg.getStraightLine().getParameter(click) - tMeet);
        final double first = side * (0.0 - tMeet);
        final double second = side * (1.0 - tMeet);
        if (side == 0.0) {
            return Math.abs(tMeet) > Math.abs(1.0 - tMeet) ? seg.getFirstPoint() : seg.getSecondPoint();
        }
        return first >= second ? seg.getFirstPoint() : seg.getSecondPoint();
    }
}
