package fr.zalrolor.kernel.actionlistener.speed;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a segment tangent to two circles, between its contact points.
 */
public abstract class AbstractSegmentTangent extends AbstractStraightLineTangentCircles {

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
    protected AbstractSegmentTangent(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Build the tangent segment.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        return designs(getTangent());
    }
}
