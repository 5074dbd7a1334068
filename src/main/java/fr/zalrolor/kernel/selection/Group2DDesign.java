package fr.zalrolor.kernel.selection;

import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.ElementDesignList;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Un groupe d'éléments : il se choisit, se dessine, se déplace et s'enregistre
 * comme un seul élément, jusqu'à ce qu'on le dégroupe.
 */
public class Group2DDesign extends AbstractElementDesign<ElementDesignList> {

    /**
     * Constructeur.
     *
     * @param elements les éléments du groupe.
     */
    public Group2DDesign(final List<? extends AbstractElementDesign<?>> elements) {
        super(new ElementDesignList());
        getObj().addAll(elements);
    }

    /**
     * La zone des éléments du groupe.
     *
     * @return la zone, ou <code>null</code> si un élément n'en a pas.
     */
    @Override
    public RectangleClip2D getClipping() {
        RectangleClip2D union = null;
        for (final AbstractElementDesign<?> element : getObj()) {
            final RectangleClip2D clip = element.getClipping();
            if (clip == null) {
                return null;
            }
            union = union == null ? clip : union.getUnion(clip);
        }
        return union;
    }

    /**
     * Dessine les éléments du groupe dans l'état du groupe.
     */
    @Override
    public void draw(final Graphics2D g, final int state, final Color color, final RectangleClip2D clip,
            final AbstractDefLine line, final DocVisuInfo info, final boolean handles, final boolean ghost) {
        for (final AbstractElementDesign<?> element : getObj()) {
            element.draw(g, state, color, clip, line, info, handles, ghost);
        }
    }

    /**
     * Écrit le groupe : la balise <code>group</code> et ses éléments.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = xml.createElement("group");
        for (final AbstractElementDesign<?> element : getObj()) {
            elt.appendChild(element.save(xml));
        }
        return elt;
    }

    /**
     * Relit un groupe écrit par {@link #save(Document)}.
     *
     * @param elt la balise du groupe.
     * @return le groupe.
     * @throws LoadXmlFileException si un élément est mal écrit.
     */
    public static Group2DDesign load(final Element elt) throws LoadXmlFileException {
        return new Group2DDesign(LoaderXmlFile.loadElements(elt));
    }

    /**
     * Le groupe déplacé.
     */
    @Override
    public Group2DDesign translation(final double dX, final double dY) {
        final ElementDesignList moved = new ElementDesignList();
        for (final AbstractElementDesign<?> element : getObj()) {
            moved.add(element.translation(dX, dY));
        }
        return new Group2DDesign(moved);
    }

    /** {@inheritDoc} */
    @Override
    public Group2DDesign transform(final AffineTransform at) {
        final ElementDesignList moved = new ElementDesignList();
        for (final AbstractElementDesign<?> element : getObj()) {
            final AbstractElementDesign<?> copy = element.transform(at);
            if (copy == null) {
                return null;
            }
            moved.add(copy);
        }
        return new Group2DDesign(moved);
    }
}
