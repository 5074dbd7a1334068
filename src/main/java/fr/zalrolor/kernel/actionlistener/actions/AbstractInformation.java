package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.around.Arc2D;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.clicked.ScriptListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.Locale;

import javax.swing.JFrame;

/**
 * The action showing, in the log of the view, the information of the element clicked: its kind
 * and measures, the points in the mark of the view.
 */
public abstract class AbstractInformation extends DrawableActionListener {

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
    protected AbstractInformation(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the listener given the information of the element clicked.
     *
     * @param script the listener
     */
    public abstract void setScriptListener(ScriptListener script);

    /**
     * Show the information of the element clicked; the click is then dropped.
     */
    @Override
    public void treat() {
        final Point2D point = getLastPoint();
        final AbstractDocView view = getDocView();
        if (point != null && view != null) {
            final AbstractElementDesign<?> element = getLine(point) != null ? getLine(point) : getElement(point);
            if (element == null) {
                error("Aucun \u00e9l\u00e9ment \u00e0 cet endroit.");
            } else {
                getDocCtrl().log(getInformation(element.getObj(), element.getClipping(),
                        view.getRepere().getCenter()), "normal");
            }
        }
        reboot();
    }

    /**
     * Return the information of an element.
     *
     * @param obj the geometry of the element
     * @param clip the area of the element
     * @param origin the origin of the mark
     * @return the kind and the measures, lengths in millimetres and angles in degrees
     */
    private static String getInformation(final Object obj, final RectangleClip2D clip, final Point2D origin) {
        if (obj instanceof Segment2D) {
            final Segment2D seg = (Segment2D) obj;
            return "Segment : " + format(seg.getFirstPoint(), origin) + " \u2013 " + format(seg.getSecondPoint(), origin)
                    + ", longueur " + format(seg.getLength()) + ", angle "
                    + format(Math.toDegrees(seg.getVector().getAngle())) + "\u00b0";
        }
        if (obj instanceof Arc2D) {
            final Arc2D arc = (Arc2D) obj;
            return "Arc : centre " + format(arc.getCenter(), origin) + ", rayon " + format(arc.getRadius())
                    + ", angle " + format(Math.toDegrees(arc.getExtent())) + "\u00b0, longueur "
                    + format(arc.getLength());
        }
        if (obj instanceof Circle2D) {
            return "Cercle : centre " + format(((Circle2D) obj).getCenter(), origin) + ", rayon "
                    + format(((Circle2D) obj).getRadius());
        }
        if (obj instanceof StraightLine2D) {
            return "Droite : par " + format(((StraightLine2D) obj).getPoint(), origin) + ", angle "
                    + format(Math.toDegrees(((StraightLine2D) obj).getAngle())) + "\u00b0";
        }
        if (obj instanceof Point2D) {
            return "Point : " + format((Point2D) obj, origin);
        }
        return "\u00c9l\u00e9ment : " + format(clip.getPointTopLeft(), origin) + " \u2013 "
                + format(clip.getPointBottomRight(), origin);
    }

    /**
     * Format a point in a mark.
     *
     * @param point the point
     * @param origin the origin of the mark
     * @return its coordinates
     */
    private static String format(final Point2D point, final Point2D origin) {
        return "(" + format(point.getAbscisse() - origin.getAbscisse()) + " ; "
                + format(point.getOrdonnee() - origin.getOrdonnee()) + ")";
    }

    /**
     * Format a number.
     *
     * @param value the number
     * @return it with two decimals
     */
    private static String format(final double value) {
        return String.format(Locale.FRANCE, "%.2f", value);
    }
}
