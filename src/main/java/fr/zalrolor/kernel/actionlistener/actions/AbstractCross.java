package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a cross centred on a point.
 */
public abstract class AbstractCross extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The width of the cross, in millimetres.
     */
    private double width;

    /**
     * The height of the cross, in millimetres.
     */
    private double height;

    /**
     * The line the cross is drawn with.
     */
    private AbstractDefLine definitionLine;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractCross(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the width of the cross, in millimetres.
     *
     * @param width the width, in millimetres
     */
    protected void setWidth(final double width) {
        this.width = width;
    }

    /**
     * Set the height of the cross, in millimetres.
     *
     * @param height the height, in millimetres
     */
    protected void setHeight(final double height) {
        this.height = height;
    }

    /**
     * Set the line the cross is drawn with.
     *
     * @param definitionLine the line definition
     */
    protected void setDefinitionLine(final AbstractDefLine definitionLine) {
        this.definitionLine = definitionLine;
    }

    /**
     * The action waits for the centre.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Build a cross centred on a point.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
