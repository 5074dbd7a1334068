package fr.zalrolor.kernel.actionlistener;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.around.Circle2D;
import fr.zalrolor.around.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.ErrorTrace;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.circle.Circle2DDesign;
import fr.zalrolor.kernel.ellipse.Ellipse2DDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

/**
 * An action building elements from the user's clicks. Each click gives a point, caught on an
 * existing point (or else line) near it, or picks an existing line of the kind that
 * {@link #getCatch(int)} asks; once {@link #getNbrPoints()} clicks are there, {@link #treat()} adds
 * the elements of {@link #build()} to the document in one undo step. Meanwhile the view shows, in a
 * thin line, what the point under the mouse would build. A popup menu gives its object through
 * {@link #getListObjTreat()} in place of the lines picked.
 */
public abstract class AbstractBuildActionListener extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance, in pixels, at which a click catches a point or a line.
     */
    private static final int CATCH = 5;

    /**
     * The number of clicks the action waits for.
     */
    private final int nbrPoints;

    /**
     * Whether the element being built follows the mouse.
     */
    private final boolean ghost;

    /**
     * The kinds of line the first clicks pick, by index; the other clicks give points.
     */
    private final Class<?>[] catches;

    /**
     * Build the action on the active view; the element being built follows the mouse.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param nbrPoints the number of clicks the action waits for
     */
    protected AbstractBuildActionListener(final JFrame frame, final AbstractDocCtrl docCtrl, final int nbrPoints) {
        this(frame, docCtrl, nbrPoints, true);
    }

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param nbrPoints the number of clicks the action waits for
     * @param ghost whether the element being built follows the mouse: false for the actions asking a
     *            value in a dialog after the clicks, which show nothing
     * @param catches the classes of the line designs the first clicks pick, by index (null for a
     *            click giving a point); the other clicks give points
     */
    protected AbstractBuildActionListener(final JFrame frame, final AbstractDocCtrl docCtrl, final int nbrPoints,
            final boolean ghost, final Class<?>... catches) {
        super(frame, docCtrl);
        this.nbrPoints = nbrPoints;
        this.ghost = ghost;
        this.catches = catches;
    }

    /**
     * Return the number of clicks the action waits for before it builds.
     *
     * @return the number given to the constructor
     */
    @Override
    protected int getNbrPoints() {
        return this.nbrPoints;
    }

    /**
     * Add to the document, in one undo step, the elements built from the clicks, then start a new
     * run; a construction that geometry refuses is told in the message area.
     */
    @Override
    public void treat() {
        try {
            add(build());
        } catch (final NotPossibleException e) {
            getDocCtrl().log(tr(e.getMessage()), "error");
        }
        reboot();
    }

    /**
     * Build the elements from the points clicked ({@link #getListPoint()}) and the lines picked
     * ({@link #getLines()}); also called with the point under the mouse as last point, to show it.
     *
     * @return the elements
     * @throws NotPossibleException when geometry gives no element
     */
    protected abstract List<AbstractElementDesign<?>> build() throws NotPossibleException;

    /**
     * Return the kind of line a click picks, given to the constructor.
     *
     * @param index the index of the click in the run
     * @return the class of the line design, or null when the click gives a point
     */
    @Nullable
    protected Class<?> getCatch(final int index) {
        return index < this.catches.length ? this.catches[index] : null;
    }

    /**
     * Tell whether the element being built follows the mouse; the actions asking a value in a
     * dialog after the clicks show nothing.
     *
     * @return the choice given to the constructor
     */
    protected boolean hasGhost() {
        return this.ghost;
    }

    /**
     * Return the lines to build from: the popup's object, else the lines picked in this run.
     *
     * @return the lines
     */
    protected List<IsGraphicDesign<?>> getLines() {
        final List<IsGraphicDesign<?>> list = getListObjTreat();
        return list != null && !list.isEmpty() ? list : new ArrayList<>(getLineList());
    }

    /**
     * Return the line style of the new lines, the one chosen in the document.
     *
     * @return the line style
     */
    protected AbstractDefLine getDefLine() {
        return getDocCtrl().getDocActif().getLineSelected();
    }

    /**
     * Return the clicked point of the run.
     *
     * @param index the index of the click
     * @return the point, in document millimetres
     */
    protected Point2D getPoint(final int index) {
        return getListPoint().get(index);
    }

    /**
     * Wrap geometries in the designs of their kinds, with the line style of the new lines.
     *
     * @param geometries points, segments, straight lines, circles or ellipses
     * @return their designs
     */
    protected List<AbstractElementDesign<?>> designs(final Object... geometries) {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        try {
            for (final Object obj : geometries) {
                if (obj instanceof Point2D) {
                    list.add(new Point2DDesign((Point2D) obj));
                } else if (obj instanceof Segment2D) {
                    list.add(new Segment2DDesign((Segment2D) obj, getDefLine()));
                } else if (obj instanceof StraightLine2D) {
                    list.add(new StraightLine2DDesign((StraightLine2D) obj, getDefLine()));
                } else if (obj instanceof Circle2D) {
                    list.add(new Circle2DDesign((Circle2D) obj, getDefLine()));
                } else {
                    list.add(new Ellipse2DDesign((Ellipse2D) obj, getDefLine()));
                }
            }
        } catch (final ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
        return list;
    }

    /**
     * Return the straight line through two points.
     *
     * @param first the first point
     * @param second the second point
     * @return the straight line
     * @throws NotPossibleException when the points are the same
     */
    protected static StraightLine2D line(final Point2D first, final Point2D second) throws NotPossibleException {
        try {
            return new StraightLine2D(first, second);
        } catch (final NullVector2DException e) {
            throw new NotPossibleException("Les deux points sont confondus.");
        }
    }

    /**
     * Return the segment between two points.
     *
     * @param first the first end
     * @param second the second end
     * @return the segment
     * @throws NotPossibleException when the points are the same
     */
    protected static Segment2D segment(final Point2D first, final Point2D second) throws NotPossibleException {
        try {
            return new Segment2D(first, second);
        } catch (final NullVector2DException e) {
            throw new NotPossibleException("Les deux points sont confondus.");
        }
    }

    /**
     * Return a circle.
     *
     * @param center the centre
     * @param radius the radius, in millimetres
     * @return the circle
     * @throws NotPossibleException when the radius is not positive
     */
    protected static Circle2D circle(final Point2D center, final double radius) throws NotPossibleException {
        if (radius <= Utils.EPSILON) {
            throw new NotPossibleException("Le rayon du cercle doit \u00eatre positif.");
        }
        return new Circle2D(center, radius);
    }

    /**
     * Return the bissector of the angle between the two straight lines picked, on the sides where
     * they were clicked: through the top of the angle, along the sum of the unit vectors of the sides.
     *
     * @return the bissector
     * @throws NotPossibleException when the lines do not meet
     */
    protected StraightLine2D getBissector() throws NotPossibleException {
        final StraightLine2D first = ((IsStraightDesign<?>) getLines().get(0)).getStraightLine();
        final StraightLine2D second = ((IsStraightDesign<?>) getLines().get(1)).getStraightLine();
        final Point2D top = first.getIntersection(second);
        final Vector2D u = towards(first, top, getPoint(0));
        final Vector2D v = towards(second, top, getPoint(1));
        return line(top, top.translation(u.getAbscisse() + v.getAbscisse(), u.getOrdonnee() + v.getOrdonnee()));
    }

    /**
     * Return the unit vector of a straight line from a point of it towards the side of a point.
     *
     * @param line the straight line
     * @param top the point of the line
     * @param side the point giving the side, projected on the line
     * @return the unit vector
     */
    private static Vector2D towards(final StraightLine2D line, final Point2D top, final Point2D side) {
        final Vector2D unit = line.getVector().getUnit();
        return line.getParameter(side) >= line.getParameter(top) ? unit : unit.rotation(Math.PI);
    }

    /**
     * Return a straight line through the geometry of a design: the one it lies on, else the tangent
     * of a circle at a point.
     *
     * @param obj the geometry of a line design
     * @param point the point where the line is picked
     * @return the straight line, or null for another kind of line
     */
    @Nullable
    protected static StraightLine2D getStraight(final Object obj, final Point2D point) {
        if (obj instanceof StraightLine2D) {
            return (StraightLine2D) obj;
        }
        if (obj instanceof Segment2D) {
            return ((Segment2D) obj).getStraightLine();
        }
        if (obj instanceof Circle2D) {
            return ((Circle2D) obj).getTangent(point);
        }
        return null;
    }

    /**
     * Return the point of a geometry nearest to a point.
     *
     * @param obj the geometry of a design
     * @param point the point
     * @return the nearest point, or null for a geometry that is not a line
     */
    @Nullable
    protected static Point2D getNearest(final Object obj, final Point2D point) {
        if (obj instanceof AbstractLine) {
            return ((AbstractLine<?>) obj).getNearestPoint(point);
        }
        if (obj instanceof StraightLine2D) {
            return ((StraightLine2D) obj).projection(point);
        }
        return null;
    }

    /**
     * Install the action catching the clicks.
     *
     * @return a new action for this listener
     */
    @Override
    protected AbstractAction createAction() {
        return new BuildAction(this);
    }

    /**
     * Add elements to the active document in one undo step: the points to its points, the others
     * to its elements; the refusals are told in the message area.
     *
     * @param elements the elements
     */
    protected void add(final List<AbstractElementDesign<?>> elements) {
        if (elements.isEmpty()) {
            return;
        }
        final List<Point2DDesign> points = new ArrayList<>();
        final List<AbstractElementDesign<?>> others = new ArrayList<>();
        for (final AbstractElementDesign<?> element : elements) {
            if (element instanceof Point2DDesign) {
                points.add((Point2DDesign) element);
            } else {
                others.add(element);
            }
        }
        final ErrorList errors = new ErrorList();
        cancelled();
        getDocCtrl().addPointList(points, errors);
        getDocCtrl().addList(others, errors, true);
        cancelledEnd();
        for (final Iterator<ErrorTrace> it = errors.getIterator(); it.hasNext();) {
            final ErrorTrace trace = it.next();
            getDocCtrl().log(trace.getMsg(), trace.getStyle());
        }
    }

    /**
     * A click was added: it is caught on a point, picks a line when it has to, and the action
     * treats once it has all its clicks.
     *
     * @param view the view of the click
     */
    private void caught(final AbstractDocView view) {
        final List<Point2D> points = getListPoint();
        final int index = points.size() - 1;
        int picked = 0;
        for (int i = 0; i < index; i++) {
            picked += getCatch(i) == null ? 0 : 1;
        }
        while (getLineList().size() > picked) {
            getLineList().remove(getLineList().size() - 1);
        }
        final double tolerance = view.getDocVisuInfo().getMillimeters(0, CATCH);
        final Class<?> kind = getCatch(index);
        final Point2D click = points.get(index);
        points.set(index, catchPoint(click, tolerance));
        if (kind != null) {
            final AbstractLineDesign<?> line = catchLine(kind, click, tolerance);
            if (line == null) {
                points.remove(index);
                getDocCtrl().log(tr("Aucune ligne de ce type sous la souris."), "error");
                return;
            }
            getLineList().add(line);
        }
        if (points.size() >= getNbrPoints()) {
            treat();
        }
    }

    /**
     * Catch a point: the nearest point, end or centre of the document near it, else the nearest
     * point of a line near it, else the point itself.
     *
     * @param point the point clicked
     * @param tolerance the distance of catch, in millimetres
     * @return the point caught
     */
    private Point2D catchPoint(final Point2D point, final double tolerance) {
        final List<Point2D> candidates = new ArrayList<>();
        for (final Point2DDesign design : getDocCtrl().getDocActif().getListPoint()) {
            candidates.add(design.getPoint());
        }
        for (final AbstractElementDesign<?> element : getDocCtrl().getDocActif().getListElement()) {
            final Object obj = element.getObj();
            if (obj instanceof AbstractExtremityLine) {
                candidates.add(((AbstractExtremityLine<?>) obj).getFirstPoint());
                candidates.add(((AbstractExtremityLine<?>) obj).getSecondPoint());
            } else if (obj instanceof Circle2D) {
                candidates.add(((Circle2D) obj).getCenter());
            } else if (obj instanceof Ellipse2D) {
                candidates.add(((Ellipse2D) obj).getCenter());
            }
        }
        Point2D best = nearest(candidates, point, tolerance);
        if (best == null) {
            candidates.clear();
            for (final AbstractElementDesign<?> element : getDocCtrl().getDocActif().getListElement()) {
                final Point2D near = getNearest(element.getObj(), point);
                if (near != null) {
                    candidates.add(near);
                }
            }
            best = nearest(candidates, point, tolerance);
        }
        return best == null ? point : best;
    }

    /**
     * Pick the line of a kind near a point, the last drawn first.
     *
     * @param kind the class of the line design
     * @param point the point clicked
     * @param tolerance the distance of catch, in millimetres
     * @return the line, or null when none is near
     */
    @Nullable
    private AbstractLineDesign<?> catchLine(final Class<?> kind, final Point2D point, final double tolerance) {
        final List<AbstractElementDesign<?>> elements = getDocCtrl().getDocActif().getListElement();
        for (int i = elements.size() - 1; i >= 0; i--) {
            final Point2D near = getNearest(elements.get(i).getObj(), point);
            if (kind.isInstance(elements.get(i)) && elements.get(i) instanceof AbstractLineDesign && near != null
                    && near.distance(point) <= tolerance) {
                return (AbstractLineDesign<?>) elements.get(i);
            }
        }
        return null;
    }

    /**
     * Return the nearest of some points within a distance.
     *
     * @param candidates the points
     * @param point the point
     * @param tolerance the distance
     * @return the nearest point, or null when none is within the distance
     */
    @Nullable
    private static Point2D nearest(final List<Point2D> candidates, final Point2D point, final double tolerance) {
        Point2D best = null;
        for (final Point2D candidate : candidates) {
            if (candidate.distance(point) <= tolerance && (best == null
                    || candidate.distance(point) < best.distance(point))) {
                best = candidate;
            }
        }
        return best;
    }

    /**
     * Draw, in a thin line, what the point under the mouse would build with the clicks given.
     *
     * @param g the graphics of the view
     * @param view the view
     * @param clip the part drawn, in document millimetres
     * @param mouse the point under the mouse
     */
    private void drawGhost(final Graphics2D g, final AbstractDocView view, final RectangleClip2D clip,
            final Point2D mouse) {
        final List<Point2D> points = getListPoint();
        if (!hasGhost() || points.size() != getNbrPoints() - 1 || getCatch(points.size()) != null) {
            return;
        }
        points.add(catchPoint(mouse, view.getDocVisuInfo().getMillimeters(0, CATCH)));
        try {
            for (final AbstractElementDesign<?> element : build()) {
                element.draw(g, 0, null, clip, null, view.getDocVisuInfo(), false, true);
            }
        } catch (final NotPossibleException | RuntimeException e) {
            // Nothing to show for this point.
        } finally {
            points.remove(points.size() - 1);
        }
    }

    /**
     * Translate a message.
     *
     * @param text the French message
     * @return the message translated
     */
    private static String tr(final String text) {
        return AbstractTranslation.getInstance().translateStr(text);
    }

    /**
     * The action catching the clicks for the listener and drawing what it builds.
     */
    private static final class BuildAction extends ClickAction {

        /**
         * Build the action.
         *
         * @param listener the listener
         */
        BuildAction(final AbstractBuildActionListener listener) {
            super(listener);
        }

        @Override
        public void draw(final Graphics2D g, final AbstractDocView view, final RectangleClip2D clip) {
            if (getPointMove() != null) {
                ((AbstractBuildActionListener) getActionListener()).drawGhost(g, view, clip, getPointMove());
            }
        }

        @Override
        protected void clicked(final AbstractDocView view) {
            ((AbstractBuildActionListener) getActionListener()).caught(view);
            view.repaint();
        }
    }
}
