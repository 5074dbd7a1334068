package fr.zalrolor.kernel.view;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.actionlistener.AbstractActionListener;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.repere.Repere2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Vue d'un document : un panneau dont le milieu ({@link DocMiddle}) porte le
 * client où le document est dessiné. La vue garde ses informations de
 * visualisation, l'action en cours, l'action de sélection toujours présente
 * et la sélection, son repère et ce qu'elle affiche (points, repère,
 * cartouche).
 */
public abstract class AbstractDocView extends JPanel {

    /**
     * Version de sérialisation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Couleur de l'ombre et du bord de la feuille.
     */
    private static final Color SHEET_BORDER = new Color(64, 64, 64);

    /**
     * Couleur des lignes de l'action en cours.
     */
    private static final Color ACTION_COLOR = new Color(0, 0, 255);

    /**
     * Tracé des lignes de l'action en cours.
     */
    private static final BasicStroke ACTION_STROKE = new BasicStroke(1f, BasicStroke.CAP_BUTT,
            BasicStroke.JOIN_MITER, 10f, new float[] {4f, 4f}, 0f);

    /**
     * Longueur relative minimum d'un morceau laissé par la ligne magique.
     */
    private static final double MAGIC_EPSILON = 1e-9;

    /**
     * Distance de sélection au bouton droit, en points.
     */
    private static final int PICK = 4;

    /**
     * Décalage de l'ombre de la feuille, en points.
     */
    private static final int SHADOW = 4;

    /**
     * Le document.
     */
    private transient Document doc;

    /**
     * La résolution en points par pouce.
     */
    private final double resolution;

    /**
     * Les informations de visualisation.
     */
    private transient DocVisuInfo docVisuInfo;

    /**
     * La zone d'affichage du document, ou <code>null</code>.
     */
    private transient Clipping clipping;

    /**
     * Le milieu de la vue.
     */
    private DocMiddle docMiddle;

    /**
     * L'action en cours, ou <code>null</code>.
     */
    private transient AbstractAction currentAction;

    /**
     * L'action de sélection, toujours présente.
     */
    private final transient AbstractAction selected;

    /**
     * La sélection.
     */
    private final transient SelectedLineDesignList selectedList;

    /**
     * Le repère.
     */
    private transient Repere2DDesign repere;

    /**
     * Affichage des points.
     */
    private boolean drawPoints = true;

    /**
     * Affichage du repère.
     */
    private boolean drawRepere = true;

    /**
     * Affichage du cartouche.
     */
    private boolean drawCartouche;

    /**
     * Constructeur : le document est montré au zoom 1, la feuille centrée, et
     * le cartouche affiché si son format le demande.
     *
     * @param document le document.
     * @param resolutionDoc la résolution en points par pouce.
     * @param clippingDoc la zone d'affichage du document, ou <code>null</code>.
     */
    protected AbstractDocView(final Document document, final double resolutionDoc,
            final Clipping clippingDoc) {
        super();
        this.resolution = resolutionDoc;
        this.clipping = clippingDoc;
        this.selected = new SelectionAction();
        this.selectedList = new SelectedLineDesignList();
        this.repere = new Repere2DDesign(0.0, 0.0);
        setDoc(document);
    }

    /**
     * Dessine le document dans le client.
     *
     * @param g2d le graphique du client.
     */
    protected void drawView(final Graphics2D g2d) {
        final Rectangle bounds = g2d.getClipBounds() != null ? g2d.getClipBounds()
                : new Rectangle(this.docMiddle.getDocClient().getSize());
        final RectangleClip2D clip = this.docVisuInfo.getRecClip2D(0, bounds);
        if (clip == null) {
            return;
        }
        drawSheet(g2d, true);
        drawDocument(g2d, clip);
        if (this.drawPoints) {
            for (final Point2DDesign point : this.doc.getListPoint()) {
                point.draw(g2d, this, clip);
            }
        }
        if (this.drawRepere) {
            this.repere.draw(g2d, this, clip);
        }
        drawAction(g2d, clip);
    }

