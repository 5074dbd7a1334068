package fr.zalrolor.kernel.actionlistener.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.around.Arc2D;
import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.NewFill;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The action hatching the selected closed lines with the current fill: the user selects the lines
 * of an outline, then clicks the point the pattern is anchored on. The work runs on a thread of the
 * concrete action, which is told of its progress.
 */
public abstract class AbstractHatchingAction extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The thread showing the progress of the work; none is started yet, so waiting for it ends at
     * once.
     */
    private final transient Thread waitThread = new Thread();

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractHatchingAction(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Stop the work.
     */
    public abstract void abort();

    /**
     * The work is over.
     */
    public abstract void endWork();

    /**
     * The work went on.
     *
     * @param value the progress
     */
    public abstract void progressWork(double value);

    /**
     * The work went on by one step.
     */
    public abstract void step();

    /**
     * Return the thread showing the progress of the work.
     *
     * @return the thread
     */
    protected Thread getWaitThread() {
        return this.waitThread;
    }

    /**
     * Hatch the selection with the fill selected in the active document, its pattern anchored on
     * the point clicked: each selected closed line gives a surface, and the selected lines with two
     * ends, chained end to end, give one closed outline. Lines that do not close are refused with
     * a message. The surfaces are put below the other elements, on the event thread, in one undo
     * step.
     */
    protected void treatBase() {
        if (SwingUtilities.isEventDispatchThread()) {
            hatch();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(this::hatch);
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (final InvocationTargetException e) {
            throw new NeverHappendException(e.getCause());
        }
    }

    /**
     * Hatch the selection, see {@link #treatBase()}.
     */
    private void hatch() {
        final Point2D anchor = getLastPoint();
        if (anchor == null) {
            return;
        }
        reboot();
        final List<AbstractCloseLine<?>> outlines = new ArrayList<>();
        final List<AbstractExtremityLine<?>> lines = new ArrayList<>();
        for (final AbstractElementDesign<?> element : getSelectedTreat().getListElement()) {
            if (element.getObj() instanceof AbstractCloseLine) {
                outlines.add((AbstractCloseLine<?>) element.getObj());
            } else if (element.getObj() instanceof AbstractExtremityLine) {
                lines.add((AbstractExtremityLine<?>) element.getObj());
            }
        }
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        if (!lines.isEmpty()) {
            final CloseLine2D outline = chain(lines);
            if (outline == null) {
                getDocCtrl().log(trans.translateStr("Le contour s\u00e9lectionn\u00e9 n\u2019est pas ferm\u00e9."),
                        "error");
                return;
            }
            outlines.add(outline);
        }
        if (outlines.isEmpty()) {
            getDocCtrl().log(trans.translateStr("S\u00e9lectionnez le contour ferm\u00e9 \u00e0 remplir."), "error");
            return;
        }
        final NewFill newFill = getDocCtrl().getDocActif().getNewFill();
        final AbstractFill fill = newFill.getListFill().getFill(newFill.getSelectedFillName());
        final List<Hatching2DDesign> hatchings = new ArrayList<>();
        for (final AbstractCloseLine<?> outline : outlines) {
            hatchings.add(fill.getNewObject2D(anchor, new Surface2D(outline), 1.));
        }
        // The surfaces go below the other elements, so that their outlines stay seen.
        cancelled();
        getDocCtrl().addList(hatchings, new ErrorList(), false);
        getDocCtrl().getDocActif().moveList(hatchings, false);
        cancelledEnd();
        getDocCtrl().repaint();
    }

    /**
     * Chain lines end to end into a closed outline, turning round the lines met backwards.
     *
     * @param lines the lines, in any order and direction
     * @return the outline, or null when the lines do not make one closed chain
     */
    @Nullable
    private static CloseLine2D chain(final List<AbstractExtremityLine<?>> lines) {
        final List<AbstractExtremityLine<?>> left = new ArrayList<>(lines);
        final CloseLine2D outline = new CloseLine2D();
        final Point2D start = left.get(0).getFirstPoint();
        Point2D end = start;
        while (!left.isEmpty()) {
            AbstractExtremityLine<?> next = null;
            for (final AbstractExtremityLine<?> line : left) {
                if (line.getFirstPoint().distance(end) <= Utils.EPSILON
                        || line.getSecondPoint().distance(end) <= Utils.EPSILON) {
                    next = line;
                    break;
                }
            }
            if (next == null) {
                return null;
            }
            left.remove(next);
            final AbstractExtremityLine<?> turned = next.getFirstPoint().distance(end) <= Utils.EPSILON
                    ? next : reverse(next);
            outline.add(turned);
            end = turned.getSecondPoint();
        }
        return end.distance(start) <= Utils.EPSILON ? outline : null;
    }

    /**
     * Turn a line round.
     *
     * @param line the line
     * @return the same line run from its second end to its first
     */
    private static AbstractExtremityLine<?> reverse(final AbstractExtremityLine<?> line) {
        if (line instanceof Arc2D) {
            final Arc2D arc = (Arc2D) line;
            return new Arc2D(arc.getCenter(), arc.getRadius(), arc.getStart() + arc.getExtent(), -arc.getExtent());
        }
        try {
            return new Segment2D(line.getSecondPoint(), line.getFirstPoint());
        } catch (final NullVector2DException e) {
            throw new NeverHappendException(e);
        }
    }
}
