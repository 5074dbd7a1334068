package fr.zalrolor.main;

import fr.zalrolor.action.array.PopupArrayCellBorderAllActionListener;
import fr.zalrolor.action.array.PopupArrayCellBorderAroundActionListener;
import fr.zalrolor.action.array.PopupArrayCellBorderBottomActionListener;
import fr.zalrolor.action.array.PopupArrayCellBorderLeftActionListener;
import fr.zalrolor.action.array.PopupArrayCellBorderNoneActionListener;
import fr.zalrolor.action.array.PopupArrayCellBorderRightActionListener;
import fr.zalrolor.action.array.PopupArrayCellBorderTopActionListener;
import fr.zalrolor.action.array.PopupArrayCellFusionActionListener;
import fr.zalrolor.action.array.PopupArrayCellTextBoldActionListener;
import fr.zalrolor.action.array.PopupArrayCellTextCenterActionListener;
import fr.zalrolor.action.array.PopupArrayCellTextItalicActionListener;
import fr.zalrolor.action.array.PopupArrayCellTextJustifyActionListener;
import fr.zalrolor.action.array.PopupArrayCellTextLeftActionListener;
import fr.zalrolor.action.array.PopupArrayCellTextRightActionListener;
import fr.zalrolor.action.array.PopupArrayColumnAddActionListener;
import fr.zalrolor.action.array.PopupArrayColumnDeleteActionListener;
import fr.zalrolor.action.array.PopupArrayLineAddActionListener;
import fr.zalrolor.action.array.PopupArrayLineDeleteActionListener;
import fr.zalrolor.action.cartouche.PopupCartoucheColumnAddActionListener;
import fr.zalrolor.action.cartouche.PopupCartoucheColumnDeleteActionListener;
import fr.zalrolor.action.cartouche.PopupCartoucheLineAddActionListener;
import fr.zalrolor.action.cartouche.PopupCartoucheLineDeleteActionListener;
import fr.zalrolor.action.dimension.PopupDimStraightAlignCenterListener;
import fr.zalrolor.action.dimension.PopupDimStraightAlignCenterLeftListener;
import fr.zalrolor.action.dimension.PopupDimStraightAlignCenterRightListener;
import fr.zalrolor.action.dimension.PopupDimStraightAlignLeftListener;
import fr.zalrolor.action.dimension.PopupDimStraightAlignRightListener;
import fr.zalrolor.action.dimension.PopupDimStraightDecoLeftFlowListener;
import fr.zalrolor.action.dimension.PopupDimStraightDecoLeftPointListener;
import fr.zalrolor.action.dimension.PopupDimStraightDecoRightFlowListener;
import fr.zalrolor.action.dimension.PopupDimStraightDecoRightPointListener;
import fr.zalrolor.action.dimension.PopupDimStraightFieldAfterListener;
import fr.zalrolor.action.dimension.PopupDimStraightFieldBeforeListener;
import fr.zalrolor.action.dimension.PopupDimStraightProcessAutoListener;
import fr.zalrolor.action.dimension.PopupDimStraightProcessDecoListener;
import fr.zalrolor.action.dimension.PopupDimStraightProcessHauteurListener;
import fr.zalrolor.action.dimension.PopupDimStraightProcessTypeListener;
import fr.zalrolor.action.dimension.PopupDimStraightValueAdjustListener;
import fr.zalrolor.action.dimension.PopupDimStraightValueNominalListener;
import fr.zalrolor.action.dimension.PopupDimStraightValueToleranceListener;
import fr.zalrolor.action.document.PopupDegrouperActionListener;
import fr.zalrolor.action.document.PopupGrouperActionListener;
import fr.zalrolor.action.actions.PopupRotationActionListener;
import fr.zalrolor.action.actions.PopupRotationLeftActionListener;
import fr.zalrolor.action.actions.PopupRotationRightActionListener;
import fr.zalrolor.action.actions.PopupSymetryHorActionListener;
import fr.zalrolor.action.actions.PopupSymetryVerActionListener;
import fr.zalrolor.action.actions.PopupTranslationActionListener;
import fr.zalrolor.action.speed.PopupDecalerActionListener;
import fr.zalrolor.action.speed.PopupDeleteActionListener;
import fr.zalrolor.action.straightline.PopupDistanceActionListener;
import fr.zalrolor.action.straightline.PopupMediatorActionListener;
import fr.zalrolor.action.straightline.PopupOrthogonalLeftActionListener;
import fr.zalrolor.action.straightline.PopupOrthogonalRightActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.array.ArrayCell2DDesign;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.data.GridView;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractExtremityLineDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsBuildOrthogonal;
import fr.zalrolor.kernel.familly.IsStraightDesign;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.kernel.view.DocClientSizeDefaultListener;
import fr.zalrolor.kernel.view.DocMiddle;
import fr.zalrolor.kernel.view.IsClientListener;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.text.PopupTextBoldActionListener;
import fr.zalrolor.text.PopupTextCenterActionListener;
import fr.zalrolor.text.PopupTextItalicActionListener;
import fr.zalrolor.text.PopupTextJustifyActionListener;
import fr.zalrolor.text.PopupTextLeftActionListener;
import fr.zalrolor.text.PopupTextRightActionListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Vue d'un document dans une fenêtre {@link ZalroLorView} : le document avec
 * ses barres de défilement, sa grille et la valeur du zoom affichée dans la
 * barre d'outils de la fenêtre. Elle s'imprime à la taille réelle.
 */
