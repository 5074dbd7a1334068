package fr.zalrolor.kernel.document;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.NewColorGradient;
import fr.zalrolor.kernel.data.NewColorSolid;
import fr.zalrolor.kernel.data.NewFill;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.NewTexture;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

/**
 * Le document : son format, ses calques d'éléments, ses points, son cartouche,
 * les traits et les remplissages proposés, et les étapes d'annulation et de
 * restauration.
 */
public class Document {

    /**
     * Le format.
     */
    private final DocFormat docFormat;

    /**
     * Les traits proposés.
     */
    private final NewLine newLine;

    /**
     * Les remplissages proposés.
     */
    private NewFill newFill;

    /**
     * Les calques, du dessous au dessus ; les éléments ajoutés vont dans le
     * dernier.
     */
    private List<List<AbstractElementDesign<?>>> layers;

    /**
     * Les points.
     */
    private List<Point2DDesign> listPoint;

    /**
     * Le cartouche, ou <code>null</code> s'il a été supprimé.
     */
    private Cartouche2DDesign cartouche;

    /**
     * États à rétablir par l'annulation, le plus récent en tête.
     */
    private final Deque<State> undo;

    /**
     * États à rétablir par la restauration, le plus récent en tête.
     */
    private final Deque<State> redo;

    /**
     * Constructeur d'un document sans calque.
     *
     * @param format le format.
     * @param line les traits proposés.
     * @param hatching les hachures proposées.
     */
    public Document(final DocFormat format, final NewLine line, final NewHatching hatching) {
        this.docFormat = format;
        this.newLine = line;
        this.newFill = new NewFill(hatching, new NewColorSolid(), new NewColorGradient(),
                new NewTexture());
        this.layers = new ArrayList<>();
        this.listPoint = new ArrayList<>();
        this.cartouche = createCartouche(format);
        this.undo = new ArrayDeque<>();
        this.redo = new ArrayDeque<>();
    }

    /**
     * Ajoute un calque vide, qui reçoit les éléments ajoutés ensuite.
     */
    public void createLayer() {
        this.layers.add(new ArrayList<>());
    }

    /**
     * Ajoute des éléments au dernier calque ; un élément déjà présent n'est
     * pas ajouté et l'erreur est notée.
     *
     * @param list les éléments.
     * @param errors les erreurs.
     */
    public void addList(final List<? extends AbstractElementDesign<?>> list, final ErrorList errors) {
        final List<AbstractElementDesign<?>> layer = this.layers.get(this.layers.size() - 1);
        for (final AbstractElementDesign<?> element : list) {
            if (contains(element)) {
                errors.add(AbstractTranslation.getInstance().translateStr(
                        "L\u2019\u00e9l\u00e9ment existe d\u00e9j\u00e0."), "error");
            } else {
                layer.add(element);
            }
        }
    }

    /**
     * Retire des éléments de leurs calques.
     *
     * @param list les éléments.
     */
    public void deleteList(final List<? extends AbstractElementDesign<?>> list) {
        for (final List<AbstractElementDesign<?>> layer : this.layers) {
            layer.removeAll(list);
        }
    }

    /**
     * Met un élément à la place d'un autre, dans sa couche et à son rang.
     *
     * @param old l'élément remplacé.
     * @param element le nouvel élément.
     */
    public void replace(final AbstractElementDesign<?> old, final AbstractElementDesign<?> element) {
        for (final List<AbstractElementDesign<?>> layer : this.layers) {
            final int index = layer.indexOf(old);
            if (index >= 0) {
                layer.set(index, element);
            }
        }
    }

    /**
     * Passe des éléments au-dessus des autres, à la fin de la dernière couche,
     * ou au-dessous, au début de la première.
     *
     * @param list les éléments, dans l'ordre du document.
     * @param top <code>true</code> pour les passer au-dessus.
     */
    public void moveList(final List<? extends AbstractElementDesign<?>> list, final boolean top) {
        deleteList(list);
        if (top) {
            this.layers.get(this.layers.size() - 1).addAll(list);
        } else {
            this.layers.get(0).addAll(0, list);
        }
    }

