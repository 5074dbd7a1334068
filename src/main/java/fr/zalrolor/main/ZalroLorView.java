package fr.zalrolor.main;

import bibliothek.gui.dock.common.CContentArea;
import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.CLocation;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;
import bibliothek.gui.dock.common.action.CAction;
import bibliothek.gui.dock.common.action.CButton;
import bibliothek.gui.dock.common.event.CVetoClosingEvent;
import bibliothek.gui.dock.common.event.CVetoClosingListener;
import bibliothek.gui.dock.toolbar.CToolbarContentArea;
import bibliothek.gui.dock.toolbar.CToolbarItem;
import bibliothek.gui.dock.toolbar.expand.ExpandedState;
import bibliothek.gui.dock.toolbar.location.CToolbarAreaLocation;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.action.zoom.CenterActionListener;
import fr.zalrolor.action.zoom.FullScreenActionListener;
import fr.zalrolor.action.zoom.ScaleOneActionListener;
import fr.zalrolor.action.zoom.ZoomActionListener;
import fr.zalrolor.action.zoom.ZoomLessActionListener;
import fr.zalrolor.action.zoom.ZoomMoreActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.screen.Components;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.IsClientListener;
import fr.zalrolor.tools.CartoucheActionListener;
import fr.zalrolor.tools.GridActionListener;
import fr.zalrolor.tools.NewViewActionListener;
import fr.zalrolor.tools.PointActionListener;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Vue.
 */
public class ZalroLorView extends DefaultMultipleCDockable {

    /**
     * Taille des icônes.
     */
    private static final double ICON_SIZE = 7d;
    /**
     * Vue du document.
     */
    private final DocView docView;

    /**
     * Constructeur par defaut.
     *
     * @param document la gestion du document.
     * @param zoom (double) le coefficient de zoom applique à la vue.
     * @param clientListener le client enregistre.
     * @param clipping (Clipping) zone d'affichage visible du document.
     */
    public ZalroLorView(final Document document, final double zoom,
            final IsClientListener clientListener, final Clipping clipping) {
        // The dockable's title is the document's file name at construction time; it is set once
        // here, with no actions attached.
        super(null, null, document.getDocFormat().getFileName(),
                new CAction[0]);
        this.setCloseable(true);
        // Each view owns its own CControl, separate from the application's one held by the
        // singleton, so its toolbar items are registered only here.
        final CControl control = new CControl();
        // A closed view is removed for good: its control, with its global listeners, goes with it.
        this.addVetoClosingListener(new CVetoClosingListener() {

            @Override
            public void closing(final CVetoClosingEvent event) {
                // nothing see closed
            }

            @Override
            public void closed(final CVetoClosingEvent event) {
                control.destroy();
            }
        });
        // barre d'outils.
        final CToolbarContentArea toolBarContentArea = new CToolbarContentArea(
                control, "child");
        control.addStationContainer(toolBarContentArea);
        // All tool items are placed relative to this north toolbar location.
        final CToolbarAreaLocation location = toolBarContentArea
                .getNorthToolbar().getStationLocation();
        // Vue.
        this.docView = new DocView(document, zoom, clientListener, clipping);
        // The document view must exist before the tools are added, because their listeners and the
        // zoom field are tied to it.
        toolBarContentArea.add(this.docView);
        final CContentArea areaContent = control.getContentArea();
        areaContent.add(toolBarContentArea);
        this.add(areaContent);
        // Outils.
        ZalroLorView.toolsBarView(control, location, this.docView);
    }

    /**
     * Accesseur.
     *
     * @return (DocView) docView.
     */
    @Nullable
    public DocView getView() {
        return this.docView;
    }

    /**
     * Ajoute une ligne dans la barre d'outils.
     *
     * @param control (CControl) controle la barre d'outils de CKeel et
     * permet ainsi de la decouper et correspond donc à l'espace de travail de
     * CKeel.
     * @param t (String) texte à afficher dans la barre d'outils.
     * @param w (CLocation) localisation.
     * @param c (CButton) bouton.
     */
    private static void add(final CControl control, final String t,
            final CLocation w, final CButton c) {
        // Title text is the letter followed by three lower-case copies, e.g. "A" gives "Aaaa"; the
        // letter is also the item id, so each call passes a different one.
        final String title = t + t.toLowerCase() + t.toLowerCase()
                + t.toLowerCase();
        final CToolbarItem item = new CToolbarItem(t);
        item.intern().setTitleText(title);
        item.setItem(c, ExpandedState.EXPANDED);
        item.setLocation(w);
        // The item is registered in the view's control before it is made visible.
        control.addDockable(item);
        item.setVisible(true);
    }

    /**
     * Ajoute une ligne dans la barre d'outils.
     *
     * @param control (CControl) controle la barre d'outils de CKeel et
     * permet ainsi de la decouper et correspond donc à l'espace de travail de
     * CKeel.
     * @param t (String) texte à afficher dans la barre d'outils.
     * @param w (CLocation) localisation.
     * @param c (JComponent) composant.
     */
    private static void addComponent(final CControl control, final String t,
            final CLocation w, final JComponent c) {
        // Same title rule as add, but for a plain Swing component instead of a CButton.
        final String title = t + t.toLowerCase() + t.toLowerCase()
                + t.toLowerCase();
        final CToolbarItem item = new CToolbarItem(t);
        item.intern().setTitleText(title);
        item.setItem(c, ExpandedState.EXPANDED);
        item.setLocation(w);
        control.addDockable(item);
        item.setVisible(true);
    }

