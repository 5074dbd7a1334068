package fr.zalrolor.kernel.clipping;

import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.obj.RectangleClip2D;

/**
 * Zone d'affichage d'un document : la feuille et tout ce qui est dessiné,
 * même hors de la feuille. Les barres de défilement des vues la couvrent.
 */
public class Clipping {

    /**
     * La feuille.
     */
    private final RectangleClip2D sheet;

    /**
     * La feuille et les éléments du document.
     */
    private RectangleClip2D area;

    /**
     * Constructeur.
     *
     * @param doc le document.
     * @param rectangle la feuille, en coordonnées du document.
     */
    public Clipping(final Document doc, final RectangleClip2D rectangle) {
        this.sheet = rectangle;
        update(doc);
    }

    /**
     * Recalcule la zone d'après les éléments du document.
     *
     * @param doc le document.
     */
    public void update(final Document doc) {
        RectangleClip2D newArea = this.sheet;
        for (final AbstractElementDesign<?> element : doc.getListElement()) {
            final RectangleClip2D clip = element.getClipping();
            if (clip != null) {
                newArea = newArea.getUnion(clip);
            }
        }
        this.area = newArea;
    }

    /**
     * Accesseur.
     *
     * @return la zone couverte par la feuille et les éléments.
     */
    public RectangleClip2D getArea() {
        return this.area;
    }
}
