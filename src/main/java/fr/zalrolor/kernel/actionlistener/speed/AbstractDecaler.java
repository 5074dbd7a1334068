package fr.zalrolor.kernel.actionlistener.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.around.Arc2D;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a line parallel to another at a distance (a concentric one for a circle or
 * an arc): the line is the one clicked first, or each line of the selection, or the object of a
 * popup menu; the side is that of the last point clicked, or without point that of the sign of the
 * distance (left of a straight line, outside a circle).
 */
public abstract class AbstractDecaler extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance of the new line, in millimetres.
     */
    private double distance;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractDecaler(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the distance of the new line, in millimetres.
     *
     * @param distance the distance, in the document unit
     */
    protected void setDistance(final double distance) {
        this.distance = toMillimetres(distance);
    }

    /**
     * The action waits for a point on the line and the side, or the side alone when lines are
     * selected.
     *
     * @return 1 with a selection, else 2
     */
    @Override
    protected int getNbrPoints() {
        return getSelectedTreat().getListElement().isEmpty() ? 2 : 1;
    }

    /**
     * Build the lines parallel to the lines to treat, in one undo step; they become the lines of
     * {@link #getLineList()}. The clicks are then dropped.
     */
    @Override
    public void treat() {
        final List<Point2D> points = getListPoint();
        final Point2D side = points.isEmpty() ? null : points.get(points.size() - 1);
        final List<AbstractElementDesign<?>> lines = new ArrayList<>();
        final List<IsGraphicDesign<?>> objects = getListObjTreat();
        if (objects != null && !objects.isEmpty()) {
            for (final IsGraphicDesign<?> obj : objects) {
                if (obj instanceof AbstractElementDesign) {
                    lines.add((AbstractElementDesign<?>) obj);
                }
            }
        } else if (!getSelectedTreat().getListElement().isEmpty()) {
            lines.addAll(getSelectedTreat().getListElement());
        } else if (points.size() >= 2 && getLine(points.get(points.size() - 2)) != null) {
            lines.add(getLine(points.get(points.size() - 2)));
        }
        getLineList().clear();
        for (final AbstractElementDesign<?> line : lines) {
            final AffineTransform at = getOffset(line, side);
            final AbstractElementDesign<?> copy = at == null ? null : line.transform(at);
            if (copy instanceof AbstractLineDesign) {
                getLineList().add((AbstractLineDesign<?>) copy);
            } else {
                error("Cet \u00e9l\u00e9ment ne peut pas \u00eatre d\u00e9cal\u00e9 de cette distance.");
            }
        }
        if (!getLineList().isEmpty()) {
            cancelled();
            getDocCtrl().addList(getLineList(), new ErrorList(), true);
            cancelledEnd();
            getDocCtrl().repaint();
        }
        reboot();
    }

    /**
     * Return the transformation moving a line to its parallel: a translation for a straight
     * design, a homothety from the centre for a circle or an arc.
     *
     * @param line the line
     * @param side the point giving the side, or null for the side of the sign of the distance
     * @return the transformation, or null when the line cannot be offset so
     */
    @Nullable
    private AffineTransform getOffset(final AbstractElementDesign<?> line, @Nullable final Point2D side) {
        final Object obj = line.getObj();
        if (line instanceof IsStraightDesign) {
            final StraightLine2D straight = ((IsStraightDesign<?>) line).getStraightLine();
            final double shift = side == null ? this.distance
                    : Math.copySign(Math.abs(this.distance), straight.getSignedDistance(side));
            final Vector2D normal = straight.getVector().getUnit().getOrthogonal();
            return AffineTransform.getTranslateInstance(shift * normal.getAbscisse(), shift * normal.getOrdonnee());
        }
        final Point2D center = obj instanceof Circle2D ? ((Circle2D) obj).getCenter()
                : obj instanceof Arc2D ? ((Arc2D) obj).getCenter() : null;
        if (center == null) {
            return null;
        }
        final double radius = obj instanceof Circle2D ? ((Circle2D) obj).getRadius() : ((Arc2D) obj).getRadius();
        final double shift = side == null ? this.distance
                : Math.copySign(Math.abs(this.distance), side.distance(center) - radius);
        return radius + shift <= Utils.EPSILON ? null : Utils.getHomothety(center, (radius + shift) / radius);
    }
}
