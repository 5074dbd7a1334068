/*
 * Builds and shows the application's main window when run. It installs a look and feel, creates
 * the frame, then lays out a docking control: a document working area and a tools working area sit
 * side by side, with toolbars on the west and north edges. The shared objects (frame, control,
 * working areas, document controller, message and view dockables) are published through
 * ZalroLorSingleton, where later code and the toolbar listeners fetch them. Startup shows a
 * closeable welcome dockable and hides the tools area. Closing the welcome dockable reveals the
 * tools area with a recent-files dockable and opens a new untitled document.
 */
package fr.zalrolor.main;

import bibliothek.extension.gui.dock.theme.EclipseTheme;
import bibliothek.extension.gui.dock.theme.eclipse.EclipseTabDockActionLocation;
import bibliothek.extension.gui.dock.theme.eclipse.EclipseTabStateInfo;
import bibliothek.gui.dock.ExpandableToolbarItemStrategy;
import bibliothek.gui.dock.common.CContentArea;
import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.CGrid;
import bibliothek.gui.dock.common.CLocation;
import bibliothek.gui.dock.common.CWorkingArea;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;
import bibliothek.gui.dock.action.DockAction;
import bibliothek.gui.dock.common.action.CAction;
import bibliothek.gui.dock.common.action.core.CommonDockAction;
import bibliothek.gui.dock.common.action.CButton;
import bibliothek.gui.dock.common.action.predefined.CCloseAction;
import bibliothek.gui.dock.common.event.CVetoClosingEvent;
import bibliothek.gui.dock.common.event.CVetoClosingListener;
import bibliothek.gui.dock.common.group.CGroupBehavior;
import bibliothek.gui.dock.common.theme.eclipse.CommonEclipseThemeConnector;
import bibliothek.gui.dock.toolbar.CToolbarContentArea;
import bibliothek.gui.dock.toolbar.CToolbarItem;
import bibliothek.gui.dock.toolbar.expand.DefaultExpandableToolbarItemStrategy;
import bibliothek.gui.dock.toolbar.expand.ExpandedState;
import bibliothek.gui.dock.toolbar.location.CToolbarAreaLocation;

import fr.zalrolor.action.actions.HatchingActionListener;
import fr.zalrolor.action.actions.HatchingParametersActionListener;
import fr.zalrolor.action.array.ArrayCreateActionListener;
import fr.zalrolor.action.document.GroupDegrouperActionListener;
import fr.zalrolor.action.document.GroupGrouperActionListener;
import fr.zalrolor.action.edition.CancelActionListener;
import fr.zalrolor.action.edition.RestoreActionListener;
import fr.zalrolor.action.speed.CircleActionListener;
import fr.zalrolor.action.speed.DeleteActionListener;
import fr.zalrolor.action.speed.DeleteMagicActionListener;
import fr.zalrolor.action.speed.SegmentActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFormat;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.dialog.specific.LinesDialog;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextScrollPane;
import fr.zalrolor.home.HomeAstuces;
import fr.zalrolor.home.HomeDialog;
import fr.zalrolor.home.HomeRecentFiles;
import fr.zalrolor.kernel.data.DocFormatList;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.data.NewColorGradient;
import fr.zalrolor.kernel.data.NewColorSolid;
import fr.zalrolor.kernel.data.NewFill;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.NewTexture;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.text.TextCreateActionListener;
import fr.zalrolor.tools.SelectionActionListener;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * The main thread of the application.
 *
 */
class ZalroLorMainThread implements Runnable, CVetoClosingListener {

    /**
    * Constant.
    */
    private static final double SIZE = 7.0;
    /**
    * Constant de taille.
    */
    private static final double WIDTH_COMBO = 40.0;
    /**
     * Constant de taille.
     */
    private static final double HEIGHT_COMBO = 9.0;
    /**
     * Taille de l'icone
     */
    private static final double ICON_SIZE = 7.0;

    /**
     * The working area for the tools.
     */
    private CWorkingArea wkTools;
    /**
     * The windows for recent documents.
     */
    private HomeRecentFiles recentfiles;

