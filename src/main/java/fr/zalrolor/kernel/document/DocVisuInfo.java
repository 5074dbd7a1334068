package fr.zalrolor.kernel.document;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.JScrollBar;

/**
 * Informations de visualisation d'un document : résolution de l'écran (points
 * par pouce), coefficient de zoom, zone du document (la feuille) et fenêtre
 * d'affichage. Convertit les coordonnées du document (millimètres, axe des
 * ordonnées vers le haut) en coordonnées de l'écran (points, axe vers le bas)
 * et inversement, et alimente les barres de défilement.
 */
public class DocVisuInfo {

    /**
     * Millimètres par pouce.
     */
    private static final double MM_PER_INCH = 25.4;

    /**
     * Pas du zoom plus et du zoom moins.
     */
    private static final double ZOOM_STEP = 1.25;

    /**
     * Zoom minimum.
     */
    private static final double ZOOM_MIN = 0.05;

    /**
     * Zoom maximum.
     */
    private static final double ZOOM_MAX = 50.0;

    /**
     * Part de la fenêtre occupée par la feuille en pleine page.
     */
    private static final double FULL_SCREEN_RATIO = 0.95;

    /**
     * Pas de l'étalonnage de la résolution.
     */
    private static final double RESOLUTION_STEP = 0.5;

    /**
     * Précision de l'arrondi en millimètres.
     */
    private static final double ROUND = 100.0;

    /**
     * Résolution en points par pouce.
     */
    private double resolution;

    /**
     * Coefficient de zoom.
     */
    private double zoom = 1.0;

    /**
     * Zone du document (la feuille), ou <code>null</code>.
     */
    private RectangleClip2D docDef;

    /**
     * Largeur de la fenêtre en points.
     */
    private int windowWidth;

    /**
     * Hauteur de la fenêtre en points.
     */
    private int windowHeight;

    /**
     * Abscisse du document au coin haut gauche de la fenêtre.
     */
    private double xOrigin;

    /**
     * Ordonnée du document au coin haut gauche de la fenêtre.
     */
    private double yOrigin;

    /**
     * Les barres de défilement déplacent la fenêtre et la redessinent.
     */
    private boolean scrollBarRepaint = true;

    /**
     * Constructeur sans document : l'origine du document est au coin haut
     * gauche de la fenêtre, au zoom 1.
     *
     * @param resolutionDoc la résolution en points par pouce.
     */
    public DocVisuInfo(final double resolutionDoc) {
        this.resolution = resolutionDoc;
    }

