package fr.zalrolor.action.speed;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.speed.AbstractStraightLineTangent;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.tools.SelectionToKeepActionListener;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 *
 * This class draw the straight line tangent to a line.
 *
 */
public final class StraightLineTangentActionListener
        extends AbstractStraightLineTangent {
    /**
     * serialVersionUID long .
     */
    private static final long serialVersionUID = 1L;
    /**
     * The reference on the selection to keep action listener.
     */
    private final SelectionToKeepActionListener actionKeep;

    /**
     * This constructor initializes parent and action controler.
     *
     * @param frame the reference on parent
     * @param ctrl the reference on action controller
     */
    public StraightLineTangentActionListener(final JFrame frame, final DocCtrl ctrl) {
        super(frame, ctrl);
        // Must follow the super call, since Java allows no instance call before it; one keep
        // listener, sharing this action's frame and controller, serves for the object's whole
        // life.
        this.actionKeep = new SelectionToKeepActionListener(getFrame(), ctrl);
    }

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
        // Finishing this action also finishes the keep listener started in keep().
        this.actionKeep.finish();
    }

    /**
     * move to this action.
     */
    public void moveTreat() {
        
    }

    /**
     * the treatment.
     */
    @Override
    public void treat() {
        // The parent treatment runs first, so keep() reads the line list as it stands afterwards.
        super.treat();
        keep();
    }

    @Override
    protected @Nullable SelectedLineDesignList getListObjSelectedTreat() {
        // New empty selection on each call, never null.
        return new SelectedLineDesignList();
    }

    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        // Fresh empty list per call.
        return new ArrayList<IsGraphicDesign<?>>();
    }

    /**
     * keep the built tangent lines.
     */
    private void keep() {
        final List lineList;
        // The keep listener is started before it receives the lines, and gets the same list object
        // getLineList returned.
        lineList = this.getLineList();
        this.actionKeep.start();
        this.actionKeep.initList(lineList);
    }
}
