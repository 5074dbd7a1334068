package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line through two points.
 */
public abstract class AbstractStraightLineTwoPoints extends AbstractBuildActionListener {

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
    protected AbstractStraightLineTwoPoints(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2);
    }

    /**
     * Build the straight line through the two points.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        return designs(line(getPoint(0), getPoint(1)));
    }
}