public class DocView extends AbstractDocView implements Printable {

    /**
     * Version de sérialisation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Points par pouce de l'impression.
     */
    private static final double PRINT_RESOLUTION = 72.0;

    /**
     * Couleur des points de la grille.
     */
    private static final Color GRID_COLOR = new Color(160, 160, 160);

    /**
     * Écart minimum entre deux points de la grille, en points de l'écran.
     */
    private static final int GRID_MIN_POINTS = 4;

    /**
     * La grille.
     */
    private final transient GridView grid;

    /**
     * Le champ de la barre d'outils qui montre le zoom en pourcentage, ou
     * <code>null</code>.
     */
    private JTextField valueTextField;

    /**
     * Le dernier menu ouvert au bouton droit, ou <code>null</code>.
     */
    private JPopupMenu popupMenu;

    /**
     * L'article 'Dupliquer', le même dans chaque menu : il garde son état d'un menu à l'autre.
     */
    private JCheckBoxMenuItem duplicate;

    /**
     * Constructeur.
     *
     * @param document le document.
     * @param resolution la résolution en points par pouce.
     * @param clientListener l'écouteur de la souris et du clavier, ou
     * <code>null</code>.
     * @param clipping la zone d'affichage du document.
     */
    public DocView(final Document document, final double resolution,
            final IsClientListener clientListener, final Clipping clipping) {
        super(document, resolution, clipping);
        this.grid = new GridView(ZalroLorSingleton.getInstance().getGridValue());
        setLayout(new BorderLayout());
        setDocMiddle(new DocMiddle(new DocClient(clientListener,
                new DocClientSizeDefaultListener())));
        add(getDocMiddle(), BorderLayout.CENTER);
    }

    /**
     * Accesseur.
     *
     * @return la grille.
     */
    public GridView getGrid() {
        return this.grid;
    }

    /**
     * Modificateur.
     *
     * @param textField le champ qui montre le zoom en pourcentage.
     */
    public void setValueTextField(final JTextField textField) {
        this.valueTextField = textField;
    }

    /**
     * Change le zoom en gardant le centre de la fenêtre.
     *
     * @param zoom le coefficient de zoom.
     */
    public void setZoomValue(final double zoom) {
        getDocVisuInfo().setZoom(zoom);
    }

    /**
     * Montre le zoom dans la barre d'outils.
     *
     * @param value le zoom en pourcentage.
     */
    public void setZoomText(final int value) {
        if (this.valueTextField != null) {
            this.valueTextField.setText(Integer.toString(value));
        }
    }

    /**
     * L'action en cours s'affiche en bulle d'aide du document.
     *
     * @param text le texte de l'action.
     */
    @Override
    public void printAction(final String text) {
        getDocMiddle().getDocClient().setToolTipText(text);
    }

