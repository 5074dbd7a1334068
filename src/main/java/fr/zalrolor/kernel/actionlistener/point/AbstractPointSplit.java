package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building the points splitting the interval between two points in equal parts.
 */
public abstract class AbstractPointSplit extends AbstractBuildActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The number of parts.
     */
    private int number;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractPointSplit(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, false);
    }

    /**
     * Set the number of parts.
     *
     * @param number the number of parts
     */
    protected void setValue(final int number) {
        this.number = number;
    }

    /**
     * Build the points between the parts; none for less than two parts.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        final Point2D first = getPoint(0);
        final double dX = (getPoint(1).getAbscisse() - first.getAbscisse()) / this.number;
        final double dY = (getPoint(1).getOrdonnee() - first.getOrdonnee()) / this.number;
        final Object[] points = new Object[Math.max(0, this.number - 1)];
        for (int i = 0; i < points.length; i++) {
            points[i] = first.translation((i + 1) * dX, (i + 1) * dY);
        }
        return designs(points);
    }
}
