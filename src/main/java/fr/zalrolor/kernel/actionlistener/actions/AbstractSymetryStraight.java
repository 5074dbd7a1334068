package fr.zalrolor.kernel.actionlistener.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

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
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractSymetryStraight(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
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
     * Build the symmetry of the selection about the straight line or segment clicked.
     */
    @Override
    public void treat() {
        final Point2D point = getLastPoint();
        getLineList().clear();
        if (point != null) {
            final AbstractLineDesign<?> line = getLine(point);
            if (line != null) {
                getLineList().add(line);
            }
        }
        final IsStraightDesign<?> axis = getStraightLine();
        if (axis == null) {
            error("Choisissez une droite ou un segment comme axe de symétrie.");
        } else {
            transform(Utils.getSymmetry(axis.getStraightLine()));
        }
        getLineList().clear();
        reboot();
    }
}