    /**
     * Applique un zoom, le montre et redessine.
     *
     * @param zoom le coefficient de zoom.
     */
    @Override
    public void updateZoom(final double zoom) {
        final DocVisuInfo docVisuInfo = getDocVisuInfo();
        final double zoomFact = docVisuInfo.setZoomFact(zoom);
        setZoomValue(zoomFact);
        setZoomText((int) (zoomFact * 100.));
        docVisuInfo.setScrollBarRepaint(false);
        initDocumentHorScrollBar();
        initDocumentVerScrollBar();
        docVisuInfo.setScrollBarRepaint(true);
        repaint();
    }

    /**
     * Imprime le document à sa taille réelle sur une seule page.
     *
     * @param graphics le graphique de la page.
     * @param pageFormat le format de la page.
     * @param pageIndex le numéro de la page.
     * @return {@link Printable#PAGE_EXISTS} pour la première page.
     */
    @Override
    public int print(final Graphics graphics, final PageFormat pageFormat, final int pageIndex) {
        if (pageIndex > 0) {
            return NO_SUCH_PAGE;
        }
        final double resolution = getDocVisuInfo().getResolution();
        final Graphics2D g2d = (Graphics2D) graphics.create();
        try {
            // Le document est dessiné à la résolution de la vue puis ramené aux points de la page.
            g2d.scale(PRINT_RESOLUTION / resolution, PRINT_RESOLUTION / resolution);
            imagView(g2d, new DocVisuInfo(getDoc().getDocFormat(), resolution));
        } finally {
            g2d.dispose();
        }
        return PAGE_EXISTS;
    }

    /**
     * Ouvre le menu de l'objet choisi au bouton droit : les articles communs
     * (supprimer, grouper, dégrouper, dupliquer), puis ceux de la famille de
     * l'objet. L'aperçu du document n'a pas de menu.
     *
     * @param obj l'objet sous la souris.
     * @param point le point de la souris, en coordonnées du document.
     * @param pixel le point de la souris, en points du client.
     */
    @Override
    protected void showPopup(final IsSelectedDesign obj, final Point2D point, final Point pixel) {
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        final DocCtrl docCtrl = singleton.getDocCtrl();
        if (docCtrl.isDocVisu(this)) {
            return;
        }
        if (this.popupMenu != null) {
            // Un seul menu ouvert à la fois.
            this.popupMenu.setVisible(false);
        }
        final ZalroLorApp frame = singleton.getFrame();
        final JPopupMenu menu = new JPopupMenu();
        final PopupObject popup = new PopupObject(menu, obj, point);
        addItem(menu, "Supprimer", new PopupDeleteActionListener(frame, docCtrl, popup));
        addItem(menu, "Grouper", new PopupGrouperActionListener(frame, docCtrl, popup));
        addItem(menu, "D\u00e9grouper", new PopupDegrouperActionListener(frame, docCtrl, popup));
        if (this.duplicate == null) {
            this.duplicate = new JCheckBoxMenuItem(AbstractTranslation.getInstance().translateStr("Dupliquer"));
            this.duplicate.addActionListener(new CheckDupliquerActionListener());
        }
        menu.add(this.duplicate);
        popupLines(menu, frame, docCtrl, popup);
        popupText(menu, frame, docCtrl, popup);
        popupArrayCells(menu, frame, docCtrl, popup);
        popupCartouche(menu, frame, docCtrl, popup);
        popupDimensions(menu, frame, docCtrl, popup);
        this.popupMenu = menu;
        menu.show(getDocMiddle().getDocClient(), pixel.x, pixel.y);
    }

    /**
     * Ajoute un article à un menu.
     *
     * @param menu le menu.
     * @param text le texte de l'article, traduit ici.
     * @param listener l'action de l'article.
     */
    private static void addItem(final JPopupMenu menu, final String text, final java.awt.event.ActionListener listener) {
        final JMenuItem item = new JMenuItem(AbstractTranslation.getInstance().translateStr(text));
        item.addActionListener(listener);
        menu.add(item);
    }

