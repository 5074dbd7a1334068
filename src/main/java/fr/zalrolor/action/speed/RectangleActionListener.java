package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.speed.AbstractRectangle;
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
 * This class build the rectangle of the light form.
 *
 */
public class RectangleActionListener
        extends AbstractRectangle {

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
    public RectangleActionListener(final JFrame frame, final DocCtrl ctrl) {
        // Only passes the frame and controller on; this class holds no state of its own.
        super(frame, ctrl);
    }

    /**
     * Left empty: neither the closed lines nor the extremity lines given here are drawn.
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

    public void finish() {
        
    }

    public void moveTreat() {
        
    }

    @Override
    protected @Nullable SelectedLineDesignList getListObjSelectedTreat() {
        // Returns a new empty list on each call and never null, whatever the annotation allows.
        return new SelectedLineDesignList();
    }

    /**
     * return list of objects graphics.
     *
     * @return list
     */
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        // Also a fresh empty list per call, so changes a caller makes are never seen again.
        return new ArrayList<IsGraphicDesign<?>>();
    }
}
