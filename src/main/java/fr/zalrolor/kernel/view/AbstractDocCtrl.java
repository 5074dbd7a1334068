package fr.zalrolor.kernel.view;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.repere.Repere2DDesign;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contrôleur des documents : le document et la vue actifs, le document de
 * chaque vue, les modifications d'un document (avec ses étapes d'annulation)
 * et le dessin de ses vues.
 */
public abstract class AbstractDocCtrl {

    /**
     * La résolution de l'écran en points par pouce.
     */
    private final double resolution;

    /**
     * Le document de chaque vue.
     */
    private final Map<AbstractDocView, Document> mapView;

    /**
     * Le document actif, ou <code>null</code>.
     */
    private Document docActif;

    /**
     * La vue active, ou <code>null</code>.
     */
    private AbstractDocView viewActive;

    /**
     * Constructeur.
     *
     * @param resolutionDoc la résolution de l'écran en points par pouce.
     */
    protected AbstractDocCtrl(final double resolutionDoc) {
        this.resolution = resolutionDoc;
        this.mapView = new ConcurrentHashMap<>();
    }

    /**
     * Écrit une ligne dans la fenêtre des messages.
     *
     * @param sLog le texte.
     * @param sStyle le style du texte.
     */
    public abstract void log(String sLog, String sStyle);

    /**
     * Dit que l'opération en cours a été annulée.
     */
    public abstract void cancelMessage();

    /**
     * Annule la dernière étape du document actif.
     */
    public abstract void cancel();

    /**
     * Rétablit la dernière étape annulée du document actif.
     */
    public abstract void restore();

    /**
     * Efface par la ligne magique le morceau d'une ligne qui contient un point.
     *
     * @param magicLine la ligne.
     * @param start le point du morceau à effacer.
     * @param docView la vue.
     */
    public abstract void deleteMagic(AbstractLineDesign<?> magicLine, Point2DDesign start,
            AbstractDocView docView);

    /**
     * Ouvre une étape d'annulation du document actif.
     */
    public void addAction() {
        this.docActif.addAction();
    }

    /**
     * Ferme l'étape d'annulation du document actif.
     */
    public void endRestore() {
        this.docActif.endRestore();
    }

    /**
     * Ajoute des éléments au document actif.
     *
     * @param list les éléments.
     * @param errors les erreurs.
     * @param modif <code>true</code> pour redessiner les éléments dans les
     * vues.
     */
    public void addList(final List<? extends AbstractElementDesign<?>> list, final ErrorList errors,
            final boolean modif) {
        this.docActif.addList(list, errors);
        if (modif) {
            repaintView(this.docActif, list);
        }
    }

    /**
     * Ajoute des points au document actif et les redessine.
     *
     * @param pointList les points.
     * @param errors les erreurs.
     */
    public void addPointList(final List<Point2DDesign> pointList, final ErrorList errors) {
        this.docActif.addPointList(pointList, errors);
        for (final Point2DDesign point : pointList) {
            repaintView(this.docActif, point.getPoint());
        }
    }

    /**
     * Retire des éléments du document actif et les efface des vues.
     *
     * @param list les éléments.
     */
    public void deleteList(final List<? extends AbstractElementDesign<?>> list) {
        this.docActif.deleteList(list);
        repaintView(this.docActif, list);
    }

    /**
     * Retire du document actif les éléments sélectionnés dans la vue active.
     */
    public void deleteSelectList() {
        final SelectedLineDesignList selection = getSelectedList();
        final List<AbstractElementDesign<?>> list = selection.getListElement();
        selection.setSelected(0);
        selection.clear();
        deleteList(list);
    }

    /**
     * La sélection de la vue active.
     *
     * @return la sélection.
     */
    public SelectedLineDesignList getSelectedList() {
        return this.viewActive.getSelectedList();
    }

    /**
     * L'action en cours de la vue active.
     *
     * @return l'action, ou <code>null</code>.
     */
    @Nullable
    public AbstractAction getViewAction() {
        return this.viewActive == null ? null : this.viewActive.getCurrentAction();
    }

    /**
     * Choisit le trait des nouvelles lignes du document actif et le donne aux
     * lignes sélectionnées, en une étape d'annulation.
     *
     * @param lineDef le trait.
     */
    public void initLineDef(final AbstractDefLine lineDef) {
        if (this.docActif == null) {
            return;
        }
        this.docActif.getNewLine().setSelectedLineName(lineDef.getName());
        if (this.viewActive == null) {
            return;
        }
        final SelectedLineDesignList selection = getSelectedList();
        final List<IsSelectedDesign> styled = new ArrayList<>();
        boolean change = false;
        for (final IsSelectedDesign selected : selection) {
            if (selected instanceof AbstractLineDesign && ((AbstractLineDesign<?>) selected).getDefLine() != lineDef) {
                if (!change) {
                    addAction();
                    change = true;
                }
                final AbstractLineDesign<?> line = ((AbstractLineDesign<?>) selected).withDefLine(lineDef);
                this.docActif.replace((AbstractLineDesign<?>) selected, line);
                styled.add(line);
            } else {
                styled.add(selected);
            }
        }
        if (change) {
            endRestore();
            selection.setList(styled);
            repaintView(this.docActif);
        }
    }

    /**
     * L'unité du document actif.
     *
     * @return l'unité.
     */
    public String getUnit() {
        return this.docActif.getDocFormat().getUnit();
    }

    /**
     * Accesseur.
     *
     * @return la résolution de l'écran en points par pouce.
     */
    public double getResolution() {
        return this.resolution;
    }

