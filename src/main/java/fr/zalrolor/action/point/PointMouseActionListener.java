/*
 * Mouse point listener that adapts AbstractPointMouse to this program's types without adding
 * behaviour. configuration, init, treat and reboot are inherited, the drawing, move and finish
 * overrides are empty, and the list hooks return new empty lists.
 */
package fr.zalrolor.action.point;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.point.AbstractPointMouse;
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
 * Select a coordinate point with a mouse.
 */
public final class PointMouseActionListener extends AbstractPointMouse {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new Point mouse action listener.
     *
     * @param frame   the JFrame
     * @param docCtrl the controller
     */
    public PointMouseActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> listLines,
                     final List<AbstractExtremityLine<?>> listExtremityLines) {
    }

    /**
     * Draws nothing on the Graphics2D for this action.
     */
    @Override
    public void draw(final Graphics2D g2d, final AbstractDocView absDocView,
                     final RectangleClip2D screen) {
    }

    @Override
    public void finish() {
    }

    /**
     * Left empty, so pointer movement triggers no extra work from this class.
     */
    @Override
    public void moveTreat() {
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // This override is not annotated nullable, and each call does return a new empty
        // selection.
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        // Each call returns a new empty ArrayList, even though the method is annotated nullable.
        return new ArrayList<>();
    }
}
