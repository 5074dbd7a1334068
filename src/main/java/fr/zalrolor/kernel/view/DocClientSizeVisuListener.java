package fr.zalrolor.kernel.view;

import fr.zalrolor.kernel.document.DocVisuInfo;

/**
 * Suit la taille du client de la visualisation : la feuille y est toujours
 * affichée en pleine page.
 */
public class DocClientSizeVisuListener extends DocClientSizeDefaultListener {

    /**
     * La feuille remplit la fenêtre.
     *
     * @param docVisuInfo les informations de visualisation.
     */
    @Override
    protected void resized(final DocVisuInfo docVisuInfo) {
        docVisuInfo.fullScreen();
    }
}