    /**
     * Ajoute des points ; un point déjà présent n'est pas ajouté et l'erreur
     * est notée.
     *
     * @param list les points.
     * @param errors les erreurs.
     */
    public void addPointList(final List<Point2DDesign> list, final ErrorList errors) {
        for (final Point2DDesign point : list) {
            if (this.listPoint.contains(point)) {
                errors.add(AbstractTranslation.getInstance().translateStr(
                        "Le point existe d\u00e9j\u00e0."), "error");
            } else {
                this.listPoint.add(point);
            }
        }
    }

    /**
     * Les éléments de tous les calques, du dessous au dessus.
     *
     * @return une nouvelle liste des éléments.
     */
    public List<AbstractElementDesign<?>> getListElement() {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        for (final List<AbstractElementDesign<?>> layer : this.layers) {
            list.addAll(layer);
        }
        return list;
    }

    /**
     * Accesseur.
     *
     * @return les points.
     */
    public List<Point2DDesign> getListPoint() {
        return this.listPoint;
    }

    /**
     * Ouvre une étape d'annulation : l'état courant est gardé et les
     * restaurations possibles sont oubliées.
     */
    public void addAction() {
        this.undo.push(new State(this));
        this.redo.clear();
    }

    /**
     * Ferme l'étape d'annulation ouverte par {@link #addAction()} ; elle est
     * oubliée si rien n'a changé.
     */
    public void endRestore() {
        if (!this.undo.isEmpty() && this.undo.peek().isSame(this)) {
            this.undo.pop();
        }
    }

    /**
     * Annule la dernière étape.
     *
     * @throws NotPossibleException s'il n'y a plus d'étape à annuler.
     */
    public void cancel() throws NotPossibleException {
        if (this.undo.isEmpty()) {
            throw new NotPossibleException("Aucune action \u00e0 annuler.");
        }
        this.redo.push(new State(this));
        this.undo.pop().restore(this);
    }

    /**
     * Rétablit la dernière étape annulée.
     *
     * @throws NotPossibleException s'il n'y a plus d'étape à rétablir.
     */
    public void restore() throws NotPossibleException {
        if (this.redo.isEmpty()) {
            throw new NotPossibleException("Aucune action \u00e0 restaurer.");
        }
        this.undo.push(new State(this));
        this.redo.pop().restore(this);
    }

    /**
     * Accesseur.
     *
     * @return le format.
     */
    public DocFormat getDocFormat() {
        return this.docFormat;
    }

    /**
     * Accesseur.
     *
     * @return les traits proposés.
     */
    public NewLine getNewLine() {
        return this.newLine;
    }

    /**
     * Le trait choisi parmi les traits proposés.
     *
     * @return le trait choisi.
     */
    public AbstractDefLine getLineSelected() {
        return this.newLine.getListLine().getLine(this.newLine.getSelectedLineName());
    }

    /**
     * Accesseur.
     *
     * @return les remplissages proposés.
     */
    public NewFill getNewFill() {
        return this.newFill;
    }

    /**
     * Modificateur.
     *
     * @param fill les remplissages proposés.
     */
    public void setNewFill(final NewFill fill) {
        this.newFill = fill;
    }

    /**
     * Accesseur.
     *
     * @return le cartouche, ou <code>null</code> s'il a été supprimé.
     */
    public Cartouche2DDesign getCartouche() {
        return this.cartouche;
    }

    /**
     * Modificateur.
     *
     * @param newCartouche le cartouche.
     */
    public void setCartouche(final Cartouche2DDesign newCartouche) {
        this.cartouche = newCartouche;
    }

    /**
     * Supprime le cartouche.
     */
    public void delCartouche() {
        this.cartouche = null;
    }

    /**
     * Accesseur.
     *
     * @return le nom du fichier.
     */
    public String getFileName() {
        return this.docFormat.getFileName();
    }

    /**
     * Modificateur.
     *
     * @param fileName le nom du fichier.
     */
    public void setFileName(final String fileName) {
        this.docFormat.setFileName(fileName);
    }

    /**
     * Accesseur.
     *
     * @return le répertoire du fichier.
     */
    public String getPath() {
        return this.docFormat.getPath();
    }