    /**
     * Constructeur pour une feuille : la feuille, centrée sur l'origine et
     * orientée, remplit la fenêtre au zoom 1.
     *
     * @param docFormat le format du document.
     * @param resolutionDoc la résolution en points par pouce.
     */
    public DocVisuInfo(final DocFormat docFormat, final double resolutionDoc) {
        this.resolution = resolutionDoc;
        final double width = docFormat.getWidth();
        final double height = docFormat.getHeight();
        try {
            this.docDef = new RectangleClip2D(-width / 2.0, height / 2.0, width, height);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
        this.windowWidth = getPoints(1, width);
        this.windowHeight = getPoints(1, height);
        this.xOrigin = -width / 2.0;
        this.yOrigin = height / 2.0;
    }

    /**
     * Nombre de points par millimètre au zoom courant.
     *
     * @return l'échelle de l'affichage.
     */
    public double getScale() {
        return this.resolution / MM_PER_INCH * this.zoom;
    }

    /**
     * Transformation des coordonnées du document en coordonnées de l'écran.
     *
     * @return la transformation.
     */
    public AffineTransform getTransform() {
        final double scale = getScale();
        return new AffineTransform(scale, 0.0, 0.0, -scale, -this.xOrigin * scale,
                this.yOrigin * scale);
    }

    /**
     * Point du document sous un point de l'écran.
     *
     * @param round 1 pour arrondir au centième de millimètre, 0 pour la
     * valeur exacte.
     * @param point le point de l'écran.
     * @return le point du document.
     */
    public Point2D getPoint2D(final int round, final Point point) {
        final double scale = getScale();
        return new Point2D(round(round, this.xOrigin + point.x / scale),
                round(round, this.yOrigin - point.y / scale));
    }

    /**
     * Point de l'écran d'un point du document.
     *
     * @param point le point du document.
     * @return le point de l'écran, en points non arrondis.
     */
    public java.awt.geom.Point2D.Double getPoint(final Point2D point) {
        final double scale = getScale();
        return new java.awt.geom.Point2D.Double((point.getAbscisse() - this.xOrigin) * scale,
                (this.yOrigin - point.getOrdonnee()) * scale);
    }

    /**
     * Zone du document couverte par une zone de l'écran.
     *
     * @param round 1 pour arrondir au centième de millimètre, 0 pour la
     * valeur exacte.
     * @param rectangle la zone de l'écran.
     * @return la zone du document, ou <code>null</code> si la zone de l'écran
     * est vide.
     */
    public RectangleClip2D getRecClip2D(final int round, final Rectangle rectangle) {
        final Point2D topLeft = getPoint2D(round, rectangle.getLocation());
        try {
            return new RectangleClip2D(topLeft.getAbscisse(), topLeft.getOrdonnee(),
                    getMillimeters(round, rectangle.width), getMillimeters(round, rectangle.height));
        } catch (final NullRectangle2DException e) {
            return null;
        }
    }

    /**
     * Longueur à l'écran d'une longueur du document.
     *
     * @param round 1 pour arrondir au point le plus proche, 0 pour tronquer.
     * @param millimeters la longueur en millimètres.
     * @return la longueur en points.
     */
    public int getPoints(final int round, final double millimeters) {
        final double points = millimeters * getScale();
        return round == 1 ? (int) Math.round(points) : (int) points;
    }

    /**
     * Longueur du document d'une longueur à l'écran.
     *
     * @param round 1 pour arrondir au centième de millimètre, 0 pour la
     * valeur exacte.
     * @param points la longueur en points.
     * @return la longueur en millimètres.
     */
    public double getMillimeters(final int round, final int points) {
        return round(round, points / getScale());
    }

    /**
     * Accesseur.
     *
     * @return la résolution en points par pouce.
     */
    public double getResolution() {
        return this.resolution;
    }

    /**
     * Diminue la résolution d'un pas (étalonnage de l'écran).
     */
    public void setValueLess() {
        this.resolution -= RESOLUTION_STEP;
    }

    /**
     * Augmente la résolution d'un pas (étalonnage de l'écran).
     */
    public void setValueMore() {
        this.resolution += RESOLUTION_STEP;
    }

    /**
     * Accesseur.
     *
     * @return le coefficient de zoom.
     */
    public double getZoomValue() {
        return this.zoom;
    }

    /**
     * Change le zoom en gardant le centre de la fenêtre.
     *
     * @param zoomValue le coefficient de zoom.
     */
    public void setZoom(final double zoomValue) {
        setZoomFact(zoomValue);
    }

    /**
     * Change le zoom, borné, en gardant le centre de la fenêtre.
     *
     * @param zoomFact le coefficient de zoom voulu.
     * @return le coefficient de zoom appliqué.
     */
    public double setZoomFact(final double zoomFact) {
        final Point2D center = getCenter();
        this.zoom = Math.max(ZOOM_MIN, Math.min(ZOOM_MAX, zoomFact));
        moveToPoint(center);
        return this.zoom;
    }

    /**
     * Zoom plus d'un pas.
     *
     * @return le coefficient de zoom appliqué.
     */
    public double setZoomMore() {
        return setZoomFact(this.zoom * ZOOM_STEP);
    }

    /**
     * Zoom moins d'un pas.
     *
     * @return le coefficient de zoom appliqué.
     */
    public double setZoomLess() {
        return setZoomFact(this.zoom / ZOOM_STEP);
    }

    /**
     * Échelle 1 : le document à sa taille réelle.
     *
     * @return le coefficient de zoom appliqué.
     */
    public double scaleOne() {
        return setZoomFact(1.0);
    }

    /**
     * Pleine page : la feuille remplit la fenêtre et y est centrée.
     *
     * @return le coefficient de zoom appliqué.
     */
    public double fullScreen() {
        if (this.docDef != null && this.windowWidth > 0 && this.windowHeight > 0) {
            final double perMm = this.resolution / MM_PER_INCH;
            final double zoomX = this.windowWidth / (this.docDef.getWidth() * perMm);
            final double zoomY = this.windowHeight / (this.docDef.getHeight() * perMm);
            this.zoom = Math.max(ZOOM_MIN, Math.min(ZOOM_MAX,
                    Math.min(zoomX, zoomY) * FULL_SCREEN_RATIO));
            centerWindow();
        }
        return this.zoom;
    }

    /**
     * Centre la feuille dans la fenêtre.
     */
    public void centerWindow() {
        if (this.docDef != null) {
            moveToPoint(this.docDef.getCenter());
        }
    }

    /**
     * Centre la fenêtre sur un point du document.
     *
     * @param point le point du document.
     */
    public void moveToPoint(final Point2D point) {
        final double scale = getScale();
        this.xOrigin = point.getAbscisse() - this.windowWidth / (2.0 * scale);
        this.yOrigin = point.getOrdonnee() + this.windowHeight / (2.0 * scale);
    }

    /**
     * Déplace le document dans la fenêtre.
     *
     * @param dX le déplacement en abscisse, en millimètres.
     * @param dY le déplacement en ordonnée, en millimètres.
     */
    public void moveTo(final double dX, final double dY) {
        this.xOrigin -= dX;
        this.yOrigin -= dY;
    }

    /**
     * Accesseur.
     *
     * @return la zone du document (la feuille).
     */
    public RectangleClip2D getDocDef() {
        return this.docDef;
    }

    /**
     * Modificateur.
     *
     * @param rectangle la zone du document (la feuille).
     */
    public void setDocDef(final RectangleClip2D rectangle) {
        this.docDef = rectangle;
    }

    /**
     * Donne la taille de la fenêtre en gardant son centre ; la première fois,
     * la feuille est centrée.
     *
     * @param width la largeur en points.
     * @param height la hauteur en points.
     * @throws NullRectangle2DException si la fenêtre est vide.
     */
    public void setWindowInPoints(final int width, final int height) throws NullRectangle2DException {
        if (width <= 0 || height <= 0) {
            throw new NullRectangle2DException("Fenêtre vide : " + width + " x " + height);
        }
        final boolean first = this.windowWidth <= 0 || this.windowHeight <= 0;
        final Point2D center = getCenter();
        this.windowWidth = width;
        this.windowHeight = height;
        if (first) {
            centerWindow();
        } else {
            moveToPoint(center);
        }
    }

    /**
     * Accesseur.
     *
     * @return <code>true</code> si les barres de défilement déplacent la
     * fenêtre et la redessinent.
     */
    public boolean isScrollBarRepaint() {
        return this.scrollBarRepaint;
    }

    /**
     * Modificateur : à <code>false</code> pendant l'initialisation des barres
     * de défilement.
     *
     * @param repaint <code>true</code> si les barres de défilement déplacent
     * la fenêtre et la redessinent.
     */
    public void setScrollBarRepaint(final boolean repaint) {
        this.scrollBarRepaint = repaint;
    }

    /**
     * Initialise la barre de défilement horizontale : elle couvre la zone
     * d'affichage avec une marge d'une demi-feuille, et la fenêtre.
     *
     * @param bar la barre de défilement.
     * @param area la zone d'affichage du document, ou <code>null</code> pour
     * la feuille seule.
     */
    public void initHorScrollBar(final JScrollBar bar, final RectangleClip2D area) {
        final double scale = getScale();
        double min = this.xOrigin;
        double max = this.xOrigin + this.windowWidth / scale;
        final RectangleClip2D zone = area == null ? this.docDef : area;
        if (zone != null) {
            final double margin = this.docDef == null ? 0 : this.docDef.getWidth() / 2.0;
            min = Math.min(min, zone.getLeft() - margin);
            max = Math.max(max, zone.getRight() + margin);
        }
        setValues(bar, (int) Math.round(this.xOrigin * scale), (int) Math.floor(min * scale),
                (int) Math.ceil(max * scale));
    }

    /**
     * Initialise la barre de défilement verticale : elle couvre la zone
     * d'affichage avec une marge d'une demi-feuille, et la fenêtre.
     *
     * @param bar la barre de défilement.
     * @param area la zone d'affichage du document, ou <code>null</code> pour
     * la feuille seule.
     */
    public void initVerScrollBar(final JScrollBar bar, final RectangleClip2D area) {
        final double scale = getScale();
        // L'axe de la barre est vers le bas.
        double min = -this.yOrigin;
        double max = -this.yOrigin + this.windowHeight / scale;
        final RectangleClip2D zone = area == null ? this.docDef : area;
        if (zone != null) {
            final double margin = this.docDef == null ? 0 : this.docDef.getHeight() / 2.0;
            min = Math.min(min, -zone.getTop() - margin);
            max = Math.max(max, -zone.getBottom() + margin);
        }
        setValues(bar, (int) Math.round(-this.yOrigin * scale), (int) Math.floor(min * scale),
                (int) Math.ceil(max * scale));
    }

    /**
     * Place la fenêtre selon la barre de défilement horizontale.
     *
     * @param value la valeur de la barre.
     * @return <code>true</code> si la fenêtre a bougé.
     */
    public boolean setHorScrollBarValue(final int value) {
        final double scale = getScale();
        if (value == (int) Math.round(this.xOrigin * scale)) {
            return false;
        }
        this.xOrigin = value / scale;
        return true;
    }

    /**
     * Place la fenêtre selon la barre de défilement verticale.
     *
     * @param value la valeur de la barre.
     * @return <code>true</code> si la fenêtre a bougé.
     */
    public boolean setVerScrollBarValue(final int value) {
        final double scale = getScale();
        if (value == (int) Math.round(-this.yOrigin * scale)) {
            return false;
        }
        this.yOrigin = -value / scale;
        return true;
    }

    /**
     * Point du document au centre de la fenêtre.
     *
     * @return le centre de la fenêtre.
     */
    private Point2D getCenter() {
        final double scale = getScale();
        return new Point2D(this.xOrigin + this.windowWidth / (2.0 * scale),
                this.yOrigin - this.windowHeight / (2.0 * scale));
    }

    /**
     * Donne ses valeurs à une barre de défilement.
     *
     * @param bar la barre.
     * @param value la position de la fenêtre.
     * @param min le début de la zone.
     * @param max la fin de la zone.
     */
    private void setValues(final JScrollBar bar, final int value, final int min, final int max) {
        final int extent = bar.getOrientation() == JScrollBar.HORIZONTAL ? this.windowWidth
                : this.windowHeight;
        bar.setValues(value, extent, Math.min(min, value), Math.max(max, value + extent));
        bar.setUnitIncrement(Math.max(1, extent / 20));
        bar.setBlockIncrement(Math.max(1, extent * 9 / 10));
    }

    /**
     * Arrondit une longueur au centième de millimètre.
     *
     * @param round 1 pour arrondir, 0 pour la valeur exacte.
     * @param value la valeur en millimètres.
     * @return la valeur arrondie ou non.
     */
    private static double round(final int round, final double value) {
        return round == 1 ? Math.round(value * ROUND) / ROUND : value;
    }
}
