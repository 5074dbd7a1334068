package fr.zalrolor.action.document;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.document.AbstractOrderDown;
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
 * The action <b>"order down"</b>.
 */
public class OrderDownActionListener extends AbstractOrderDown {

    /**
     * Constant of serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The constructor to construct an OrderDownActionListener.
     * 
     * @param frame The MainWindow class.
     * @param docCtrl the controler of the docview
     */
    public OrderDownActionListener(final JFrame frame, final DocCtrl docCtrl) {
        // Frame and controller go unchanged to AbstractOrderDown.
        super(frame, docCtrl);
    }

    // {@inheritDoc}.
    public void configuration() {

    }

    /**
     * The method to add the specific parameters of drawing.
     * 
     * @param listClose the list of close objects in a area
     * @param listExtremity the list of extremity of line objects in a area
     */
    public void draw(final CloseLineList<AbstractCloseLine<?>> listClose, final List<AbstractExtremityLine<?>> listExtremity) {

    }

    // {@inheritDoc}.
    public void draw(final Graphics2D g2d, final AbstractDocView view, final RectangleClip2D viewPort) {

    }

    // {@inheritDoc}.
    public void finish() {

    }

    /**
     * The method to add the specific parameters of drawing during move.
     */
    public void moveTreat() {

    }

    // {@inheritDoc}.
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // This is always a new, empty list: this subclass adds no selected objects of its own to
        // the treatment.
        return new SelectedLineDesignList();
    }
    
    
    // {@inheritDoc}.
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // This is always a new, empty list: this subclass adds no objects of its own to the
        // treatment.
        return new ArrayList<IsGraphicDesign<?>>();
    }

    // {@inheritDoc}.
    protected void reboot() {
        //nothing
    }
}