    /**
     * Runs once the welcome dockable has been closed; closing vetoes nothing, so the close always
     * goes through to here. It first moves the recent-files panel into its own dockable in the
     * tools area and makes that area visible, since initMainPanel hid it at startup. It then
     * builds a default document and shows it in the document area.
     */
    @Override
    public void closed(final CVetoClosingEvent event) {
        // createRecentsFiles reuses the recentfiles panel that createWelcome put in the welcome
        // split pane. A Swing component has only one parent, so adding it to the new dockable
        // moves it out of the closed welcome view.
        DefaultMultipleCDockable dock = createRecentsFiles();
        wkTools.show(dock);
        // toFront brings the recent-files tab ahead of the tips, messages and view tabs that share
        // the tools area.
        dock.toFront();
        wkTools.setVisible(true);
        // Nouveau document
        final DocCtrl docCtrl = ZalroLorSingleton.getInstance().getDocCtrl();
        // Default page for the new document: A4 in millimetres at a 1:1 scale (numerator 1,
        // denominator 1), with its frame enabled. Orientation 2 is the same value the landscape
        // toolbar button passes to initOrientation.
        DocFormat docFormat = new DocFormat();
        docFormat.setFileName("Sans titre");
        docFormat.setOrientation(2);
        docFormat.setSelectedFormat(SizeDocument.FORMAT_A4);
        docFormat.setUnit("mm");
        docFormat.setScaleNum(1);
        docFormat.setScaleDen(1);
        docFormat.setFrameActive(true);
        docFormat.setFrame(2);
        // Each new document gets its own line and hatching objects with default values. These are
        // separate from the NewLine and NewHatching that toolsBarGeneral builds for the combo
        // boxes.
        final NewLine newLine = new NewLine();
        newLine.initDefault();
        final NewHatching newHatching = new NewHatching();
        newHatching.initDefault();
        final Document doc = new Document(docFormat, newLine, newHatching);
        // A layer is created before the view, so the view is built over a document that already
        // has one.
        doc.createLayer();
        ZalroLorView docWindow = docCtrl.createView(doc);
        CWorkingArea wkDoc = ZalroLorSingleton.getInstance().getWkDoc();
        // The view is recorded as the untitled document. The welcome reference stored by
        // createWelcome is cleared, because that dockable is now closed.
        ZalroLorSingleton.getInstance().setWithoutTitleDoc(docWindow);
        ZalroLorSingleton.getInstance().setWelcome(null);
        wkDoc.show(docWindow);
        docWindow.toFront();
    }

    /**
     * Left empty so that no close is ever vetoed; the work is done in closed once the close has
     * happened.
     */
    @Override
    public void closing(final CVetoClosingEvent event) {
        // nothing see closed
    }

    @Override
    public void run() {
        // Order matters here. The look and feel is set before any Swing component is created, so
        // that every component picks it up. initFrame must store the frame in the singleton before
        // initMainPanel reads it back.
        try {
            setLookAndFeel();
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice defaultScreen = ge.getDefaultScreenDevice();
            GraphicsConfiguration defaultConfiguration = defaultScreen.getDefaultConfiguration();
            initFrame(defaultConfiguration);
            initMainPanel();
            // The frame is maximised and shown only after every dockable and toolbar item is in
            // place.
            final ZalroLorApp zalroLorApp = ZalroLorSingleton.getInstance().getFrame();
            zalroLorApp.setExtendedState(Frame.MAXIMIZED_BOTH);
            zalroLorApp.setVisible(true);
        } catch (final ClassNotFoundException exc) {
            throw new NeverHappendException(exc);
        } catch (final InstantiationException exc) {
            throw new NeverHappendException(exc);
        } catch (final IllegalAccessException exc) {
            throw new NeverHappendException(exc);
        } catch (final UnsupportedLookAndFeelException exc) {
            throw new NeverHappendException(exc);
        }
    }

    /**
     * Création de la frame principale de l'application.
     * @param defaultConfiguration
     */
    protected void initFrame(GraphicsConfiguration defaultConfiguration) {
        // The frame is built on the default screen configuration passed in by run. It is stored in
        // the singleton, where initMainPanel and the toolbar builders fetch it.
        final ZalroLorApp zalroLorApp = new ZalroLorApp(defaultConfiguration);
        ZalroLorSingleton.getInstance().setFrame(zalroLorApp);
    }

    /**
     * Creates a new dockable
     * @return
     */
    private DefaultMultipleCDockable createRecentsFiles() {
        // Relies on createWelcome having already filled the recentfiles field. The dockable is not
        // closeable, so its tab gets no close action.
        DefaultMultipleCDockable dockable = new DefaultMultipleCDockable(null);
        AbstractTranslation msg = AbstractTranslation.getInstance();
        dockable.setTitleText(msg.translateStr("Documents récents"));
        dockable.setCloseable(false);
        dockable.add(recentfiles);
        return dockable;
    }

