package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.actions.AbstractInformation;
import fr.zalrolor.kernel.clicked.ScriptListener;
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
 * This class respond to the information action.
 */
public final class InformationActionListener extends AbstractInformation {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The document controller.
     */
    public InformationActionListener(final JFrame frame, final DocCtrl docCtrl) {
        // Both draw methods and setScriptListener are empty, so any script passed in is ignored.
        super(frame, docCtrl);
    }

    /**
     * Draw designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractInformation#draw(fr.zalrolor.list.CloseLineList,
     *      java.util.List)
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
    }

    /**
     * Draw over designs.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractInformation#draw(java.awt.Graphics2D,
     * fr.zalrolor.kernel.view.AbstractDocView, fr.zalrolor.obj.RectangleClip2D)
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView docView,
            final RectangleClip2D rectangleClip2D) {

    }

    /**
     * set the current script listener.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractInformation#setScriptListener(fr.zalrolor.kernel.clicked.ScriptListener)
     */
    @Override
    public void setScriptListener(final ScriptListener script) {
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // A new empty list is returned on each call.
        return new SelectedLineDesignList();
    }

    /**
     * Get the list of design to treat.
     * @see fr.zalrolor.kernel.actionlistener.DrawableActionListener#getListObjTreat()
     */
    @Override
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // A new empty list is returned on each call.
        return new ArrayList<IsGraphicDesign<?>>();
    }

}