    /**
     * Dessine la feuille et le document, sans les marques de l'écran (points,
     * repère, action), avec d'autres informations de visualisation : export,
     * impression.
     *
     * @param g2d le graphique.
     * @param visuInfo les informations de visualisation.
     */
    public void imagView(final Graphics2D g2d, final DocVisuInfo visuInfo) {
        final DocVisuInfo screenInfo = this.docVisuInfo;
        this.docVisuInfo = visuInfo;
        try {
            final Rectangle bounds = g2d.getClipBounds();
            final RectangleClip2D clip = bounds == null ? visuInfo.getDocDef()
                    : visuInfo.getRecClip2D(0, bounds);
            if (clip != null) {
                drawSheet(g2d, false);
                drawDocument(g2d, clip);
            }
        } finally {
            this.docVisuInfo = screenInfo;
        }
    }

    /**
     * Texte de l'action en cours.
     *
     * @param text le texte.
     */
    public abstract void printAction(String text);

    /**
     * Applique un nouveau coefficient de zoom.
     *
     * @param zoom le coefficient de zoom.
     */
    public abstract void updateZoom(double zoom);

    /**
     * Termine l'action en cours et vide la sélection.
     */
    public void reset() {
        final AbstractAction action = this.currentAction;
        if (action != null) {
            action.delete();
            this.currentAction = null;
        }
        clearSelection();
        repaint();
    }

    /**
     * Met à jour la barre de défilement horizontale.
     */
    public void initDocumentHorScrollBar() {
        this.docVisuInfo.initHorScrollBar(this.docMiddle.getHorScrollBar(),
                this.clipping == null ? null : this.clipping.getArea());
    }

    /**
     * Met à jour la barre de défilement verticale.
     */
    public void initDocumentVerScrollBar() {
        this.docVisuInfo.initVerScrollBar(this.docMiddle.getVerScrollBar(),
                this.clipping == null ? null : this.clipping.getArea());
    }

    /**
     * Redessine le client.
     */
    public void repaintClient() {
        this.docMiddle.getDocClient().repaint();
    }

    /**
     * Redessine une zone du client.
     *
     * @param drawingArea la zone, en points du client.
     */
    @Override
    public void repaint(final Rectangle drawingArea) {
        this.docMiddle.getDocClient().repaint(drawingArea);
    }

    /**
     * Redessine une zone du document.
     *
     * @param clip la zone, en coordonnées du document.
     */
    public void repaint(final RectangleClip2D clip) {
        if (clip == null) {
            repaintClient();
            return;
        }
        final Shape shape = this.docVisuInfo.getTransform().createTransformedShape(
                new Rectangle2D.Double(clip.getLeft(), clip.getBottom(), clip.getWidth(),
                        clip.getHeight()));
        final Rectangle area = shape.getBounds();
        // Marge pour l'épaisseur des traits et les marques des points.
        area.grow(SHADOW * 2, SHADOW * 2);
        repaint(area);
    }

    /**
     * Redessine les alentours d'un point du document.
     *
     * @param point le point.
     */
    public void repaint(final Point2D point) {
        final java.awt.geom.Point2D screen = this.docVisuInfo.getPoint(point);
        final Rectangle area = new Rectangle((int) screen.getX(), (int) screen.getY(), 0, 0);
        area.grow(SHADOW * 2, SHADOW * 2);
        repaint(area);
    }

    /**
     * Redessine des éléments.
     *
     * @param list les éléments.
     */
    public void repaint(final List<? extends AbstractElementDesign<?>> list) {
        for (final AbstractElementDesign<?> element : list) {
            repaint(element.getClipping());
        }
    }

