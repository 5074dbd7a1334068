package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a straight line parallel to a line through a point.
 */
public abstract class AbstractStraightLineParallel extends AbstractBuildActionListener {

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
    protected AbstractStraightLineParallel(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2, true, IsStraightDesign.class);
    }

    /**
     * Build the parallel line through the point.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        return designs(((IsStraightDesign<?>) getLines().get(0)).getStraightLine().getParallel(getPoint(1)));
    }
}