    /**
     * Creates a new dockable
     * @return
     */
    private DefaultMultipleCDockable createWelcome() {
        // The welcome dockable is the only closeable dockable built in this class and the only one
        // with this object as its veto listener, so closing it is what triggers closed. Its split
        // pane puts the home dialog on the left and the shared recent-files panel on the right.
        // That panel is kept in the recentfiles field for createRecentsFiles, and the dockable
        // itself is published through the singleton.
        DefaultMultipleCDockable dockable = new DefaultMultipleCDockable(null);
        dockable.setTitleText("Bienvenue");
        dockable.setCloseable(true);
        dockable.addVetoClosingListener(this);
        JSplitPane splitpane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        // Dialogue
        HomeDialog jpDialog = new HomeDialog();
        recentfiles = ZalroLorSingleton.getInstance().getRecentFiles();
        splitpane.setLeftComponent(jpDialog);
        splitpane.setRightComponent(recentfiles);
        dockable.add(splitpane);
        ZalroLorSingleton.getInstance().setWelcome(dockable);
        return dockable;
    }

    /**
     * Initialisation de l'interface graphique.
     */
    private void initMainPanel() {
        final ZalroLorApp zalroLorApp = ZalroLorSingleton.getInstance().getFrame();
        // The CControl is tied to the main frame and stored in the singleton before anything else
        // is configured on it.
        final CControl control = new CControl(zalroLorApp);
        ZalroLorSingleton.getInstance().setControl(control);
        control.setTheme("eclipse");
        // The eclipse theme is given a connector that shows close buttons only on the selected
        // tab. TOPMOST group behaviour follows.
        control.putProperty(EclipseTheme.THEME_CONNECTOR, new HidingEclipseThemeConnector(control));
        control.setGroupBehavior(CGroupBehavior.TOPMOST);
        // CTRL + M, N and E are the program's shortcuts (ZalroLorKeyBoard), not the dockables' modes.
        control.putProperty(CControl.KEY_MAXIMIZE_CHANGE, null);
        control.putProperty(CControl.KEY_GOTO_NORMALIZED, null);
        control.putProperty(CControl.KEY_GOTO_EXTERNALIZED, null);
        // Toolbar items use the default expandable strategy; add and addComponent later register
        // every item in the EXPANDED state.
        control.putProperty(ExpandableToolbarItemStrategy.STRATEGY, new DefaultExpandableToolbarItemStrategy());
        // Creation du dockable d'accueil
        DefaultMultipleCDockable dockable = createWelcome();
        // Creation du dockable d'astuces
        DefaultMultipleCDockable astuces = createAstuces();
        // Creation du dockable de messages
        DefaultMultipleCDockable messages = createMessages();
        // Creation de la vue
        DefaultMultipleCDockable view = createView();
        // The toolbar content area, with id "base", wraps the grid of working areas and supplies
        // the west and north toolbar stations used below.
        final CToolbarContentArea toolbar = new CToolbarContentArea(control, "base");
        toolbar.setBackground(Color.GRAY);
        // Creation de la zone d'affichage des documents
        final CWorkingArea wkDoc = control.createWorkingArea("documents");
        // Creation de la zone d'affichage des outils
        wkTools = control.createWorkingArea("tools");
        ZalroLorSingleton.getInstance().setWkDoc(wkDoc);
        ZalroLorSingleton.getInstance().setWkTools(wkTools);
        // The toolbar area is added as a station container before its west and north station
        // locations are read. Every toolbar item is placed relative to those locations.
        control.addStationContainer(toolbar);
        CToolbarAreaLocation outerWest = toolbar.getWestToolbar().getStationLocation();
        CToolbarAreaLocation outerNorth = toolbar.getNorthToolbar().getStationLocation();
        // The CGrid contains the areas
        CGrid grid = new CGrid(control);
        // The grid values are x, y, width and height. The document area spans the left three
        // quarters and the tools area the right quarter, both at full height. On a content area
        // 1600 pixels wide that gives about 1200 and 400 pixels.
        grid.add(0.0, 0.0, 0.75, 1.0, wkDoc);
        grid.add(0.75, 0.0, 0.25, 1.0, wkTools);
        // The grid is deployed into the toolbar area so that both working areas are in the layout
        // before dockables are shown in them.
        toolbar.deploy(grid);
        wkDoc.show(dockable);
        final CContentArea con = control.getContentArea();
        // The content area receives the toolbar area, which holds the grid, and is then added to
        // the frame.
        con.add(toolbar);
        zalroLorApp.add(con);
        // The tips, messages and view dockables are stacked in the tools area while it is still
        // visible. The whole area is then hidden until the welcome dockable is closed.
        wkTools.show(astuces);
        wkTools.show(messages);
        wkTools.show(view);
        // Le panel des outils est caché au lancement de l'application
        wkTools.setVisible(false);
        // Barres d'outils à gauche
        toolsBarLeftOne(control, outerWest);
        // Both left toolbars share the west station. The first fills toolbar(0, 0) of group 0 and
        // the second fills toolbar(1, 0) of the same group.
        toolsBarLeftTwo(control, outerWest);
        // Barre d'outils général
        toolsBarGeneral(control, outerNorth);
        // Mise au premier plan de la fenetre de bienvenue
        dockable.toFront();
    }