    /**
     * Redessine les vues du document actif.
     */
    public void repaint() {
        if (this.docActif != null) {
            repaintView(this.docActif);
        }
    }

    /**
     * Redessine une zone des vues du document actif.
     *
     * @param clip la zone, en coordonnées du document.
     */
    public void repaint(final RectangleClip2D clip) {
        if (this.docActif != null) {
            repaintView(this.docActif, clip);
        }
    }

    /**
     * Montre ou cache le cartouche de la vue active.
     *
     * @return <code>true</code> si le cartouche est maintenant affiché.
     */
    public boolean printCartouche() {
        final boolean draw = !this.viewActive.isDrawCartouche();
        this.viewActive.setDrawCartouche(draw);
        this.viewActive.repaintClient();
        return draw;
    }

    /**
     * Montre ou cache le repère de la vue active.
     *
     * @return <code>true</code> si le repère est maintenant affiché.
     */
    public boolean printRepere() {
        final boolean draw = !this.viewActive.isDrawRepere();
        this.viewActive.setDrawRepere(draw);
        this.viewActive.repaint(this.viewActive.getRepere().getClipping());
        return draw;
    }

    /**
     * Place le repère de la vue active au centre de la feuille.
     *
     * @return le repère.
     */
    public Repere2DDesign repereCentrer() {
        final Point2D center = this.viewActive.getDocVisuInfo().getDocDef().getCenter();
        return moveRepere(center.getAbscisse(), center.getOrdonnee());
    }

    /**
     * Décale le repère de la vue active.
     *
     * @param dX le décalage en abscisse.
     * @param dY le décalage en ordonnée.
     * @return le repère.
     */
    public Repere2DDesign repereDecaler(final double dX, final double dY) {
        final Point2D center = this.viewActive.getRepere().getCenter();
        return moveRepere(center.getAbscisse() + dX, center.getOrdonnee() + dY);
    }

    /**
     * Remplace le repère de la vue active.
     *
     * @param repere le repère.
     */
    public void setRepere(final Repere2DDesign repere) {
        final RectangleClip2D old = this.viewActive.getRepere().getClipping();
        this.viewActive.setRepere(repere);
        this.viewActive.repaint(old);
        this.viewActive.repaint(repere.getClipping());
    }

    /**
     * Accesseur.
     *
     * @return le document actif, ou <code>null</code>.
     */
    @Nullable
    public Document getDocActif() {
        return this.docActif;
    }

    /**
     * Modificateur.
     *
     * @param doc le document actif.
     */
    protected void setDocActif(@Nullable final Document doc) {
        this.docActif = doc;
    }

    /**
     * Accesseur.
     *
     * @return la vue active, ou <code>null</code>.
     */
    @Nullable
    public AbstractDocView getViewActive() {
        return this.viewActive;
    }

    /**
     * Modificateur.
     *
     * @param view la vue active.
     */
    public void setViewActive(@Nullable final AbstractDocView view) {
        this.viewActive = view;
    }

    /**
     * Le document de chaque vue.
     *
     * @return la table des vues.
     */
    public Map<AbstractDocView, Document> getMapView() {
        return this.mapView;
    }

    /**
     * Les vues d'un document.
     *
     * @param doc le document.
     * @return les vues.
     */
    public List<AbstractDocView> getListView(final Document doc) {
        final List<AbstractDocView> list = new ArrayList<>();
        for (final Map.Entry<AbstractDocView, Document> entry : this.mapView.entrySet()) {
            if (entry.getValue() == doc) {
                list.add(entry.getKey());
            }
        }
        return list;
    }

    /**
     * Redessine les vues d'un document.
     *
     * @param doc le document.
     */
    protected void repaintView(final Document doc) {
        for (final AbstractDocView view : getListView(doc)) {
            view.repaint();
        }
    }

    /**
     * Redessine des éléments dans les vues d'un document.
     *
     * @param doc le document.
     * @param docEds les éléments.
     */
    protected void repaintView(final Document doc,
            final List<? extends AbstractElementDesign<?>> docEds) {
        for (final AbstractDocView view : getListView(doc)) {
            view.repaint(docEds);
        }
    }

    /**
     * Redessine les alentours d'un point dans les vues d'un document.
     *
     * @param doc le document.
     * @param point le point.
     */
    protected void repaintView(final Document doc, final Point2D point) {
        for (final AbstractDocView view : getListView(doc)) {
            view.repaint(point);
        }
    }

    /**
     * Redessine une zone du client des vues d'un document.
     *
     * @param doc le document.
     * @param drawingArea la zone, en points du client.
     */
    protected void repaintView(final Document doc, final Rectangle drawingArea) {
        for (final AbstractDocView view : getListView(doc)) {
            view.repaint(drawingArea);
        }
    }

    /**
     * Redessine une zone du document dans ses vues.
     *
     * @param doc le document.
     * @param clip la zone, en coordonnées du document.
     */
    protected void repaintView(final Document doc, final RectangleClip2D clip) {
        for (final AbstractDocView view : getListView(doc)) {
            view.repaint(clip);
        }
    }

    /**
     * Déplace le repère de la vue active et le redessine.
     *
     * @param x l'abscisse du centre.
     * @param y l'ordonnée du centre.
     * @return le repère.
     */
    private Repere2DDesign moveRepere(final double x, final double y) {
        final Repere2DDesign repere = this.viewActive.getRepere();
        final RectangleClip2D old = repere.getClipping();
        repere.setPosition(x, y);
        this.viewActive.repaint(old);
        this.viewActive.repaint(repere.getClipping());
        return repere;
    }
}
