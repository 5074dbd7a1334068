package fr.zalrolor.kernel.actionlistener.straightline;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line orthogonal to a line through a point.
 */
public abstract class AbstractStraightLineOrthogonal extends AbstractBuildActionListener {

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
    protected AbstractStraightLineOrthogonal(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, true, IsBuildOrthogonal.class);
    }

    /**
     * Return the point the orthogonal line goes through: the last point clicked.
     *
     * @param line the line the orthogonal line is built on
     * @return the point, or null before any click
     */
    @Nullable
    protected Point2D getPoint(final IsBuildOrthogonal<?> line) {
        return getLastPoint();
    }

    /**
     * Build the orthogonal line through the point of {@link #getPoint(IsBuildOrthogonal)}.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final IsBuildOrthogonal<?> line = (IsBuildOrthogonal<?>) getLines().get(0);
        final Point2D point = getPoint(line);
        if (point == null) {
            throw new NotPossibleException("L\u2019orthogonale demande un point.");
        }
        return designs(line.getOrthogonal(point));
    }
}
