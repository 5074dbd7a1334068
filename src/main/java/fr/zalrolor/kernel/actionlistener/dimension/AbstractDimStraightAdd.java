package fr.zalrolor.kernel.actionlistener.dimension;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractExtremityLineDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight dimension, of the type, value and direction chosen by the user:
 * a click on a segment gives the dimension of the segment; otherwise two clicks give the
 * dimension between two points, each click taking the point or the end of a line under it.
 */
public abstract class AbstractDimStraightAdd extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance, in pixels, at which a click takes a point or a segment.
     */
    private static final int PICK = 4;

    /**
     * The type of the dimension.
     */
    @Nullable
    private TypeDim type;

    /**
     * The value shown by the dimension.
     */
    @Nullable
    private Value value;

    /**
     * The direction of the dimension.
     */
    @Nullable
    private Sens sens;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractDimStraightAdd(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the direction of the dimension.
     *
     * @param sens the direction
     */
    protected void setSens(final Sens sens) {
        this.sens = sens;
    }

    /**
     * Set the type of the dimension.
     *
     * @param type the type
     */
    protected void setType(final TypeDim type) {
        this.type = type;
    }

    /**
     * Set the value shown by the dimension.
     *
     * @param value the value
     */
    protected void setValue(final Value value) {
        this.value = value;
    }

    /**
     * Initialise the action: the concrete action is asked at once for the kind of dimension.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * The action waits for one click on a segment, or else for two points.
     *
     * @return 1 when the first click is on a segment, else 2
     */
    @Override
    protected int getNbrPoints() {
        final List<Point2D> points = getListPoint();
        return points.size() == 1 && getSegment(points.get(0)) != null ? 1 : 2;
    }

    /**
     * Build the dimension, in one undo step, once the segment or both points are clicked; the
     * action then waits for the next dimension.
     */
    @Override
    public void treat() {
        final List<Point2D> points = new ArrayList<>(getListPoint());
        if (points.isEmpty() || points.size() < getNbrPoints()) {
            return;
        }
        reboot();
        final Segment2D segment = points.size() == 1 ? getSegment(points.get(0)) : null;
        final Point2D first = segment == null ? getPoint(points.get(0)) : segment.getFirstPoint();
        final Point2D second = segment == null ? getPoint(points.get(1)) : segment.getSecondPoint();
        final Document doc = getDocCtrl().getDocActif();
        final DocFormat format = doc.getDocFormat();
        try {
            final DimensionStraight2DDesign dim = new DimensionStraight2DDesign(first, second,
                    DimensionStraight2DDesign.HEIGHT, this.type, this.value, this.sens, doc.getLineSelected(),
                    format.getUnit(), (double) format.getScaleDen() / format.getScaleNum());
            cancelled();
            getDocCtrl().addList(Collections.singletonList(dim), new ErrorList(), true);
            cancelledEnd();
        } catch (final ElementBadDefinedtException e) {
            getDocCtrl().log(e.getMessage(), "error");
        }
    }

    /**
     * @return The distance at which a click takes a point or a segment, in millimetres.
     */
    private double getTolerance() {
        final AbstractDocView view = getDocView();
        return view == null ? 0 : view.getDocVisuInfo().getMillimeters(0, PICK);
    }

    /**
     * Return the point a click takes: the nearest point of the document or end of a line within
     * reach, else the point clicked.
     *
     * @param click the point clicked
     * @return the point taken
     */
    private Point2D getPoint(final Point2D click) {
        final List<Point2D> candidates = new ArrayList<>();
        for (final Point2DDesign point : getDocCtrl().getDocActif().getListPoint()) {
            candidates.add(point.getPoint());
        }
        for (final AbstractElementDesign<?> element : getDocCtrl().getDocActif().getListElement()) {
            if (element instanceof Point2DDesign) {
                candidates.add(((Point2DDesign) element).getPoint());
            } else if (element instanceof AbstractExtremityLineDesign) {
                candidates.add(((AbstractExtremityLineDesign<?>) element).getFirstPoint());
                candidates.add(((AbstractExtremityLineDesign<?>) element).getSecondPoint());
            }
        }
        Point2D best = click;
        double distance = getTolerance();
        for (final Point2D candidate : candidates) {
            if (candidate.distance(click) <= distance) {
                best = candidate;
                distance = candidate.distance(click);
            }
        }
        return best;
    }

    /**
     * Return the segment a click is on, away from any point it could take.
     *
     * @param click the point clicked
     * @return the segment on top under the click, or null
     */
    @Nullable
    private Segment2D getSegment(final Point2D click) {
        if (getPoint(click) != click) {
            return null;
        }
        final List<AbstractElementDesign<?>> elements = getDocCtrl().getDocActif().getListElement();
        for (int i = elements.size() - 1; i >= 0; i--) {
            final Object obj = elements.get(i).getObj();
            if (obj instanceof Segment2D && !(elements.get(i) instanceof DimensionStraight2DDesign)
                    && ((Segment2D) obj).distance(click) <= getTolerance()) {
                return (Segment2D) obj;
            }
        }
        return null;
    }
}