    /**
     * Les morceaux qui restent d'un segment quand on en efface, par la ligne
     * magique, le morceau qui contient un point : le segment est coupé par
     * les segments et les droites du document. Les autres lignes sont
     * effacées en entier.
     *
     * @param magicLine la ligne.
     * @param start le point du morceau à effacer.
     * @return les morceaux qui restent.
     */
    public List<AbstractElementDesign<?>> treatElementMagic(final AbstractLineDesign<?> magicLine,
            final Point2DDesign start) {
        final List<AbstractElementDesign<?>> pieces = new ArrayList<>();
        if (!(magicLine instanceof Segment2DDesign)) {
            return pieces;
        }
        final Segment2D segment = ((Segment2DDesign) magicLine).getObj();
        final StraightLine2D line = segment.getStraightLine();
        // Paramètres le long du segment : 0 à sa première extrémité, 1 à la seconde.
        final double at = line.getParameter(start.getPoint());
        double before = 0.0;
        double after = 1.0;
        for (final AbstractElementDesign<?> element : this.doc.getListElement()) {
            final Point2D cut = element == magicLine ? null : getCut(segment, element);
            if (cut != null) {
                final double t = line.getParameter(cut);
                if (t > before && t < at) {
                    before = t;
                } else if (t > at && t < after) {
                    after = t;
                }
            }
        }
        try {
            if (before > MAGIC_EPSILON) {
                pieces.add(new Segment2DDesign(new Segment2D(segment.getFirstPoint(),
                        line.getPoint(before)), magicLine.getDefLine()));
            }
            if (after < 1.0 - MAGIC_EPSILON) {
                pieces.add(new Segment2DDesign(new Segment2D(line.getPoint(after),
                        segment.getSecondPoint()), magicLine.getDefLine()));
            }
        } catch (final NullVector2DException | ElementBadDefinedtException e) {
            throw new NeverHappendException(e);
        }
        return pieces;
    }

    /**
     * Accesseur.
     *
     * @return le document.
     */
    public Document getDoc() {
        return this.doc;
    }

    /**
     * Montre un autre document, au zoom 1 et la feuille centrée.
     *
     * @param document le document.
     */
    protected void setDoc(final Document document) {
        this.doc = document;
        this.docVisuInfo = new DocVisuInfo(document.getDocFormat(), this.resolution);
        this.drawCartouche = document.getDocFormat().isFrameActive();
    }

    /**
     * Accesseur.
     *
     * @return les informations de visualisation.
     */
    public DocVisuInfo getDocVisuInfo() {
        return this.docVisuInfo;
    }

    /**
     * Change la feuille.
     *
     * @param rectangle la feuille, en coordonnées du document.
     */
    public void setDocDef(final RectangleClip2D rectangle) {
        this.docVisuInfo.setDocDef(rectangle);
        this.docVisuInfo.setScrollBarRepaint(false);
        initDocumentHorScrollBar();
        initDocumentVerScrollBar();
        this.docVisuInfo.setScrollBarRepaint(true);
    }

    /**
     * Accesseur.
     *
     * @return la zone d'affichage du document, ou <code>null</code>.
     */
    @Nullable
    public Clipping getClipping() {
        return this.clipping;
    }

    /**
     * Modificateur.
     *
     * @param clippingDoc la zone d'affichage du document.
     */
    public void setClipping(final Clipping clippingDoc) {
        this.clipping = clippingDoc;
    }

    /**
     * Accesseur.
     *
     * @return le milieu de la vue.
     */
    public DocMiddle getDocMiddle() {
        return this.docMiddle;
    }

    /**
     * Modificateur : le milieu précédent est retiré de la vue.
     *
     * @param middle le milieu de la vue.
     */
    public void setDocMiddle(final DocMiddle middle) {
        if (this.docMiddle != null) {
            remove(this.docMiddle);
            this.docMiddle.setDocView(null);
        }
        this.docMiddle = middle;
        middle.setDocView(this);
    }

    /**
     * Accesseur.
     *
     * @return l'action en cours, ou <code>null</code>.
     */
    @Nullable
    public AbstractAction getCurrentAction() {
        return this.currentAction;
    }

    /**
     * Modificateur.
     *
     * @param action l'action en cours, ou <code>null</code>.
     */
    public void setCurrentAction(@Nullable final AbstractAction action) {
        this.currentAction = action;
    }

