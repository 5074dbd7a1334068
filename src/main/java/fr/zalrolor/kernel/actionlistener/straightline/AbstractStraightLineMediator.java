package fr.zalrolor.kernel.actionlistener.straightline;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building the mediator of two points, or of the ends of a segment from a popup menu.
 */
public abstract class AbstractStraightLineMediator extends AbstractBuildActionListener {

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
    protected AbstractStraightLineMediator(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 2);
    }

    /**
     * Build the straight line orthogonal to the two points through their middle.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() throws NotPossibleException {
        final List<IsGraphicDesign<?>> lines = getLines();
        Point2D first = null;
        Point2D second = null;
        if (lines.isEmpty()) {
            first = getPoint(0);
            second = getPoint(1);
        } else if (lines.get(0).getObj() instanceof AbstractExtremityLine) {
            first = ((AbstractExtremityLine<?>) lines.get(0).getObj()).getFirstPoint();
            second = ((AbstractExtremityLine<?>) lines.get(0).getObj()).getSecondPoint();
        } else {
            throw new NotPossibleException("La m\u00e9diatrice demande un segment.");
        }
        return designs(line(first, second).getOrthogonal(new Point2D((first.getAbscisse() + second.getAbscisse()) / 2,
                (first.getOrdonnee() + second.getOrdonnee()) / 2)));
    }
}
