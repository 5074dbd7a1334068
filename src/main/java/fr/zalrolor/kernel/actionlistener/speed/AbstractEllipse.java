package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.around.Ellipse2D;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.Utils;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building an ellipse from its centre, the end of its first axis and a point giving
 * the second.
 */
public abstract class AbstractEllipse extends AbstractBuildActionListener {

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
    protected AbstractEllipse(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 3);
    }

    /**
     * Build the ellipse: its second semi-axis is the distance of the point to the first axis.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final StraightLine2D axis = line(getPoint(0), getPoint(1));
        final double second = axis.distance(getPoint(2));
        if (second <= Utils.EPSILON) {
            throw new NotPossibleException("L\u2019ellipse est plate.");
        }
        return designs(new Ellipse2D(getPoint(0), getPoint(0).distance(getPoint(1)), second, axis.getAngle()));
    }
}