    /**
     * Modificateur.
     *
     * @param path le répertoire du fichier.
     */
    public void setPath(final String path) {
        this.docFormat.setPath(path);
    }

    /**
     * Construit le XML du document : son format, ses calques d'éléments, ses
     * points et son cartouche.
     *
     * @return le XML du document.
     * @throws ParserConfigurationException si aucun constructeur de XML n'est
     * disponible.
     */
    public org.w3c.dom.Document save() throws ParserConfigurationException {
        final org.w3c.dom.Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .newDocument();
        final Element root = xml.createElement("document");
        xml.appendChild(root);
        final Element format = xml.createElement("format");
        format.setAttribute("name", this.docFormat.getSelectedFormat().getName());
        format.setAttribute("width", Double.toString(this.docFormat.getSelectedFormat().getWidth()));
        format.setAttribute("height", Double.toString(this.docFormat.getSelectedFormat().getHeight()));
        format.setAttribute("orientation", Integer.toString(this.docFormat.getOrientation()));
        format.setAttribute("unit", this.docFormat.getUnit());
        format.setAttribute("scaleNum", Integer.toString(this.docFormat.getScaleNum()));
        format.setAttribute("scaleDen", Integer.toString(this.docFormat.getScaleDen()));
        format.setAttribute("frameActive", Boolean.toString(this.docFormat.isFrameActive()));
        format.setAttribute("frame", Integer.toString(this.docFormat.getFrame()));
        root.appendChild(format);
        for (final List<AbstractElementDesign<?>> layer : this.layers) {
            root.appendChild(saveList(xml, "layer", layer));
        }
        root.appendChild(saveList(xml, "points", this.listPoint));
        if (this.cartouche != null) {
            root.appendChild(this.cartouche.save(xml));
        }
        return xml;
    }

    /**
     * Construit le XML d'une liste d'éléments.
     *
     * @param xml le XML du document.
     * @param tag la balise de la liste.
     * @param list les éléments.
     * @return l'élément XML qui les contient.
     */
    private static Element saveList(final org.w3c.dom.Document xml, final String tag,
            final List<? extends AbstractElementDesign<?>> list) {
        final Element elt = xml.createElement(tag);
        for (final AbstractElementDesign<?> element : list) {
            elt.appendChild(element.save(xml));
        }
        return elt;
    }

    /**
     * L'élément est-il dans un calque ?
     *
     * @param element l'élément.
     * @return <code>true</code> s'il est dans un calque.
     */
    private boolean contains(final AbstractElementDesign<?> element) {
        for (final List<AbstractElementDesign<?>> layer : this.layers) {
            if (layer.contains(element)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Le cartouche d'un nouveau document.
     *
     * @param format le format du document.
     * @return le cartouche.
     */
    private static Cartouche2DDesign createCartouche(final DocFormat format) {
        return new Cartouche2DDesign(format);
    }

    /**
     * L'état du document gardé par une étape d'annulation.
     */
    private static final class State {

        /**
         * Copie des calques.
         */
        private final List<List<AbstractElementDesign<?>>> layers;

        /**
         * Copie des points.
         */
        private final List<Point2DDesign> points;

        /**
         * Le cartouche.
         */
        private final Cartouche2DDesign cartouche;

        /**
         * Garde l'état d'un document.
         *
         * @param doc le document.
         */
        State(final Document doc) {
            this.layers = new ArrayList<>();
            for (final List<AbstractElementDesign<?>> layer : doc.layers) {
                this.layers.add(new ArrayList<>(layer));
            }
            this.points = new ArrayList<>(doc.listPoint);
            this.cartouche = doc.cartouche;
        }

        /**
         * Le document est-il dans cet état ?
         *
         * @param doc le document.
         * @return <code>true</code> si rien n'a changé.
         */
        boolean isSame(final Document doc) {
            return this.layers.equals(doc.layers) && this.points.equals(doc.listPoint)
                    && this.cartouche == doc.cartouche;
        }

        /**
         * Remet le document dans cet état.
         *
         * @param doc le document.
         */
        void restore(final Document doc) {
            doc.layers = this.layers;
            doc.listPoint = this.points;
            doc.cartouche = this.cartouche;
        }
    }
}