    /**
     * Articles des lignes (segments, droites, arcs...).
     *
     * @param menu le menu.
     * @param frame la fenêtre principale.
     * @param docCtrl le contrôleur.
     * @param popup l'objet du menu.
     */
    private static void popupLines(final JPopupMenu menu, final ZalroLorApp frame, final DocCtrl docCtrl,
            final PopupObject popup) {
        if (popup.getObj() instanceof AbstractLineDesign) {
            addItem(menu, "D\u00e9caler", new PopupDecalerActionListener(frame, docCtrl, popup));
            menu.add(subMenu("Transformation", new javax.swing.Action[] {
                new PopupRotationActionListener(frame, docCtrl, popup),
                new PopupRotationLeftActionListener(frame, docCtrl, popup),
                new PopupRotationRightActionListener(frame, docCtrl, popup),
                new PopupSymetryHorActionListener(frame, docCtrl, popup),
                new PopupSymetryVerActionListener(frame, docCtrl, popup),
                new PopupTranslationActionListener(frame, docCtrl, popup)},
                "Rotation", "Rotation \u00e0 gauche", "Rotation \u00e0 droite", "Sym\u00e9trie horizontale",
                "Sym\u00e9trie verticale", "Translation"));
        }
        if (popup.getObj() instanceof IsStraightDesign) {
            addItem(menu, "Distance", new PopupDistanceActionListener(frame, docCtrl, popup));
        }
        if (popup.getObj() instanceof AbstractExtremityLineDesign) {
            addItem(menu, "M\u00e9diatrice", new PopupMediatorActionListener(frame, docCtrl, popup));
            if (popup.getObj() instanceof IsBuildOrthogonal) {
                addItem(menu, "Orthogonale gauche", new PopupOrthogonalLeftActionListener(frame, docCtrl, popup));
                addItem(menu, "Orthogonale droite", new PopupOrthogonalRightActionListener(frame, docCtrl, popup));
            }
        }
    }

    /**
     * Articles des textes.
     *
     * @param menu le menu.
     * @param frame la fenêtre principale.
     * @param docCtrl le contrôleur.
     * @param popup l'objet du menu.
     */
    private static void popupText(final JPopupMenu menu, final ZalroLorApp frame, final DocCtrl docCtrl,
            final PopupObject popup) {
        if (popup.getObj() instanceof Text2DDesign) {
            menu.add(textMenu(new PopupTextBoldActionListener(frame, docCtrl, popup),
                    new PopupTextItalicActionListener(frame, docCtrl, popup),
                    new PopupTextLeftActionListener(frame, docCtrl, popup),
                    new PopupTextCenterActionListener(frame, docCtrl, popup),
                    new PopupTextRightActionListener(frame, docCtrl, popup),
                    new PopupTextJustifyActionListener(frame, docCtrl, popup)));
        }
    }

    /**
     * Sous-menu du style d'un texte.
     *
     * @param actions les actions gras, italique, à gauche, centré, à droite et justifié.
     * @return le sous-menu.
     */
    private static JMenu textMenu(final javax.swing.Action... actions) {
        return subMenu("Texte", actions, "Gras", "Italique", "Align\u00e9 \u00e0 gauche", "Centr\u00e9",
                "Align\u00e9 \u00e0 droite", "Justifi\u00e9");
    }

    /**
     * Sous-menu d'actions.
     *
     * @param title le titre, traduit ici.
     * @param actions les actions.
     * @param texts les textes des articles, traduits ici.
     * @return le sous-menu.
     */
    private static JMenu subMenu(final String title, final javax.swing.Action[] actions, final String... texts) {
        final AbstractTranslation tr = AbstractTranslation.getInstance();
        final JMenu sub = new JMenu(tr.translateStr(title));
        for (int i = 0; i < actions.length; i++) {
            sub.add(actions[i]).setText(tr.translateStr(texts[i]));
        }
        return sub;
    }