    /**
     * Marquage HTML pour tooltips.
     * @param text the text
     * @param shortcut the keyboard's shortcut
     * @return the HTML string
     */
    public static String getHtmlToolTip(final String text, final String shortcut) {
        // MessageFormat puts text into {0} and shortcut into {1}. String arguments are inserted as
        // they are, so the <br/> breaks inside translated texts survive as HTML. For example,
        // "Annuler" with "CTRL + Z" gives a centred bold Annuler, then an italic shortcut label,
        // then a bold CTRL + Z below it. The toolbar builders set the result as each button's
        // text.
        return MessageFormat.format("<html><center>"
            + "<b>{0}</b></center><p><center>"
            + "<i> Raccourci clavier </i><br/>"
            + "<b>{1}</b></center>"
            + "</html>", text, shortcut);
    }

    /**
     * Ajout d'un controleur de bouton.
     * @param control le control principal
     * @param id le bloc de positionnement
     * @param location emplacement dans la barre d'outils
     * @param button le controleur de bouton
     */
    private static void add(final CControl control, final String id,
        final CLocation location, final CButton button) {
        // The title is the id followed by three lower-case copies of it, so "A" becomes "Aaaa" and
        // "BB" becomes "BBbbbbbb". The item is registered with the control, placed at the given
        // toolbar location, and made visible only after addDockable.
        String idLowerCase = id.toLowerCase();
        String title = id + idLowerCase + idLowerCase + idLowerCase;
        CToolbarItem item = new CToolbarItem(id);
        item.intern().setTitleText(title);
        item.setItem(button, ExpandedState.EXPANDED);
        item.setLocation(location);
        control.addDockable(item);
        item.setVisible(true);
    }

    /**
     * Ajout d'un controleur non bouton dans une barre d'outils.
     * @param control le control principal
     * @param id le bloc de positionnement
     * @param location emplacement dans la barre d'outils
     * @param component le controleur
     */
    private static void addComponent(final CControl control, final String id,
        final CLocation location, final JComponent component) {
        // Same steps as add, but the item holds any Swing component, such as the format, line and
        // fill combo boxes, rather than a CButton. For example, "CCCC" gives the title
        // "CCCCcccccccccccc".
        String idLowerCase = id.toLowerCase();
        String title = id + idLowerCase + idLowerCase + idLowerCase;
        CToolbarItem item = new CToolbarItem(id);
        item.intern().setTitleText(title);
        item.setItem(component, ExpandedState.EXPANDED);
        item.setLocation(location);
        control.addDockable(item);
        item.setVisible(true);
    }

    /**
     * Astuces
     * @return
     */
    private static DefaultMultipleCDockable createAstuces() {
        // The tips panel is not closeable and stays among the tools-area tabs.
        DefaultMultipleCDockable dockable = new DefaultMultipleCDockable(null);
        AbstractTranslation msg = AbstractTranslation.getInstance();
        dockable.setTitleText(msg.translateStr("Astuces"));
        dockable.setCloseable(false);
        HomeAstuces astuces = new HomeAstuces();
        dockable.add(astuces);
        return dockable;
    }

