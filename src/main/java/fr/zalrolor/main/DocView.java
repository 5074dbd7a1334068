package fr.zalrolor.main;

import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.data.GridView;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.kernel.view.DocClientSizeDefaultListener;
import fr.zalrolor.kernel.view.DocMiddle;
import fr.zalrolor.kernel.view.IsClientListener;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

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
    public void setSliderValue(final int value) {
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
        setSliderValue((int) (zoomFact * 100.));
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
