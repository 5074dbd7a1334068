/*
 * Middle point listener that adapts AbstractPointMiddle to this program's list and view types. It
 * does not override configuration, init, treat or reboot, so the inherited versions run the
 * action. Its draw, move and finish overrides are empty, and its two list hooks return new empty
 * lists.
 */
package fr.zalrolor.action.point;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.point.AbstractPointMiddle;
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
 * Selects a coordinate point in the middle between two points.
 */
public final class PointMiddleActionListener extends AbstractPointMiddle {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new Point middle action listener.
     *
     * @param frame   the JFrame
     * @param docCtrl the controller
     */
    public PointMiddleActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> listLines,
                     final List<AbstractExtremityLine<?>> listExtremityLines) {
    }

    /**
     * Paints nothing in the view for this action, whatever screen clip is given.
     */
    @Override
    public void draw(final Graphics2D g2d, final AbstractDocView absDocView,
                     final RectangleClip2D screen) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void moveTreat() {
    }

    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // Nullable by declaration, but each call returns a new empty selection rather than null.
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        // Each call returns a fresh empty list, so no graphic object is passed on.
        return new ArrayList<>();
    }
}