    /**
     * Messages
     * @return
     */
    private static DefaultMultipleCDockable createMessages() {
        // The message pane is wrapped in a scroll pane. The dockable is stored in the singleton so
        // that other code can reach the messages area.
        DefaultMultipleCDockable dockable = new DefaultMultipleCDockable(null);
        AbstractTranslation msg = AbstractTranslation.getInstance();
        dockable.setTitleText(msg.translateStr("Messages"));
        dockable.setCloseable(false);
        final StyleTextPane areaShow = new StyleTextPane();
        StyleTextScrollPane areaScrollShow = new StyleTextScrollPane(areaShow);
        dockable.add(areaScrollShow);
        ZalroLorSingleton.getInstance().setMessages(dockable);
        return dockable;
    }

    /**
     * Vue
     * @return
     */
    private static DefaultMultipleCDockable createView() {
        // The view dockable holds an empty JPanel and is stored in the singleton.
        DefaultMultipleCDockable dockable = new DefaultMultipleCDockable(null);
        AbstractTranslation msg = AbstractTranslation.getInstance();
        dockable.setTitleText(msg.translateStr("Vue"));
        dockable.setCloseable(false);
        JPanel jpVue = new JPanel();
        dockable.add(jpVue);
        ZalroLorSingleton.getInstance().setVue(dockable);
        return dockable;
    }

    /**
     * Initialisation du "Look and feel".
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     * @throws UnsupportedLookAndFeelException
     */
    private static void setLookAndFeel() throws ClassNotFoundException,
            InstantiationException, IllegalAccessException,
            UnsupportedLookAndFeelException {
        // Installed looks are searched by display name; the first one named Metal is applied and
        // the method returns. Only when none matches does it fall back to the platform's system
        // look and feel. Either call may throw the checked exceptions that run wraps.
        final LookAndFeelInfo[] looks = UIManager.getInstalledLookAndFeels();
        for (final LookAndFeelInfo info : looks) {
            if ("Metal".equals(info.getName())) {
                UIManager.setLookAndFeel(info.getClassName());
                return;
            }
        } // for
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }

