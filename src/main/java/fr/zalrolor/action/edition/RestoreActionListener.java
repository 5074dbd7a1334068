/*
 * Restore menu action listener built on AbstractRestore that acts at initialisation: init runs the
 * inherited setup and then calls treat at once. The drawing, move, configuration, finish and
 * reboot hooks are all empty, and both list hooks return new empty lists, so no selected or other
 * graphic object is handed to the treatment.
 */
package fr.zalrolor.action.edition;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.edition.AbstractRestore;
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
 * The controller of restore action menu.
 */
public final class RestoreActionListener extends AbstractRestore {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new Restore action listener.
     *
     * @param frame   the JFrame
     * @param docCtrl the controller
     */
    public RestoreActionListener(final JFrame frame, final DocCtrl docCtrl) {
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
        // Runs before treat so the inherited setup is complete when the restore is carried out.
        super.init();
        treat();
    }

    @Override
    public void moveTreat() {
    }

    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // Declared nullable but never null here: each call builds a new empty selection.
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        // The same holds for the object list: each call returns a new empty ArrayList.
        return new ArrayList<>();
    }

    @Override
    protected void reboot() {
    }
}
