package fr.zalrolor.main;

import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.CWorkingArea;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.home.HomeRecentFiles;
import fr.zalrolor.kernel.data.DocFormatList;

/**
 * Il s'agit d'un pattern souvent place dans la categorie "design pattern".
 * Les constructeurs de ce singlton sont proteges, autorisant seulement ainsi
 * l'heritage.Ici nous aurons dans un premier temps l'attibut d'instance et un
 * seul getter pour y acceder: getInstance().
 */
public class ZalroLorSingleton {

    /**
     * L'unique instance de Singleton.
     */
    protected static ZalroLorSingleton instance;

    /**
     * Constante de grille par defaut.
     */
    private static final double DEFAULT_GRID = 10d;

    /**
     * Espace de travail.
     */
    private CControl control;

    /**
     * Document.
     */
    private DocCtrl controller;

    /**
     * Controleur de la liste des formats de document.
     */
    private DocFormatList docFormatList;

    /**
     * Fenêtre principale.
     */
    private ZalroLorApp frame;

    /**
     * Valeur de la grille.
     */
    private double gridValue = ZalroLorSingleton.DEFAULT_GRID;

    /**
     * Fenêtre messages.
     */
    private DefaultMultipleCDockable messages;

    /**
     * Valeur du chemin d'accès pour les fichiers.
     */
    private String pathCurrentOpenFile = ".";

    /**
     * Gestion des fichiers récents.
     */
    private final HomeRecentFiles recentFiles;

    /**
     * Vue contenant le / les document(s).
     */
    private DefaultMultipleCDockable vue;

    /**
     * Page de démarrage.
     */
    private DefaultMultipleCDockable welcome;

    /**
     * Document sans titre.
     */
    private ZalroLorView withoutTitleDoc;

    /**
     * Espace de la fenêtre de travail.
     */
    private CWorkingArea wkDoc;

    /**
     * Espace pour les outils liés à la barre d'outils.
     */
    private CWorkingArea wkTools;

    /**
     * Constructeur par défaut.
     */
    protected ZalroLorSingleton() {
        // recentFiles is the only field set at construction; every other reference stays null
        // until its setter runs, so getters may return null.
        this.recentFiles = new HomeRecentFiles();
    }

    /**
     * Accesseur.
     *
     * @return control (CControl) controle la barre d'outils de CKeel et
     * permet ainsi de la decouper et correspond donc à l'espace de travail de
     * CKeel.
     */
    public CControl getControl() {
        // Null until setControl is called.
        return this.control;
    }

    /**
     * Accesseur.
     *
     * @return le document.
     */
    public DocCtrl getDocCtrl() {
        // Null until setDocCtrl is called; ZalroLorView reads it while building its toolbar.
        return this.controller;
    }

    /**
     * Accesseur.
     *
     * @return controleur de la liste des formats de document.
     */
    public DocFormatList getDocFormatList() {
        return this.docFormatList;
    }

    /**
     * Accesseur.
     *
     * @return la fenêtre principale.
     */
    public ZalroLorApp getFrame() {
        // Null until setFrame runs; views built earlier hand a null frame to their toolbar
        // listeners.
        return this.frame;
    }

    /**
     * Accesseur.
     *
     * @return valeur de la grille.
     */
    public double getGridValue() {
        // Starts at DEFAULT_GRID, 10; setGridValue stores any double unchecked, including zero or
        // negative values.
        return this.gridValue;
    }

    /**
     * Accesseur.
     *
     * @return fenêtre messages.
     */
    public DefaultMultipleCDockable getMessages() {
        return this.messages;
    }

    /**
     * Accesseur.
     *
     * @return valeur du chemin d'accès pour les fichiers.
     */
    public String getPathCurrentOpenFile() {
        // Starts as ".", the process working directory, until setPathCurrentOpenFile replaces it.
        return this.pathCurrentOpenFile;
    }

    /**
     * Accesseur.
     *
     * @return controleur des fichiers récents.
     */
    public HomeRecentFiles getRecentFiles() {
        return this.recentFiles;
    }

    /**
     * Accesseur.
     *
     * @return vue contenant le document.
     */
    public DefaultMultipleCDockable getVue() {
        return this.vue;
    }

    /**
     * Accesseur.
     *
     * @return welcome (DefaultMultipleCDockable) page de démarrage.
     */
    public DefaultMultipleCDockable getWelcome() {
        return this.welcome;
    }