    /**
     * Articles des tableaux et de leurs cellules.
     *
     * @param menu le menu.
     * @param frame la fenêtre principale.
     * @param docCtrl le contrôleur.
     * @param popup l'objet du menu.
     */
    private static void popupArrayCells(final JPopupMenu menu, final ZalroLorApp frame, final DocCtrl docCtrl,
            final PopupObject popup) {
        if (!(popup.getObj() instanceof Array2DDesign) || popup.getObj() instanceof Cartouche2DDesign) {
            return;
        }
        final Array2DDesign table = (Array2DDesign) popup.getObj();
        final ArrayCell2DDesign cell = table.getCellInside(popup.getPointMouse());
        if (cell == null) {
            return;
        }
        if (!cell.isSelected()) {
            // Le clic hors des cellules choisies choisit sa cellule seule.
            table.selectCells(cell.getClipping());
        }
        final PopupObject cellPopup = new PopupObject(menu, cell, popup.getPointMouse());
        menu.add(subMenu("Bordures", new javax.swing.Action[] {
            new PopupArrayCellBorderAllActionListener(frame, docCtrl, cellPopup),
            new PopupArrayCellBorderAroundActionListener(frame, docCtrl, cellPopup),
            new PopupArrayCellBorderTopActionListener(frame, docCtrl, cellPopup),
            new PopupArrayCellBorderBottomActionListener(frame, docCtrl, cellPopup),
            new PopupArrayCellBorderLeftActionListener(frame, docCtrl, cellPopup),
            new PopupArrayCellBorderRightActionListener(frame, docCtrl, cellPopup),
            new PopupArrayCellBorderNoneActionListener(frame, docCtrl, cellPopup)},
            "Toutes", "Autour", "En haut", "En bas", "\u00c0 gauche", "\u00c0 droite", "Aucune"));
        addItem(menu, "Fusionner les cellules", new PopupArrayCellFusionActionListener(frame, docCtrl, cellPopup));
        menu.add(textMenu(new PopupArrayCellTextBoldActionListener(frame, docCtrl, cellPopup),
                new PopupArrayCellTextItalicActionListener(frame, docCtrl, cellPopup),
                new PopupArrayCellTextLeftActionListener(frame, docCtrl, cellPopup),
                new PopupArrayCellTextCenterActionListener(frame, docCtrl, cellPopup),
                new PopupArrayCellTextRightActionListener(frame, docCtrl, cellPopup),
                new PopupArrayCellTextJustifyActionListener(frame, docCtrl, cellPopup)));
        menu.add(subMenu("Lignes", new javax.swing.Action[] {
            new PopupArrayLineAddActionListener(frame, docCtrl, popup),
            new PopupArrayLineDeleteActionListener(frame, docCtrl, popup)}, "Ins\u00e9rer une ligne",
            "Supprimer la ligne"));
        menu.add(subMenu("Colonnes", new javax.swing.Action[] {
            new PopupArrayColumnAddActionListener(frame, docCtrl, popup),
            new PopupArrayColumnDeleteActionListener(frame, docCtrl, popup)}, "Ins\u00e9rer une colonne",
            "Supprimer la colonne"));
    }

    /**
     * Articles du cartouche.
     *
     * @param menu le menu.
     * @param frame la fenêtre principale.
     * @param docCtrl le contrôleur.
     * @param popup l'objet du menu.
     */
    private static void popupCartouche(final JPopupMenu menu, final ZalroLorApp frame, final DocCtrl docCtrl,
            final PopupObject popup) {
        if (popup.getObj() instanceof Cartouche2DDesign) {
            menu.add(subMenu("Cartouche", new javax.swing.Action[] {
                new PopupCartoucheLineAddActionListener(frame, docCtrl, popup),
                new PopupCartoucheLineDeleteActionListener(frame, docCtrl, popup),
                new PopupCartoucheColumnAddActionListener(frame, docCtrl, popup),
                new PopupCartoucheColumnDeleteActionListener(frame, docCtrl, popup)}, "Ins\u00e9rer une ligne",
                "Supprimer la ligne", "Ins\u00e9rer une colonne", "Supprimer la colonne"));
        }
    }

