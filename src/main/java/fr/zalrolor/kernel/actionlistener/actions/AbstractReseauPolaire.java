package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.Utils;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action copying the selection along a polar grid.
 */
public abstract class AbstractReseauPolaire extends AbstractTransformation {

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
     * @param radiusStep the radius between two arcs, in the document unit
     */
    protected void setValue(final double angleStart, final double angleStep, final double radiusStep) {
        this.angleStart = angleStart;
        this.angleStep = angleStep;
        this.radiusStep = toMillimetres(radiusStep);
    }

    /**
     * Copy the selection along the polar grid set around the centre of the mark of the view: one
     * copy on each ray (by the angle step from the start angle) and each arc (by the radius step
     * away from the centre); counts under one are refused.
     */
    @Override
    public void treat() {
        final AbstractDocView view = getDocView();
        if (view == null) {
            return;
        }
        if (this.nbrArcs < 1 || this.nbrRays < 1) {
            error("Le nombre d’éléments doit être d’au moins 1.");
            return;
        }
        final Point2D center = view.getRepere().getCenter();
        final RectangleClip2D clip = getSelectedTreat().getClipping();
        final double distance = clip == null ? 0.0 : clip.getCenter().distance(center);
        final double ux = distance == 0.0 ? 1.0 : (clip.getCenter().getAbscisse() - center.getAbscisse()) / distance;
        final double uy = distance == 0.0 ? 0.0 : (clip.getCenter().getOrdonnee() - center.getOrdonnee()) / distance;
        final List<AffineTransform> transforms = new ArrayList<>();
        for (int i = 0; i < this.nbrArcs; i++) {
            for (int j = 0; j < this.nbrRays; j++) {
                final AffineTransform at = Utils.getRotation(center, this.angleStart + j * this.angleStep);
                at.translate(i * this.radiusStep * ux, i * this.radiusStep * uy);
                if (!at.isIdentity()) {
                    transforms.add(at);
                }
            }
        }
        transform(transforms, true);
    }
}
