package fr.zalrolor.kernel.actionlistener.dimension;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JFrame;

/**
 * The base of the actions changing one setting of the selected straight dimensions: they act at
 * once, in one undo step, on each {@link DimensionStraight2DDesign} of the selection.
 */
abstract class AbstractDimStraightChange extends DrawableActionListener {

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
    AbstractDimStraightChange(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Nothing is built while the action runs.
     *
     * @param closeLineList the closed lines to fill
     * @param extremityLineList the lines with two ends to fill
     */
    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
        // Nothing to give.
    }

    /**
     * Nothing is drawn over the document.
     *
     * @param graphics2D the graphics of the view
     * @param docView the view
     * @param rectangleClip2D the part drawn
     */
    @Override
    public void draw(final Graphics2D graphics2D, final AbstractDocView docView,
            final RectangleClip2D rectangleClip2D) {
        // Nothing to draw.
    }

    /**
     * Initialise the action: it acts at once.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * Nothing follows the mouse.
     */
    @Override
    public void moveTreat() {
        // Nothing to follow.
    }

    /**
     * The view is left to the running action: these actions act at once on the selection.
     */
    @Override
    public void configuration() {
        // The running action goes on.
    }

    /**
     * Change each selected dimension, in one undo step.
     */
    @Override
    public void treat() {
        cancelled();
        for (final IsSelectedDesign design : getSelectedTreat()) {
            if (design instanceof DimensionStraight2DDesign) {
                process((DimensionStraight2DDesign) design);
            }
        }
        cancelledEnd();
        getDocCtrl().repaint();
    }

    /**
     * Change the setting of a dimension.
     *
     * @param design the dimension
     */
    abstract void process(DimensionStraight2DDesign design);
}