    /**
     * Outils généraux
     * @param control
     * @param location
     */
    private static void toolsBarGeneral(final CControl control, final CToolbarAreaLocation location) {
        // Recuperation de l'interface graphique
        final ZalroLorApp zalroLorApp = ZalroLorSingleton.getInstance().getFrame();
        // Recuperation du controleur document
        final DocCtrl docCtrl = ZalroLorSingleton.getInstance().getDocCtrl();
        // Traduction
        final AbstractTranslation msg = AbstractTranslation.getInstance();
        // Portrait
        final CButton portrait = new CButton();
        portrait.setText(getHtmlToolTip(msg.translateStr("Affichage du document<br/>en mode portrait"), "Aucun"));
        portrait.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/portrait-jaune.png", ICON_SIZE));
        // Portrait passes orientation 1 to the document controller, records an action label
        // through initAction and repaints. The landscape button below does the same with 2.
        portrait.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                docCtrl.initOrientation(1);
                docCtrl.initAction(msg.translateStr("Affichage du document en mode portrait"));
                docCtrl.repaint();
            } // actionPerformed

        });
        // The north toolbar has three groups. Group 0 holds portrait, landscape and the format
        // combo at items 0 to 2; group 1 holds the line tools; group 2 holds the fill tools.
        add(control, "AAAA", location.group(0).toolbar(0, 0).item(0), portrait);
        // Paysage
        final CButton landscape = new CButton();
        landscape.setText(getHtmlToolTip(msg.translateStr("Affichage du document<br/>en mode paysage"), "Aucun"));
        landscape.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/paysage-jaune.png", ICON_SIZE));
        landscape.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                docCtrl.initOrientation(2);
                docCtrl.initAction(msg.translateStr("Affichage du document en mode paysage"));
                docCtrl.repaint();
            } // actionPerformed

        });
        add(control, "BBBB", location.group(0).toolbar(0, 0).item(1), landscape);
        // Liste des formats de documents
        final DocFormatList formatList = new DocFormatList();
        ZalroLorSingleton.getInstance().setDocFormatList(formatList);
        // Combo sizes come from the size constants converted by ScreenResolution.getInPoints. The
        // format combo uses three quarters of that width, so a width of 160 gives 120.
        int width = ScreenResolution.getInstance().getInPoints(WIDTH_COMBO);
        int height = ScreenResolution.getInstance().getInPoints(HEIGHT_COMBO);
        final ComboBoxFormat comboFormat = new ComboBoxFormat(formatList, SizeDocument.FORMAT_A0,
                new Dimension(3*width/4, height));
        // The format combo starts on FORMAT_A0 and is handed to the document controller before its
        // listener is attached.
        docCtrl.setFormat(comboFormat);
        comboFormat.setActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                // The listener casts the event source back to ComboBoxFormat, so it expects to be
                // registered on such a combo. The selected size goes to the controller's
                // initFormat, followed by a repaint.
                final ComboBoxFormat box = (ComboBoxFormat) event.getSource();
                final SizeDocument sizeDocument = box.getSelected();
                docCtrl.initFormat(sizeDocument);
                docCtrl.repaint();
            } // actionPerformed

        });
        // Ajout dans la barre d'outils
        addComponent(control, "CCCC", location.group(0).toolbar(0, 0).item(2), comboFormat);
        // Trait double
        final CButton doubleLines = new CButton();
        doubleLines.setEnabled(false);
        doubleLines.setText(getHtmlToolTip(msg.translateStr("Création d’un trait<br/>double"), "Aucun"));
        doubleLines.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/general-lines-double.png", ICON_SIZE));
        doubleLines.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                // pas encore de creation de traits doubles
            } // actionPerformed

        });
        // Items in group 1 are placed by their item index, not by the order they are created: the
        // line button at 0, this button at 1 and the lines combo at 2.
        add(control, "EEEE", location.group(1).toolbar(0, 0).item(1), doubleLines);
        // Liste des traits multiples
        final NewLine newLine = new NewLine();
        // This default NewLine supplies the combo's line list. It is also the object the line
        // dialog edits while no document is open.
        newLine.initDefault();
        final ListLine listLine = newLine.getListLine();
        // resolution is effectively final, so the anonymous listeners below can capture it.
        double resolution = docCtrl.getResolution();
        final ComboBoxLines comboLines = new ComboBoxLines(listLine, null,
                DefLineContinuous.LINE_070, resolution, new Dimension(width, height));
        docCtrl.setLines(comboLines);
        // The lines combo starts on LINE_070 and is registered with the controller. Picking an
        // entry passes the selected definition to initLineDef, with no repaint.
        comboLines.setActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                final ComboBoxLines box = (ComboBoxLines) event.getSource();
                final AbstractDefLine abstractDefLine = box.getSelected();
                docCtrl.initLineDef(abstractDefLine);
            } // actionPerformed

        });
        addComponent(control, "FFFF", location.group(1).toolbar(0, 0).item(2), comboLines);
        // Trait simple
        final CButton lines = new CButton();
        lines.setText(getHtmlToolTip(msg.translateStr("Création d’un trait"), "Aucun"));
        lines.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/general-lines.png", ICON_SIZE));
        lines.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                // The dialog edits the NewLine of whichever document is active when the button is
                // pressed, or the combo's own one while no document is open. It is given the combo
                // so both work on the same list.
                final Document doc = docCtrl.getDocActif();
                final LinesDialog linesDialog = new LinesDialog(zalroLorApp, doc == null ? newLine : doc.getNewLine(),
                        comboLines, resolution);
                linesDialog.setVisible(true);
            } // actionPerformed

        });
        add(control, "DDDD", location.group(1).toolbar(0, 0).item(0), lines);
        // Parametres pour le remplissage
        final CButton fillParameters = new CButton();
        fillParameters.setText(getHtmlToolTip(msg.translateStr("Création d’un nouveau<br/>remplissage"), "Aucun"));
        fillParameters.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/color-choice.png", ICON_SIZE));
        fillParameters.addActionListener(new HatchingParametersActionListener(zalroLorApp, docCtrl));
        // Group 2 order: fill parameters at 0, fill at 1 and the fill combo at 2.
        add(control, "GGGG", location.group(2).toolbar(0, 0).item(0), fillParameters);
        // Remplissage
        final CButton fill = new CButton();
        fill.setText(getHtmlToolTip(msg.translateStr("Remplissage"), "Aucun"));
        fill.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/action-fill.png", ICON_SIZE));
        fill.addActionListener(new HatchingActionListener(zalroLorApp, docCtrl));
        add(control, "HHHH", location.group(2).toolbar(0, 0).item(1), fill);
        // Liste des remplissages simples, degradés et textures
        final NewHatching newHatching = new NewHatching();
        newHatching.initDefault();
        final NewColorSolid newColorSolid = new NewColorSolid();
        final NewColorGradient newColorGradient = new NewColorGradient();
        final NewTexture newTexture = new NewTexture();
        // The fill list comes from one NewFill built over a default hatching and new solid,
        // gradient and texture objects. The combo starts on CLASSIC_45 and is registered with the
        // controller.
        final NewFill newFill = new NewFill(newHatching, newColorSolid, newColorGradient, newTexture);
        final ListFill listFill = newFill.getListFill();
        final ComboBoxFill comboFill = new ComboBoxFill(listFill, FillHatching.CLASSIC_45,
                resolution, new Dimension(width, height));
        docCtrl.setFill(comboFill);
        comboFill.setActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent event) {
                final ComboBoxFill box = (ComboBoxFill) event.getSource();
                final AbstractFill abstFill = box.getSelected();
                // Only the active document's NewFill records the chosen name. With no open
                // document, the choice is kept only in the combo's own selection.
                final Document doc = docCtrl.getDocActif();
                if (doc != null) {
                	doc.getNewFill().setSelectedName(abstFill.getName());
                }
            } // actionPerformed

        });
        addComponent(control, "IIII", location.group(2).toolbar(0, 0).item(2), comboFill);
    }
    
    /**
     * Outils document gauche partie 1
     * @param control
     * @param location
     */
    private static void toolsBarLeftOne(final CControl control, final CToolbarAreaLocation location) {
        // Recuperation de l'interface graphique
        final ZalroLorApp zalroLorApp = ZalroLorSingleton.getInstance().getFrame();
        // Recuperation du controleur document
        final DocCtrl docCtrl = ZalroLorSingleton.getInstance().getDocCtrl();
        // Traduction
        final AbstractTranslation msg = AbstractTranslation.getInstance();
        // Annuler
        final CButton cancel = new CButton();
        // The undo and redo tooltips name CTRL + Z and CTRL + Y. Each listener receives the frame
        // and the shared document controller.
        cancel.setText(getHtmlToolTip(msg.translateStr("Annuler"), "CTRL + Z"));
        cancel.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/edit-undo.png", ICON_SIZE));
        cancel.addActionListener(new CancelActionListener(zalroLorApp, docCtrl));
        // The first left toolbar uses group 0, toolbar(0, 0), items 0 to 5, with ids A to F. These
        // ids differ from the four-letter north ids and the two-letter ids of the second left
        // toolbar, because each item is registered under its own id.
        add(control, "A", location.group(0).toolbar(0, 0).item(0), cancel);
        // Restaurer
        final CButton restore = new CButton();
        restore.setText(getHtmlToolTip(msg.translateStr("Restaurer"), "CTRL + Y"));
        restore.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/edit-redo.png", ICON_SIZE));
        restore.addActionListener(new RestoreActionListener(zalroLorApp, docCtrl));
        add(control, "B", location.group(0).toolbar(0, 0).item(1), restore);
        // Grouper
        final CButton group = new CButton();
        group.setText(getHtmlToolTip(msg.translateStr("Grouper"), "Aucun"));
        group.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/grouper.png", ICON_SIZE));
        group.addActionListener(new GroupGrouperActionListener(zalroLorApp, docCtrl));
        add(control, "C", location.group(0).toolbar(0, 0).item(2), group);
        // Degrouper
        final CButton degroup = new CButton();
        degroup.setText(getHtmlToolTip(msg.translateStr("Dégrouper"), "Aucun"));
        degroup.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/degrouper.png", ICON_SIZE));
        degroup.addActionListener(new GroupDegrouperActionListener(zalroLorApp, docCtrl));
        add(control, "D", location.group(0).toolbar(0, 0).item(3), degroup);
        // Insertion d'un texte
        final CButton text = new CButton();
        text.setText(getHtmlToolTip(msg.translateStr("Texte"), "Aucun"));
        text.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/action-text.png", ICON_SIZE));
        text.addActionListener(new TextCreateActionListener(zalroLorApp, docCtrl));
        add(control, "E", location.group(0).toolbar(0, 0).item(4), text);
        // Creation d'un tableau
        final CButton array = new CButton();
        array.setText(getHtmlToolTip(msg.translateStr("Tableau"), "Aucun"));
        array.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/array.png", ICON_SIZE));
        array.addActionListener(new ArrayCreateActionListener(zalroLorApp, docCtrl));
        add(control, "F", location.group(0).toolbar(0, 0).item(5), array);
    }

    /**
     * Outils document gauche partie 2
     * @param control
     * @param location
     */
    private static void toolsBarLeftTwo(final CControl control, final CToolbarAreaLocation location) {
        // Recuperation de l'interface graphique
        final ZalroLorApp zalroLorApp = ZalroLorSingleton.getInstance().getFrame();
        // Recuperation du controleur document
        final DocCtrl docCtrl = ZalroLorSingleton.getInstance().getDocCtrl();
        // Traduction
        final AbstractTranslation msg = AbstractTranslation.getInstance();
        // Selection
        final CButton selection = new CButton();
        selection.setText(getHtmlToolTip(msg.translateStr("Sélection d’un élément"), "Aucun"));
        selection.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
                "/fr/zalrolor/gui/library/standard/resources/large/general-selection.png", ICON_SIZE));
        selection.addActionListener(new SelectionActionListener(zalroLorApp, docCtrl));
        // toolbar(1, 0) places this second set beside the first left toolbar within the same group
        // 0, at items 0 to 5 with ids AA to FF.
        add(control, "AA", location.group(0).toolbar(1, 0).item(0), selection);
        // Selection par point magique - pas encore fait
        final CButton selectMagic = new CButton();
        // Magic-point selection is added disabled and has no listener.
        selectMagic.setEnabled(false);
        selectMagic.setText(getHtmlToolTip(msg.translateStr("Sélection d’un point"), "Aucun"));
        selectMagic.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/select-magic.png", ICON_SIZE));
        add(control, "BB", location.group(0).toolbar(1, 0).item(1), selectMagic);
        // Segment rapide
        final CButton segment = new CButton();
        segment.setText(getHtmlToolTip(msg.translateStr("Créer un segment"), "Aucun"));
        segment.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/speed-segment.png", ICON_SIZE));
        segment.addActionListener(new SegmentActionListener(zalroLorApp, docCtrl));
        add(control, "CC", location.group(0).toolbar(1, 0).item(2), segment);
        // Cercle rapide
        final CButton circle = new CButton();
        circle.setText(getHtmlToolTip(msg.translateStr("Créer un cercle"), "Aucun"));
        circle.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/speed-circle.png", ICON_SIZE));
        circle.addActionListener(new CircleActionListener(zalroLorApp, docCtrl));
        add(control, "DD", location.group(0).toolbar(1, 0).item(3), circle);
        // Suppression
        final CButton delete = new CButton();
        // Delete is the only item in this toolbar whose tooltip names a shortcut, CTRL + D.
        delete.setText(getHtmlToolTip(msg.translateStr("Supprimer"), "CTRL + D"));
        delete.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/edit-delete.png", ICON_SIZE));
        delete.addActionListener(new DeleteActionListener(zalroLorApp, docCtrl));
        add(control, "EE", location.group(0).toolbar(1, 0).item(4), delete);
        // Suppression par point magique
        final CButton deleteMagic = new CButton();
        deleteMagic.setText(getHtmlToolTip(msg.translateStr("Suppression d’une partie<br/>d’un élément"), "Aucun"));
        deleteMagic.setIcon(ScreenResolution.getInstance().getScaledImageIcon(
        		"/fr/zalrolor/gui/library/standard/resources/large/speed-delete.png", ICON_SIZE));
        deleteMagic.addActionListener(new DeleteMagicActionListener(zalroLorApp, docCtrl));
        add(control, "FF", location.group(0).toolbar(1, 0).item(5), deleteMagic);
    }

    /**
     * Theme connector showing the close action only on the selected tab.
     *
     */
    public static class HidingEclipseThemeConnector extends
            CommonEclipseThemeConnector {
        /**
         * Constructor.
         * @param control the control
         */
        HidingEclipseThemeConnector(final CControl control) {
            super(control);
        }

        @Override
        protected EclipseTabDockActionLocation getLocation(final DockAction dockAction, final EclipseTabStateInfo info) {
            // A tab action counts as a close button when it is a CommonDockAction wrapping a
            // CCloseAction. Such a button is placed on the tab while that tab is selected and is
            // hidden on every other tab.
            if (dockAction instanceof CommonDockAction && ((CommonDockAction) dockAction).getAction() instanceof CCloseAction) {
                if (info.isSelected()) {
                    return EclipseTabDockActionLocation.TAB;
                }
                return EclipseTabDockActionLocation.HIDDEN;
            }
            // All other actions keep the location chosen by the parent Eclipse connector.
            return super.getLocation(dockAction, info);
        }
    }
}
