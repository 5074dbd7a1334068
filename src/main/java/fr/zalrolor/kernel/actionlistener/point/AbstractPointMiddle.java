package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building the middle of two points.
 */
public abstract class AbstractPointMiddle extends AbstractBuildActionListener {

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
    protected AbstractPointMiddle(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2);
    }

    /**
     * Build the middle of the two points.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        return designs(new Point2D((getPoint(0).getAbscisse() + getPoint(1).getAbscisse()) / 2,
                (getPoint(0).getOrdonnee() + getPoint(1).getOrdonnee()) / 2));
    }
}