    /**
     * Termine l'action en cours si elle n'est pas celle d'un écouteur.
     *
     * @param listener l'écouteur, ou <code>null</code> pour terminer toute
     * action en cours.
     */
    public void setCurrentActionListener(@Nullable final AbstractActionListener listener) {
        final AbstractAction action = this.currentAction;
        if (action != null && action.getActionListener() != listener) {
            this.currentAction = null;
            action.delete();
            action.getActionListener().finish();
            repaintClient();
        }
    }

    /**
     * Accesseur.
     *
     * @return l'action de sélection (bouton droit de la souris).
     */
    public AbstractAction getSelected() {
        return this.selected;
    }

    /**
     * Accesseur.
     *
     * @return la sélection.
     */
    public SelectedLineDesignList getSelectedList() {
        return this.selectedList;
    }

    /**
     * Accesseur.
     *
     * @return le repère.
     */
    public Repere2DDesign getRepere() {
        return this.repere;
    }

    /**
     * Modificateur.
     *
     * @param newRepere le repère.
     */
    public void setRepere(final Repere2DDesign newRepere) {
        this.repere = newRepere;
    }

    /**
     * Accesseur.
     *
     * @return <code>true</code> si les points sont affichés.
     */
    public boolean isDrawPoints() {
        return this.drawPoints;
    }

    /**
     * Modificateur.
     *
     * @param draw <code>true</code> pour afficher les points.
     */
    public void setDrawPoints(final boolean draw) {
        this.drawPoints = draw;
    }

    /**
     * Accesseur.
     *
     * @return <code>true</code> si le repère est affiché.
     */
    public boolean isDrawRepere() {
        return this.drawRepere;
    }

    /**
     * Modificateur.
     *
     * @param draw <code>true</code> pour afficher le repère.
     */
    public void setDrawRepere(final boolean draw) {
        this.drawRepere = draw;
    }

    /**
     * Accesseur.
     *
     * @return <code>true</code> si le cartouche est affiché.
     */
    public boolean isDrawCartouche() {
        return this.drawCartouche;
    }

    /**
     * Modificateur.
     *
     * @param draw <code>true</code> pour afficher le cartouche.
     */
    public void setDrawCartouche(final boolean draw) {
        this.drawCartouche = draw;
    }

    /**
     * Ouvre le menu de l'objet choisi au bouton droit de la souris ; une vue
     * sans menu ne fait rien.
     *
     * @param obj l'objet sous la souris.
     * @param point le point de la souris, en coordonnées du document.
     * @param pixel le point de la souris, en points du client.
     */
    protected void showPopup(final IsSelectedDesign obj, final Point2D point, final Point pixel) {
        // Pas de menu par défaut.
    }