    /**
     * Accesseur.
     *
     * @return le document sans titre.
     */
    public ZalroLorView getWithoutTitleDoc() {
        return this.withoutTitleDoc;
    }

    /**
     * Accesseur.
     *
     * @return (CWorkingArea) espace de la fenêtre de travail.
     */
    public CWorkingArea getWkDoc() {
        return this.wkDoc;
    }

    /**
     * Accesseur.
     *
     * @return espace pour les outils liés à la barre d'outils.
     */
    public CWorkingArea getWkTools() {
        return this.wkTools;
    }

    /**
     * Mutateur.
     *
     * @param cControl (CControl) controle la barre d'outils de CKeel et
     * permet ainsi de la decouper et correspond donc à l'espace de travail de
     * CKeel.
     */
    public void setControl(final CControl cControl) {
        this.control = cControl;
    }

    /**
     * Mutateur.
     *
     * @param docCtrl (DocCtrl) controleur du document.
     */
    public void setDocCtrl(final DocCtrl docCtrl) {
        this.controller = docCtrl;
    }

    /**
     * Mutateur.
     *
     * @param docList (DocFormatList) controleur de la liste des formats de
     * document.
     */
    public void setDocFormatList(final DocFormatList docList) {
        this.docFormatList = docList;
    }

    /**
     * Mutateur.
     *
     * @param gValue (double) valeur de la grille.
     */
    public void setGridValue(final double gValue) {
        // No range check: the value is kept as given.
        this.gridValue = gValue;
    }

    /**
     * Mutateur.
     *
     * @param defaultMultipleCDockable (DefaultMultipleCDockable) fenêtre
     * messages.
     */
    public void setMessages(final DefaultMultipleCDockable defaultMultipleCDockable) {
        this.messages = defaultMultipleCDockable;
    }

    /**
     * Mutateur.
     *
     * @param path (String) valeur du chemin d'accès pour les fichiers.
     */
    public void setPathCurrentOpenFile(final String path) {
        this.pathCurrentOpenFile = path;
    }

    /**
     * Mutateur.
     *
     * @param defaultMultipleCDockable (DefaultMultipleCDockable) vue
     * contenant le document.
     */
    public void setVue(final DefaultMultipleCDockable defaultMultipleCDockable) {
        this.vue = defaultMultipleCDockable;
    }

    /**
     * Mutateur.
     *
     * @param defaultMultipleCDockable (DefaultMultipleCDockable) page de
     * démarrage.
     */
    public void setWelcome(final DefaultMultipleCDockable defaultMultipleCDockable) {
        this.welcome = defaultMultipleCDockable;
    }

    /**
     * Mutateur.
     *
     * @param view (ZalroLorView) document sans titre.
     */
    public void setWithoutTitleDoc(final ZalroLorView view) {
        this.withoutTitleDoc = view;
    }

    /**
     * Mutateur.
     *
     * @param cWorkingArea (CWorkingArea) espace de la fenêtre de travail.
     */
    public void setWkDoc(final CWorkingArea cWorkingArea) {
        this.wkDoc = cWorkingArea;
    }

    /**
     * Mutateur.
     *
     * @param cWorkingArea (CWorkingArea) espace pour les outils liés à la
     * barre d'outils.
     */
    public void setWkTools(final CWorkingArea cWorkingArea) {
        this.wkTools = cWorkingArea;
    }

    /**
     * Mutateur.
     *
     * @param appli (ZalroLorApp) fenêtre principale.
     */
    void setFrame(final ZalroLorApp appli) {
        // Package-private, so only classes in fr.zalrolor.main can replace the main window.
        this.frame = appli;
    }

    /**
     * Point d'acces pour l'instance unique du singleton.
     *
     * @return singleton.
     */
    public static ZalroLorSingleton getInstance() {
        // No lazy creation: this returns null until createInstance or setInstance has run.
        return ZalroLorSingleton.instance;
    }

    /**
     * Mutateur.
     *
     * @param n instance.
     */
    public static void setInstance(final ZalroLorSingleton n) {
        // Replaces the instance for every caller, with no synchronization; it is meant to be used
        // from a single thread.
        ZalroLorSingleton.instance = n;
    }

    /**
     * Créer l'instance de ce singleton.
     */
    protected static void createInstance() {
        // A second call discards the previous instance with all its state, including the recent
        // files.
        ZalroLorSingleton.instance = new ZalroLorSingleton();
    }
}
