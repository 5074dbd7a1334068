package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action hatching the selected closed lines with the current fill. The work runs on a thread
 * of the concrete action, which is told of its progress.
 */
public abstract class AbstractHatchingAction extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The thread showing the progress of the work; none is started yet, so waiting for it ends at
     * once.
     */
    private final transient Thread waitThread = new Thread();

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractHatchingAction(final JFrame frame, final AbstractDocCtrl docCtrl) {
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
     * Nothing follows the mouse.
     */
    @Override
    public void moveTreat() {
        // Nothing to follow.
    }

    /**
     * Stop the work.
     */
    public abstract void abort();

    /**
     * The work is over.
     */
    public abstract void endWork();

    /**
     * The work went on.
     *
     * @param value the progress
     */
    public abstract void progressWork(double value);

    /**
     * The work went on by one step.
     */
    public abstract void step();

    /**
     * Return the thread showing the progress of the work.
     *
     * @return the thread
     */
    protected Thread getWaitThread() {
        return this.waitThread;
    }

    /**
     * Hatch the selected closed lines.
     */
    protected void treatBase() {
        // Minimal for now: the hatching comes later.
    }
}
