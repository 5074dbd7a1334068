package fr.zalrolor.action.speed;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.speed.AbstractStraightLineVertical;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 *
 * This class build the vertical straight line of the light form.
 *
 */
public final class StraightLineVerticalActionListener
        extends AbstractStraightLineVertical {

    /**
     * serialVersionUID long .
     */
    private static final long serialVersionUID = 1L;

    /**
     * This constructor initializes parent and action controler.
     *
     * @param frame the reference on parent
     * @param ctrl the reference on action controller
     */
    public StraightLineVerticalActionListener(final JFrame frame, final DocCtrl ctrl) {
        // Only passes the frame and controller on; this class holds no state of its own.
        super(frame, ctrl);
    }

    /**
     * Left empty: none of the given closed or extremity lines is drawn by this action.
     */
    public void draw(final CloseLineList<AbstractCloseLine<?>> listLine, 
            final List<AbstractExtremityLine<?>> listDesign) {
        
    }
 
    /**
     * Nothing is painted for this action.
     *
     * @param graph2D the graphic entity
     * @param v the reference on document view
     * @param clip the rectangle clip of the graphic
     */
    public void draw(final Graphics2D graph2D, final AbstractDocView v,
                     final RectangleClip2D clip) {
        
    }

    /**
     * finish is correct.
     */
    public void finish() {
        
    }

    /**
     * move to this action.
     */
    public void moveTreat() {
        
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // A new empty selection on each call, so no two callers share one instance.
        return new SelectedLineDesignList();
    }

    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // Fresh empty list per call, never null; unlike its siblings this one is not marked
        // nullable.
        return new ArrayList<IsGraphicDesign<?>>();
    }
}
