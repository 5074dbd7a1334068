package fr.zalrolor.kernel.document;

import fr.zalrolor.kernel.data.SizeDocument;

/**
 * Format d'un document : nom et chemin du fichier, format de la feuille et
 * son orientation, unité, échelle et affichage du cadre (cartouche).
 */
public class DocFormat {

    /**
     * Orientation portrait (2 est le paysage).
     */
    private static final int PORTRAIT = 1;

    /**
     * Nom du fichier (vide tant que le document n'a pas été enregistré).
     */
    private String fileName = "";

    /**
     * Répertoire du fichier.
     */
    private String path = "";

    /**
     * Format de la feuille.
     */
    private SizeDocument selectedFormat = SizeDocument.FORMAT_A4;

    /**
     * Orientation : 1 portrait, 2 paysage.
     */
    private int orientation = PORTRAIT;

    /**
     * Unité des cotes.
     */
    private String unit = "mm";

    /**
     * Numérateur de l'échelle.
     */
    private int scaleNum = 1;

    /**
     * Dénominateur de l'échelle.
     */
    private int scaleDen = 1;

    /**
     * Affichage du cadre (cartouche).
     */
    private boolean frameActive;

    /**
     * Modèle de cadre.
     */
    private int frame;

    /**
     * Accesseur.
     *
     * @return le nom du fichier.
     */
    public String getFileName() {
        return this.fileName;
    }

    /**
     * Modificateur.
     *
     * @param name le nom du fichier.
     */
    public void setFileName(final String name) {
        this.fileName = name;
    }

    /**
     * Accesseur.
     *
     * @return le répertoire du fichier.
     */
    public String getPath() {
        return this.path;
    }

    /**
     * Modificateur.
     *
     * @param newPath le répertoire du fichier.
     */
    public void setPath(final String newPath) {
        this.path = newPath;
    }

    /**
     * Accesseur.
     *
     * @return le format de la feuille.
     */
    public SizeDocument getSelectedFormat() {
        return this.selectedFormat;
    }

    /**
     * Modificateur.
     *
     * @param format le format de la feuille.
     */
    public void setSelectedFormat(final SizeDocument format) {
        this.selectedFormat = format;
    }

    /**
     * Accesseur.
     *
     * @return l'orientation : 1 portrait, 2 paysage.
     */
    public int getOrientation() {
        return this.orientation;
    }

    /**
     * Modificateur.
     *
     * @param newOrientation l'orientation : 1 portrait, 2 paysage.
     */
    public void setOrientation(final int newOrientation) {
        this.orientation = newOrientation;
    }

    /**
     * Accesseur.
     *
     * @return l'unité des cotes.
     */
    public String getUnit() {
        return this.unit;
    }

    /**
     * Modificateur.
     *
     * @param newUnit l'unité des cotes.
     */
    public void setUnit(final String newUnit) {
        this.unit = newUnit;
    }

    /**
     * Accesseur.
     *
     * @return le numérateur de l'échelle.
     */
    public int getScaleNum() {
        return this.scaleNum;
    }

    /**
     * Modificateur.
     *
     * @param num le numérateur de l'échelle.
     */
    public void setScaleNum(final int num) {
        this.scaleNum = num;
    }

    /**
     * Accesseur.
     *
     * @return le dénominateur de l'échelle.
     */
    public int getScaleDen() {
        return this.scaleDen;
    }

    /**
     * Modificateur.
     *
     * @param den le dénominateur de l'échelle.
     */
    public void setScaleDen(final int den) {
        this.scaleDen = den;
    }

    /**
     * Accesseur.
     *
     * @return <code>true</code> si le cadre (cartouche) est affiché.
     */
    public boolean isFrameActive() {
        return this.frameActive;
    }

    /**
     * Modificateur.
     *
     * @param active <code>true</code> pour afficher le cadre (cartouche).
     */
    public void setFrameActive(final boolean active) {
        this.frameActive = active;
    }

    /**
     * Accesseur.
     *
     * @return le modèle de cadre.
     */
    public int getFrame() {
        return this.frame;
    }

    /**
     * Modificateur.
     *
     * @param newFrame le modèle de cadre.
     */
    public void setFrame(final int newFrame) {
        this.frame = newFrame;
    }

    /**
     * Largeur de la feuille selon l'orientation.
     *
     * @return la largeur en millimètres.
     */
    public double getWidth() {
        return this.orientation == PORTRAIT ? this.selectedFormat.getWidth()
                : this.selectedFormat.getHeight();
    }

    /**
     * Hauteur de la feuille selon l'orientation.
     *
     * @return la hauteur en millimètres.
     */
    public double getHeight() {
        return this.orientation == PORTRAIT ? this.selectedFormat.getHeight()
                : this.selectedFormat.getWidth();
    }
}