    /**
     * L'élément du document qui passe sous un point de la souris : le dernier
     * dessiné, au-dessus des autres, à moins de quelques points de l'écran.
     *
     * @param point le point, en coordonnées du document.
     * @return l'élément, ou <code>null</code> s'il n'y en a pas.
     */
    @Nullable
    public AbstractElementDesign<?> getElementNear(final Point2D point) {
        final double tolerance = this.docVisuInfo.getMillimeters(0, PICK);
        final List<AbstractElementDesign<?>> elements = this.doc.getListElement();
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (isNear(elements.get(i), point, tolerance)) {
                return elements.get(i);
            }
        }
        return null;
    }

    /**
     * Les éléments du document tout entiers dans une fenêtre de la vue.
     *
     * @param rectangle la fenêtre, en points du client.
     * @return les éléments, dans l'ordre du document.
     */
    public List<AbstractElementDesign<?>> getElementsIn(final Rectangle rectangle) {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        final RectangleClip2D window = this.docVisuInfo.getRecClip2D(0, rectangle);
        if (window != null) {
            for (final AbstractElementDesign<?> element : this.doc.getListElement()) {
                final RectangleClip2D box = element.getClipping();
                if (box != null && window.contains(box.getPointTopLeft())
                        && window.contains(box.getPointBottomRight())) {
                    list.add(element);
                }
            }
        }
        return list;
    }

    /**
     * Un élément passe-t-il près d'un point ?
     *
     * @param element l'élément.
     * @param point le point.
     * @param tolerance la distance maximum.
     * @return <code>true</code> si la ligne de l'élément, ou à défaut sa
     * zone, passe à moins de la distance du point.
     */
    private static boolean isNear(final AbstractElementDesign<?> element, final Point2D point,
            final double tolerance) {
        final Object obj = element.getObj();
        if (obj instanceof List) {
            // Un groupe : près d'un de ses éléments.
            for (final Object member : (List<?>) obj) {
                if (member instanceof AbstractElementDesign
                        && isNear((AbstractElementDesign<?>) member, point, tolerance)) {
                    return true;
                }
            }
            return false;
        }
        if (obj instanceof AbstractLine) {
            return ((AbstractLine<?>) obj).distance(point) <= tolerance;
        }
        if (obj instanceof StraightLine2D) {
            return ((StraightLine2D) obj).distance(point) <= tolerance;
        }
        if (obj instanceof Point2D && ((Point2D) obj).distance(point) <= tolerance) {
            return true;
        }
        // Un élément tenu par un point (texte, tableau) : près de sa zone.
        final RectangleClip2D box = element.getClipping();
        return box != null && point.getAbscisse() >= box.getLeft() - tolerance
                && point.getAbscisse() <= box.getRight() + tolerance
                && point.getOrdonnee() >= box.getBottom() - tolerance
                && point.getOrdonnee() <= box.getTop() + tolerance;
    }

    /**
     * Point où un élément coupe un segment.
     *
     * @param segment le segment.
     * @param element l'élément.
     * @return le point, ou <code>null</code> si l'élément n'est ni un segment
     * ni une droite, ou ne coupe pas le segment.
     */
    @Nullable
    private static Point2D getCut(final Segment2D segment, final AbstractElementDesign<?> element) {
        if (element instanceof Segment2DDesign) {
            return segment.getIntersection(((Segment2DDesign) element).getObj());
        }
        if (element instanceof StraightLine2DDesign) {
            try {
                final Point2D cut = segment.getStraightLine().getIntersection(
                        ((StraightLine2DDesign) element).getStraightLine());
                return segment.isOnLine(cut) ? cut : null;
            } catch (final NotPossibleException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Vide la sélection.
     */
    private void clearSelection() {
        this.selectedList.setSelected(0);
        this.selectedList.clear();
    }

    /**
     * Dessine la feuille blanche, avec son ombre à l'écran.
     *
     * @param g2d le graphique.
     * @param screen <code>true</code> à l'écran.
     */
    private void drawSheet(final Graphics2D g2d, final boolean screen) {
        final RectangleClip2D sheet = this.docVisuInfo.getDocDef();
        final Rectangle area = this.docVisuInfo.getTransform().createTransformedShape(
                new Rectangle2D.Double(sheet.getLeft(), sheet.getBottom(), sheet.getWidth(),
                        sheet.getHeight())).getBounds();
        if (screen) {
            g2d.setColor(SHEET_BORDER);
            g2d.fillRect(area.x + SHADOW, area.y + SHADOW, area.width, area.height);
        }
        g2d.setColor(Color.WHITE);
        g2d.fillRect(area.x, area.y, area.width, area.height);
        if (screen) {
            g2d.setColor(SHEET_BORDER);
            g2d.drawRect(area.x, area.y, area.width, area.height);
        }
    }

    /**
     * Dessine les éléments du document et son cartouche.
     *
     * @param g2d le graphique.
     * @param clip la zone à dessiner, en coordonnées du document.
     */
    private void drawDocument(final Graphics2D g2d, final RectangleClip2D clip) {
        for (final AbstractElementDesign<?> element : this.doc.getListElement()) {
            final RectangleClip2D box = element.getClipping();
            if (box == null || box.intersects(clip)) {
                element.draw(g2d, this, clip);
            }
        }
        final Cartouche2DDesign cartouche = this.doc.getCartouche();
        if (this.drawCartouche && cartouche != null) {
            cartouche.draw(g2d, this, clip);
        }
    }

    /**
     * Dessine l'action en cours : les lignes qu'elle construit, puis ce
     * qu'elle dessine elle-même.
     *
     * @param g2d le graphique.
     * @param clip la zone à dessiner, en coordonnées du document.
     */
    private void drawAction(final Graphics2D g2d, final RectangleClip2D clip) {
        final AbstractAction action = this.currentAction;
        if (action != null) {
            action.draw(g2d, this, clip);
        }
        if (action == null || !(action.getActionListener() instanceof DrawableActionListener)) {
            return;
        }
        final DrawableActionListener listener = (DrawableActionListener) action.getActionListener();
        final CloseLineList<AbstractCloseLine<?>> closeLines = new CloseLineList<>();
        final List<AbstractExtremityLine<?>> lines = new ArrayList<>();
        listener.draw(closeLines, lines);
        final AffineTransform transform = this.docVisuInfo.getTransform();
        g2d.setColor(ACTION_COLOR);
        g2d.setStroke(ACTION_STROKE);
        for (final AbstractCloseLine<?> line : closeLines) {
            g2d.draw(transform.createTransformedShape(line.getPath()));
        }
        for (final AbstractExtremityLine<?> line : lines) {
            g2d.draw(transform.createTransformedShape(line.getPath()));
        }
        listener.draw(g2d, this, clip);
    }

    /**
     * L'action de sélection, au bouton droit de la souris : un clic choisit
     * l'élément sous la souris, une fenêtre choisit les éléments qu'elle
     * contient ; sans rien dessous, la sélection est vidée.
     */
    private final class SelectionAction extends AbstractAction {

        /**
         * Constructeur : cette action n'a pas d'écouteur.
         */
        SelectionAction() {
            super(null);
        }

        /**
         * Échap vide la sélection ; la touche reste à l'action en cours.
         *
         * @param e l'évènement.
         * @param view la vue.
         * @return <code>false</code>.
         */
        @Override
        public boolean keyPressed(final KeyEvent e, final AbstractDocView view) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE && !getSelectedList().isEmpty()) {
                clearSelection();
                repaintClient();
            }
            return false;
        }

        @Override
        protected void clicked(final AbstractDocView view) {
            final Point2D point = getListPoint().get(getListPoint().size() - 1);
            final Point pixel = getPointClick();
            reset();
            AbstractElementDesign<?> element = getElementNear(point);
            if (element != null && getSelectedList().size() > 1 && getSelectedList().contains(element)) {
                // Sur un élément d'une sélection de plusieurs, le menu est celui de la sélection.
                final SelectedLineDesignList selection = new SelectedLineDesignList();
                selection.addAll(getSelectedList());
                showPopup(selection, point, pixel);
                return;
            }
            clearSelection();
            final Cartouche2DDesign cartouche = getDoc().getCartouche();
            if (element == null && isDrawCartouche() && cartouche != null && cartouche.getClipping().contains(point)) {
                element = cartouche;
            }
            if (element != null) {
                select(element);
            }
            repaintClient();
            if (element != null) {
                showPopup(element, point, pixel);
            }
        }

        @Override
        protected void dragged(final Rectangle rectangle, final AbstractDocView view) {
            reset();
            clearSelection();
            for (final AbstractElementDesign<?> element : getElementsIn(rectangle)) {
                select(element);
            }
            // Dans un tableau, la fenêtre choisit les cellules qu'elle touche.
            final RectangleClip2D window = getDocVisuInfo().getRecClip2D(0, rectangle);
            for (final AbstractElementDesign<?> element : getDoc().getListElement()) {
                if (element instanceof Array2DDesign && window != null && window.intersects(element.getClipping())) {
                    ((Array2DDesign) element).selectCells(window);
                    if (!getSelectedList().contains(element)) {
                        select(element);
                    }
                }
            }
            repaintClient();
        }

        @Override
        protected void moved(final AbstractDocView view) {
            // Rien ne suit la souris.
        }

        /**
         * Ajoute un élément à la sélection.
         *
         * @param element l'élément.
         */
        private void select(final AbstractElementDesign<?> element) {
            element.setSelected(1);
            getSelectedList().add(element);
        }
    }
}
