package fr.zalrolor.kernel.actionlistener.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action building the symmetry of the selection about a straight line.
 */
public abstract class AbstractSymetryStraight extends AbstractTransformation {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Whether the elements are copied rather than moved.
     */
    private boolean duplicate;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractSymetryStraight(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set whether the elements are copied rather than moved.
     *
     * @param duplicate true to copy the elements
     */
    protected void setDuplicate(final boolean duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * Return the axis of the symmetry: the first straight line picked.
     *
     * @return the axis, or null when no straight line is picked
     */
    @Nullable
    protected IsStraightDesign<?> getStraightLine() {
        for (final Object line : getLineList()) {
            if (line instanceof IsStraightDesign) {
                return (IsStraightDesign<?>) line;
            }
        }
        return null;
    }

    /**
     * The action waits for a point on the axis.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Build the symmetry of the selection about the straight line or segment clicked.
     */
    @Override
    public void treat() {
        final List<Point2D> points = getListPoint();
        getLineList().clear();
        if (!points.isEmpty()) {
            final AbstractLineDesign<?> line = getLine(points.get(points.size() - 1));
            if (line != null) {
                getLineList().add(line);
            }
        }
        final IsStraightDesign<?> axis = getStraightLine();
        if (axis == null) {
            error("Choisissez une droite ou un segment comme axe de symétrie.");
        } else {
            transform(Collections.singletonList(Utils.getSymmetry(axis.getStraightLine())), this.duplicate);
        }
        getLineList().clear();
        reboot();
    }
}
