package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action copying the selection along a polar grid.
 */
public abstract class AbstractReseauPolaire extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The number of arcs.
     */
    private int nbrArcs;

    /**
     * The number of rays.
     */
    private int nbrRays;

    /**
     * The angle of the first ray.
     */
    private double angleStart;

    /**
     * The angle between two rays.
     */
    private double angleStep;

    /**
     * The radius between two arcs, in millimetres.
     */
    private double radiusStep;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractReseauPolaire(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the number of copies.
     *
     * @param nbrArcs the number of arcs
     * @param nbrRays the number of rays
     */
    protected void setNbrElements(final int nbrArcs, final int nbrRays) {
        this.nbrArcs = nbrArcs;
        this.nbrRays = nbrRays;
    }

    /**
     * Set the steps of the grid.
     *
     * @param angleStart the angle of the first ray
     * @param angleStep the angle between two rays
     * @param radiusStep the radius between two arcs, in millimetres
     */
    protected void setValue(final double angleStart, final double angleStep, final double radiusStep) {
        this.angleStart = angleStart;
        this.angleStep = angleStep;
        this.radiusStep = radiusStep;
    }

    /**
     * Copy the selection along the grid set.
     */
    @Override
    public void treat() {
        // Minimal for now: the change of the selection comes later.
    }
}
