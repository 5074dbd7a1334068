package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.straightline.StraightLine2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line parallel to another at a distance, on the side of a point
 * clicked (on the left of the line from a popup menu). The line built becomes the line of the run.
 */
public abstract class AbstractStraightLineDistance extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance, in the document unit.
     */
    private double distance;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractStraightLineDistance(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, false, IsStraightDesign.class);
    }

    /**
     * Set the distance of the line.
     *
     * @param distance the distance, in the document unit
     */
    protected void setDistance(final double distance) {
        this.distance = distance;
    }

    /**
     * Build the parallel line at the distance.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        final StraightLine2D straight = ((IsStraightDesign<?>) getLines().get(0)).getStraightLine();
        final double side = getListPoint().size() > 1 && straight.getSignedDistance(getPoint(1)) < 0 ? -1 : 1;
        final List<AbstractElementDesign<?>> built = designs(straight.getParallel(side * toMillimetres(this.distance)));
        getLineList().clear();
        getLineList().add((AbstractLineDesign<?>) built.get(0));
        return built;
    }
}