    /**
     * Affiche l'outils view.
     *
     * @param control (CControl) controle la barre d'outils de CKeel et
     * permet ainsi de la decouper et correspond donc à l'espace de travail de
     * CKeel.
     * @param w (CToolbarAreaLocation) localisation.
     * @param docView (DocView) document (view).
     */
    private static void toolsBarView(final CControl control,
            final CToolbarAreaLocation w, final DocView docView) {
        // Read from the singleton when the view is built; the listeners keep these values even if
        // the singleton's fields change later.
        final ZalroLorApp frame = ZalroLorSingleton.getInstance().getFrame();
        final DocCtrl docCtrl = ZalroLorSingleton.getInstance()
                .getDocCtrl();
        final AbstractTranslation t = AbstractTranslation.getInstance();
        // Nouvelle vue.
        CButton b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Permets de<br/>créer une nouvelle vue"), "Aucun"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "new-view.png",
                ZalroLorView.ICON_SIZE));
        // Toolbar listeners get this view directly, whereas keyboard shortcuts hold the view
        // active when they were installed.
        b.addActionListener(new NewViewActionListener(frame, docCtrl, docView));
        // Item indices 0 to 10 set the left-to-right order inside group 0, toolbar (0, 0); each
        // slot holds one item.
        ZalroLorView.add(control, "A", w.group(0).toolbar(0, 0).item(0), b);
        // Gestion de la grille.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Gestion de la grille"),
                "Aucun"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "general-grid.png",
                ZalroLorView.ICON_SIZE));
        b.addActionListener(new GridActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "B", w.group(0).toolbar(0, 0).item(1), b);
        // Affichage des points.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Afficher les points"), "CTRL + P"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "general-print-point.png",
                ZalroLorView.ICON_SIZE));
        b.addActionListener(new PointActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "C", w.group(0).toolbar(0, 0).item(2), b);
        // Cartouche.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Affichage du cartouche"),
                "Aucun"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "cartouche.png",
                ZalroLorView.ICON_SIZE));
        // Unlike the other tools, this listener does not receive the view.
        b.addActionListener(new CartoucheActionListener(frame, docCtrl));
        ZalroLorView.add(control, "D", w.group(0).toolbar(0, 0).item(3), b);
        // Centrer le document.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Centrer le document"), "CTRL + E"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "general-center.png",
                ZalroLorView.ICON_SIZE));
        b.addActionListener(new CenterActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "E", w.group(0).toolbar(0, 0).item(4), b);
        // échelle 1.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "échelle 1"), "CTRL + O"));
        b.setIcon(ScreenResolution
                .getInstance()
                .getScaledImageIcon(
                        "/fr/zalrolor/gui/library/standard/resources/large/"
                        + "general-scale-one.png",
                        ZalroLorView.ICON_SIZE));
        b.addActionListener(new ScaleOneActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "F", w.group(0).toolbar(0, 0).item(5), b);
        // Pleine page.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Pleine page"), "CTRL + M"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "general-full-screen.png",
                ZalroLorView.ICON_SIZE));
        b.addActionListener(new FullScreenActionListener(frame, docCtrl,
                docView));
        ZalroLorView.add(control, "G", w.group(0).toolbar(0, 0).item(6), b);
        // Affichage du PopUpMenu du Zoom.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr("Zoom"),
                "Aucun"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "general-zoom.png",
                ZalroLorView.ICON_SIZE));
        // Opens the zoom popup menu; zoom minus and zoom plus sit on either side of the value
        // field.
        b.addActionListener(new ZoomActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "H", w.group(0).toolbar(0, 0).item(7), b);
        // Zoom moins.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Zoom moins"), "CTRL + -"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "zoom-less.png",
                ZalroLorView.ICON_SIZE));
        b.addActionListener(new ZoomLessActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "I", w.group(0).toolbar(0, 0).item(8), b);
        // Zoom : affichage de la valeur d'échelle.
        final JTextField jTextField = Components.getJTextField(21.0,
                ZalroLorView.ICON_SIZE);
        // Shows "100" until the view changes it; it is read-only, so the zoom changes only through
        // the buttons, the popup and the shortcuts.
        jTextField.setText("100");
        jTextField.setToolTipText(t.translateStr(
                "Valeur actuelle du zoom"));
        jTextField.setEditable(false);
        jTextField.setBackground(Color.WHITE);
        jTextField.setHorizontalAlignment(SwingConstants.CENTER);
        // Index 9 places the value field between zoom minus (8) and zoom plus (10).
        ZalroLorView.addComponent(control, "J", w.group(0).toolbar(0, 0)
                .item(9), jTextField);
        // Zoom plus.
        b = new CButton();
        b.setText(ZalroLorMainThread.getHtmlToolTip(t.translateStr(
                "Zoom plus"), "CTRL + +"));
        b.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/"
                + "zoom-more.png",
                ZalroLorView.ICON_SIZE));
        b.addActionListener(new ZoomMoreActionListener(frame, docCtrl, docView));
        ZalroLorView.add(control, "K", w.group(0).toolbar(0, 0).item(10), b);
        // The field is handed to the view only after all toolbar items are added.
        docView.setValueTextField(jTextField);
    }
} // fin de la classe ZalroLorView