    /**
     * Articles des cotes.
     *
     * @param menu le menu.
     * @param frame la fenêtre principale.
     * @param docCtrl le contrôleur.
     * @param popup l'objet du menu.
     */
    private static void popupDimensions(final JPopupMenu menu, final ZalroLorApp frame, final DocCtrl docCtrl,
            final PopupObject popup) {
        if (!(popup.getObj() instanceof DimensionStraight2DDesign)) {
            return;
        }
        final JMenu text = subMenu("Texte de la cote", new javax.swing.Action[] {
            new PopupDimStraightAlignLeftListener(frame, docCtrl, popup),
            new PopupDimStraightAlignCenterLeftListener(frame, docCtrl, popup),
            new PopupDimStraightAlignCenterListener(frame, docCtrl, popup),
            new PopupDimStraightAlignCenterRightListener(frame, docCtrl, popup),
            new PopupDimStraightAlignRightListener(frame, docCtrl, popup),
            new PopupDimStraightFieldBeforeListener(frame, docCtrl, popup),
            new PopupDimStraightFieldAfterListener(frame, docCtrl, popup)},
            "\u00c0 gauche, dehors", "Centr\u00e9 \u00e0 gauche", "Centr\u00e9", "Centr\u00e9 \u00e0 droite",
            "\u00c0 droite, dehors", "Avant la ligne de cote", "Apr\u00e8s la ligne de cote");
        text.insertSeparator(5);
        menu.add(text);
        menu.add(subMenu("Extr\u00e9mit\u00e9s de la cote", new javax.swing.Action[] {
            new PopupDimStraightDecoLeftFlowListener(frame, docCtrl, popup),
            new PopupDimStraightDecoLeftPointListener(frame, docCtrl, popup),
            new PopupDimStraightDecoRightFlowListener(frame, docCtrl, popup),
            new PopupDimStraightDecoRightPointListener(frame, docCtrl, popup)},
            "Fl\u00e8che \u00e0 gauche", "Point \u00e0 gauche", "Fl\u00e8che \u00e0 droite", "Point \u00e0 droite"));
        menu.add(subMenu("Disposition de la cote", new javax.swing.Action[] {
            new PopupDimStraightProcessAutoListener(frame, docCtrl, popup),
            new PopupDimStraightProcessDecoListener(frame, docCtrl, popup),
            new PopupDimStraightProcessHauteurListener(frame, docCtrl, popup),
            new PopupDimStraightProcessTypeListener(frame, docCtrl, popup)},
            "Automatique", "Extr\u00e9mit\u00e9s dedans ou dehors", "Ligne de cote plus haute", "Type suivant"));
        menu.add(subMenu("Valeur de la cote", new javax.swing.Action[] {
            new PopupDimStraightValueNominalListener(frame, docCtrl, popup),
            new PopupDimStraightValueToleranceListener(frame, docCtrl, popup),
            new PopupDimStraightValueAdjustListener(frame, docCtrl, popup)},
            "Nominale", "Avec tol\u00e9rance", "Avec ajustement"));
    }

    /**
     * Dessine le document, puis la grille si elle est affichée.
     *
     * @param g2d le graphique du client.
     */
    @Override
    protected void drawView(final Graphics2D g2d) {
        super.drawView(g2d);
        if (this.grid.isVisible()) {
            drawGrid(g2d);
        }
    }

    /**
     * Dessine la grille sur la feuille, quand ses points ne sont pas trop
     * serrés.
     *
     * @param g2d le graphique du client.
     */
    private void drawGrid(final Graphics2D g2d) {
        final DocVisuInfo docVisuInfo = getDocVisuInfo();
        final double step = this.grid.getValue();
        if (step <= 0 || docVisuInfo.getPoints(1, step) < GRID_MIN_POINTS) {
            return;
        }
        final RectangleClip2D sheet = docVisuInfo.getDocDef();
        final AffineTransform transform = docVisuInfo.getTransform();
        final Point2D center = sheet.getCenter();
        // La grille passe par le centre de la feuille, origine du document.
        final double x0 = center.getAbscisse() - Math.floor((center.getAbscisse() - sheet.getLeft()) / step) * step;
        final double y0 = center.getOrdonnee() - Math.floor((center.getOrdonnee() - sheet.getBottom()) / step) * step;
        g2d.setColor(GRID_COLOR);
        final java.awt.geom.Point2D.Double screen = new java.awt.geom.Point2D.Double();
        for (double x = x0; x <= sheet.getRight(); x += step) {
            for (double y = y0; y <= sheet.getTop(); y += step) {
                transform.transform(new java.awt.geom.Point2D.Double(x, y), screen);
                g2d.fillRect((int) Math.round(screen.x), (int) Math.round(screen.y), 1, 1);
            }
        }
    }
}
