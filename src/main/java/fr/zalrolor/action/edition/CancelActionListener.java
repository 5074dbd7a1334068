/*
 * Cancel menu action listener built on AbstractCancel that does its work at initialisation: init
 * runs the inherited setup and then calls treat straight away. The drawing, move, configuration,
 * finish and reboot hooks are all empty, and the two list hooks return new empty lists, so no
 * selected line or other graphic object is handed to the treatment.
 */
package fr.zalrolor.action.edition;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.edition.AbstractCancel;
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
 * The controller of cancel action button menu.
 */
public final class CancelActionListener extends AbstractCancel {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new Cancel action listener.
     *
     * @param frame   the frame
     * @param docCtrl the doc ctrl
     */
    public CancelActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    public void configuration() {
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> listLines,
                     final List<AbstractExtremityLine<?>> listExtremityLines) {
    }

    @Override
    public void draw(final Graphics2D g2d, final AbstractDocView absDocView,
                     final RectangleClip2D screen) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void init() {
        // The inherited init runs first so that whatever it prepares is in place before treat is
        // called on the next line.
        super.init();
        treat();
    }

    @Override
    public void moveTreat() {
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // Each call builds a new empty selection, so no selected line is carried into the
        // treatment.
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<>();
    }

    @Override
    protected void reboot() {
    }
}
