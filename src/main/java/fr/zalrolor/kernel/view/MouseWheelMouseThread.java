package fr.zalrolor.kernel.view;

import fr.zalrolor.utils.NeverHappendException;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

/**
 * Zoom d'une vue par la molette de la souris : chaque cran vers l'avant
 * agrandit, chaque cran vers l'arrière réduit.
 */
public class MouseWheelMouseThread implements Runnable {

    /**
     * Coefficient de zoom d'un cran de molette.
     */
    private static final double STEP = 1.25;

    /**
     * Nombre d'unités de défilement d'un cran de molette.
     */
    private static final double UNITS_BY_STEP = 3.0;

    /**
     * La vue.
     */
    private final AbstractDocView docView;

    /**
     * Unités de défilement de la molette (négatives vers l'avant).
     */
    private final int units;

    /**
     * Constructeur.
     *
     * @param view la vue.
     * @param unitsToScroll les unités de défilement de la molette.
     */
    public MouseWheelMouseThread(final AbstractDocView view, final int unitsToScroll) {
        this.docView = view;
        this.units = unitsToScroll;
    }

    /**
     * Applique le zoom dans le fil de Swing et attend qu'il soit dessiné.
     */
    @Override
    public void run() {
        final double zoom = this.docView.getDocVisuInfo().getZoomValue()
                * Math.pow(STEP, -this.units / UNITS_BY_STEP);
        try {
            SwingUtilities.invokeAndWait(() -> this.docView.updateZoom(zoom));
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (final InvocationTargetException e) {
            throw new NeverHappendException(e.getCause());
        }
    }
}
