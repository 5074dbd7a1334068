package fr.zalrolor.kernel.view;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.document.DocVisuInfo;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Suit la taille du client d'une vue : la fenêtre d'affichage garde son
 * centre et les barres de défilement sont remises à jour.
 */
public class DocClientSizeDefaultListener extends ComponentAdapter {

    /**
     * Le client a changé de taille.
     *
     * @param e l'évènement.
     */
    @Override
    public void componentResized(final ComponentEvent e) {
        final DocClient client = (DocClient) e.getComponent();
        final AbstractDocView view = client.getDocMiddle() == null ? null
                : client.getDocMiddle().getDocView();
        if (view == null) {
            return;
        }
        final DocVisuInfo docVisuInfo = view.getDocVisuInfo();
        try {
            docVisuInfo.setWindowInPoints(client.getWidth(), client.getHeight());
        } catch (final NullRectangle2DException exc) {
            // Client caché ou pas encore placé : rien à afficher.
            return;
        }
        resized(docVisuInfo);
        docVisuInfo.setScrollBarRepaint(false);
        view.initDocumentHorScrollBar();
        view.initDocumentVerScrollBar();
        docVisuInfo.setScrollBarRepaint(true);
        client.repaint();
    }

    /**
     * Ajuste l'affichage à la nouvelle taille ; rien de plus ici.
     *
     * @param docVisuInfo les informations de visualisation.
     */
    protected void resized(final DocVisuInfo docVisuInfo) {
        // La fenêtre garde son centre et son zoom.
    }
}
