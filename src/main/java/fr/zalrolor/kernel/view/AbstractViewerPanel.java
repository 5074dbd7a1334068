package fr.zalrolor.kernel.view;

import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.loader.LoadXmlFileException;

import java.awt.Dimension;
import java.io.File;

/**
 * Panneau d'aperçu d'un fichier (boîte d'ouverture, documents récents).
 */
public abstract class AbstractViewerPanel extends AbstractDocView {

    /**
     * Largeur d'un aperçu, en points.
     */
    public static final int WIDTH_WINDOW = ScreenResolution.getInstance().getInPoints(60);

    /**
     * Hauteur d'un aperçu, en points.
     */
    public static final int HEIGHT_WINDOW = ScreenResolution.getInstance().getInPoints(60);

    /**
     * Version de sérialisation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructeur : l'aperçu prend sa taille par défaut.
     *
     * @param doc le document montré au départ.
     * @param resolution la résolution en points par pouce.
     * @param clipping la zone d'affichage du document, ou <code>null</code>.
     */
    protected AbstractViewerPanel(final Document doc, final double resolution,
            final Clipping clipping) {
        super(doc, resolution, clipping);
        final Dimension size = new Dimension(WIDTH_WINDOW, HEIGHT_WINDOW);
        setPreferredSize(size);
        setSize(size);
    }

    /**
     * Charge un fichier pour l'aperçu.
     *
     * @param file le fichier.
     * @return le coefficient de zoom de l'aperçu.
     * @throws InterruptedException si le chargement est interrompu.
     * @throws LoadXmlFileException si le fichier ne peut être lu.
     */
    public abstract double view(File file) throws InterruptedException, LoadXmlFileException;
}
