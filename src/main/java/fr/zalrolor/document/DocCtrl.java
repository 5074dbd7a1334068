package fr.zalrolor.document;

import bibliothek.gui.dock.common.DefaultMultipleCDockable;
import bibliothek.gui.dock.common.event.CFocusListener;
import bibliothek.gui.dock.common.intern.CDockable;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.file.filter.FileFilterDDF;
import fr.zalrolor.file.filter.FileFilterXML;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFormat;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextScrollPane;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.data.DocFormatList;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.ErrorTrace;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.data.NewFill;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.list.ElementDesignList;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.repere.Repere2DDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.ZalroLorView;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The controller for documents: design, ....
 * 
 */
public final class DocCtrl
    extends
    AbstractDocCtrl
    implements
    CFocusListener
{

    /**
     * The delay for the visualisation.
     */
    private static final int DELAY = 400;

    /**
     * The combo box for the fill.
     */
    private ComboBoxFill comboFill;

    /**
     * The combo box for the document type.
     */
    private ComboBoxFormat comboFormat;

    /**
     * The combo box for the lines.
     */
    private ComboBoxLines comboLine;

    /**
     * The view counter for each document.
     */
    private final Map<Document, Integer> mapViewCount;

    /**
     * The map of visualizations for each document.
     */
    private final Map<Document, DocViewVisu> mapVisu;

    /**
     * The map of the log window of actions for each document.
     */
    private final Map<Document, StyleTextScrollPane> mapWatch;

    /**
     * The current logging window.
     */
    private StyleTextScrollPane watchActif;

    /**
     * Document view active visualization current.
     */
    private DocViewVisu docVisuActif;

    /**
     * Constructor for the controller of the document.
     * 
     * @param resolutionDoc
     *            The screen resolution.
     */
    public DocCtrl(final double resolutionDoc)
    {
        super(resolutionDoc);

        // ConcurrentHashMap rejects null keys and null values. Every get or put on these maps
        // therefore needs a non-null document, including lookups made with getDocActif().
        this.mapVisu = new ConcurrentHashMap<Document, DocViewVisu>();

        this.mapViewCount = new ConcurrentHashMap<Document, Integer>();

        this.mapWatch = new ConcurrentHashMap<Document, StyleTextScrollPane>();

        this.comboFill = null;

        this.comboFormat = null;

        this.comboLine = null;
    }

    /**
     * Launching the drawing of the action.
     */
    @Override
    public void addAction()
    {
        // An active document is required.
        getDocActif().addAction();
    }

    /**
     * Method to add a list of items with or without trace.
     * 
     * @param list
     *            The list of items to add.
     * @param trace
     *            trace to determine if we want to see log messages.
     * @param modif
     *            The modification order : <code>true</code> entity has been edited,
     *            <code>false</code> no.
     */
    public void addList(
        final List<? extends AbstractElementDesign<?>> list,
        final boolean trace,
        final boolean modif)
    {
        final ErrorList errors = new ErrorList();
        // Errors are always collected, but they reach the log only when trace is true.
        super.addList(list, errors, modif);

        if (trace) {
            traceErrors(errors);
        }
    }

    /**
     * Method to add a point list.
     * 
     * @param pointList
     *            The point list
     */
    public void addPointList(
                             final List<Point2DDesign> pointList)
    {
        ErrorList errors = new ErrorList();
        super.addPointList(pointList, errors);
        // Unlike addList, errors are always traced here.
        traceErrors(errors);
    }

    /**
     * Call to the cancel method of a document when you press the button associated with the menu item.
     */
    public void cancel()
    {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        try {
            getDocActif().cancel();
            // updateView recomputes the visu clipping from the document before the repaint, so the
            // repaint uses the state after the undo.
            updateView(getDocActif());
            repaintView(getDocActif());
            log(trans.translateStr("Annulation de l\u2019action r\u00e9ussie."), "successful");

        } catch (final NotPossibleException e) {
            // When cancel() throws, updateView and repaintView are skipped, so the views are left
            // untouched.
            log(trans.translateStr("Impossible d\u2019annuler davantage d\u2019actions."), "error");

        }
    }

    /**
     * Call to display the message.
     */
    @Override
    public void cancelMessage()
    {
        log(AbstractTranslation.getInstance().translateStr("L\u2019op\u00e9ration en cours a \u00e9t\u00e9 annul\u00e9e."), "normal");
    }

    /**
     * Case opening a new window from the current view.
     * 
     * @param docViewSource
     *            The view source which was selected.
     * @return The new view.
     */
    public @Nullable
    ZalroLorView createNewView(final AbstractDocView docViewSource)
    {
        final Document doc = getMapView().get(docViewSource);

        // Unboxing this count requires an entry for the document. createView stores 0, so the
        // first extra view gets 1 and each later one adds 1. A document that never went through
        // createView has no entry here and fails at this line.
        final Integer nViews = this.mapViewCount.get(doc) + 1;

        // Mouse and key events
        final DocClientMouseAndKeysListener docClientMouseAndKeysListener =
            new DocClientMouseAndKeysListener(this);

        // Management of the clipping
        final Clipping clipping = docViewSource.getClipping();

        // Creation of the new view
        final ZalroLorView window =
            new ZalroLorView(doc, getResolution(), docClientMouseAndKeysListener, clipping);

        // Its associated document view
        final DocView docView = window.getView();

        // Update the map of view
        getMapView().put(docView, doc);
        this.mapViewCount.put(doc, nViews);

        // This view becomes current view.
        setViewActive(docView);

        // Before launching the process of displaying the new window,
        // we must have time to draw the first drawing
        final Timer timer = new Timer();

        // Launching the process of displaying and updating the window
        timer.schedule(new TimerTask() {
            // Each call creates its own java.util.Timer, and the task runs once after DELAY (400
            // ms) on that timer's thread, which then ends. enableDisplay comes before repaint so
            // that the repaint is allowed to draw.
            @Override
            public void run()
            {
                docView.getDocMiddle().getDocClient().enableDisplay();
                docView.getDocMiddle().getDocClient().repaint();
                timer.cancel();
            }
        }, DocCtrl.DELAY);

        // To know the moment where the new window gets the focus
        window.addFocusListener(this);

        return window;
    }

    /**
     * Create a new window from opening a document type:.
     * File design to VUE and LOG.
     * 
     * @param doc
     *            Document
     * @return The new window or <code>null</code> otherwise
     */
    public @Nullable
    ZalroLorView createView(final Document doc)
    {
        // Management of mouse and keys events for the VUE
        final DocClientMouseAndKeysListener docCMKL = new DocClientMouseAndKeysListener(this);

        // Management of mouse and keys events for the visualization
        final DocClientMouseAndKeysListener docCMKLVisu = new DocClientMouseAndKeysListener(this);

        // Management of the clipping
        Clipping clipping;
        try {
            // Callers convert NullRectangle2DException into NeverHappendException, so every
            // selectable format must yield a valid rectangle.
            clipping = processOrientation(doc);

            // Creation of the new window
            final ZalroLorView window = new ZalroLorView(doc, getResolution(), docCMKL, clipping);

            // The view of the document in the tree on the left
            final DocView docView = window.getView();

            // The clipping
            final Clipping dimClip = docView.getClipping();

            // Displaying the document in the VISU
            final DocViewVisu docViewVisu =
                new DocViewVisu(doc, getResolution(), this, docCMKLVisu, dimClip);

            // Displayed header
            final StyleTextScrollPane pWatch = new StyleTextScrollPane(new StyleTextPane());

            // Update of maps
            getMapView().put(docView, doc);
            // These three maps must be filled before setViewActive below, because changeViewActive reads
            // mapVisu and mapWatch for the newly active document and dereferences the results. The
            // view count starts at 0 so that createNewView can increment it.
            this.mapVisu.put(doc, docViewVisu);
            this.mapViewCount.put(doc, 0);
            this.mapWatch.put(doc, pWatch);

            // This view becomes active
            setViewActive(docView);

            // Before launching the process of displaying the new window,
            // we must have time to draw the first drawing
            final Timer timer = new Timer();

            // Launching the process of displaying and updating the window
            timer.schedule(new TimerTask() {
                // The same delayed one-shot task as in createNewView: it enables display and then
                // repaints after DELAY ms, and its timer's thread ends.
                @Override
                public void run()
                {
                    docView.getDocMiddle().getDocClient().enableDisplay();
                    docView.getDocMiddle().getDocClient().repaint();
                    timer.cancel();
                }
            }, DocCtrl.DELAY);

            // To know the moment where the new window gets the focus
            window.addFocusListener(this);

            return window;

        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);

        }
    }

    /**
     * Launching the process of removing of the magic line : Delete all selected entities.
     * 
     * @param magicLine
     *            The magic line which is determined by the "magic line" tool.
     * @param start
     *            The start point of the magic line.
     * @param docView
     *            The Document view
     */
    @Override
    public void deleteMagic(
                            final AbstractLineDesign<?> magicLine,
                            final Point2DDesign start,
                            final AbstractDocView docView)
    {
        final ElementDesignList lineEds = new ElementDesignList();
        lineEds.add(magicLine);
        // Pieces are computed from the magic line before that line is deleted. They are added with
        // tracing and marked as modified, and only afterwards is the magic line itself removed.
        final List<AbstractElementDesign<?>> list = docView.treatElementMagic(magicLine, start);
        addList(list, true, true);
        deleteList(lineEds);
    }

    /**
     * End of the restoration.
     */
    @Override
    public void endRestore()
    {
        getDocActif().endRestore();
    }

    /**
     * In case of a new window: simulation of opening a new window.
     * This corresponds to the transformation of the object's CDockable (here the documentary) in what it really is.
     * 
     * @param dockable
     *            The view of the document
     */
    public void focusGained(
                            final CDockable dockable)
    {
        if (!(dockable instanceof ZalroLorView)) {
            return;
        }
        // Only ZalroLorView dockables change the active view. Other dockables are ignored.
        setViewActive(((ZalroLorView) dockable).getView());
    }

    /**
     * Method to determine if the new window has lost the focus.
     * 
     * @param dockable
     *            not use
     */
    public void focusLost(
                          final CDockable dockable)
    {

    }

    /**
     * Return the fill currently selected in the fill combo box.
     * 
     * @return The fill current or <code>null</code> otherwise
     */
    public @Nullable
    AbstractFill getCurrentFill()
    {
        // setFill must have been called first.
        return this.comboFill.getSelected();
    }

    /**
     * Return the combo box for the fill.
     * 
     * @return The combo box of fill.
     */
    public @Nullable
    ComboBoxFill getFill()
    {
        return this.comboFill;
    }

    /**
     * Return the combo box for the document type.
     * 
     * @return The combo box of document type.
     */
    public @Nullable
    ComboBoxFormat getFormat()
    {
        return this.comboFormat;
    }

    /**
     * Return the map of the number of views.
     * 
     * @return The map of the number of views.
     */
    public @Nullable
    Map<Document, Integer> getMapViewCount()
    {
        // Returns the live map, so changes made by the caller affect this controller.
        return this.mapViewCount;
    }

    /**
     * Return the map of documents for the visualisations.
     * 
     * @return The map of document for the visualisations.
     */
    public @Nullable
    Map<Document, DocViewVisu> getMapVisu()
    {
        return this.mapVisu;
    }

    /**
     * Return the map of windows that display text.
     * 
     * @return The map of windows that display text.
     */
    public @Nullable
    Map<Document, StyleTextScrollPane> getMapWatch()
    {
        return this.mapWatch;
    }

    /**
     * Start action creation and updating the log window.
     * 
     * @param strEvent
     *            String awaited by the user
     */
    public void initAction(
                           final String strEvent)
    {
        // If no active view, do not do anything (no text printed to the log)
        // If the view is visu, no not do anything (no text printed to the log)
        if ((getViewActive() == null) || (getViewActive() instanceof DocViewVisu)) {
            // Nothing is printed when there is no active view or when the visu is active.
            return;
        }
        printAction(strEvent);
    }

    /**
     * Method to set the new document type.
     * 
     * @param format
     *            The new document type.
     */
    public void initFormat(
                           final SizeDocument format)
    {
        try {
            // Current document
            final Document doc = getDocActif();
            if (doc == null) {
                return;
            }

            // Format Document
            final SizeDocument selectedFormat = doc.getDocFormat().getSelectedFormat();

            // Box
            final Cartouche2DDesign cartouche = doc.getCartouche();

            // Update of the document format : its name and its dimensions
            doc.getDocFormat().setSelectedFormat(format);

            // Current orientation
            final int orientation = doc.getDocFormat().getOrientation();

            // Clipping
            RectangleClip2D rectangleClip2D;

            // Rescale of Document
            if (orientation == 1) {
                // The same centred clip as processOrientation, built from the new format.
                rectangleClip2D =
                    new RectangleClip2D(
                        -format.getWidth() / 2.0,
                        format.getHeight() / 2.0,
                        format.getWidth(),
                        format.getHeight());
                // This relies on selectedFormat having been read before setSelectedFormat, so the
                // shift is the new size minus the old one, halved. The clip is centred on the
                // origin, so each edge moves by half the growth. For example, going from 210 x 297
                // to 297 x 420 shifts the cartouche by (43.5, -61.5), keeping it in the bottom-right
                // corner.
                doc.setCartouche(cartouche.translation(
                    (format.getWidth() - selectedFormat.getWidth()) / 2.0,
                    -(format.getHeight() - selectedFormat.getHeight()) / 2.0));
            } else {
                rectangleClip2D =
                    new RectangleClip2D(
                        -format.getHeight() / 2.0,
                        format.getWidth() / 2.0,
                        format.getHeight(),
                        format.getWidth());
                // In this orientation the clip is height by width. The shift is (dH/2, -dW/2). For
                // example, going from 210 x 297 to 297 x 420 shifts the cartouche by (61.5,
                // -43.5).
                doc.setCartouche(cartouche.translation(
                    (format.getHeight() - selectedFormat.getHeight()) / 2.0,
                    -(format.getWidth() - selectedFormat.getWidth()) / 2.0));
            }

            // We reissue the clipping
            final Clipping clipping = new Clipping(doc, rectangleClip2D);

            // The visualizations of the document
            for (AbstractDocView view : this.getListView(doc)) {
                view.setClipping(clipping);
                view.setDocDef(rectangleClip2D);
            }

            // The visualisation of the document
            final DocViewVisu visu = this.mapVisu.get(doc);
            // The visu must be registered for this document, as done in createView. Otherwise this
            // line dereferences null.
            visu.setClipping(clipping);
            visu.getDocVisuInfo().setDocDef(rectangleClip2D);
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Method to set a new orientation.
     * 
     * @param orientation
     *            The new orientation.
     */
    public void initOrientation(
                                final int orientation)
    {
        try {
            // if we do not change the orientation, nothing to do
            if (orientation == getDocActif().getDocFormat().getOrientation()) {
                return;
            }

            // The frame of the document
            Cartouche2DDesign cartouche;

            // Format Document
            final SizeDocument selectedFormat = getDocActif().getDocFormat().getSelectedFormat();

            // The clipping of the document to be created
            RectangleClip2D rectangleClip2D;

            // The current frame
            cartouche = getDocActif().getCartouche();

            // Update of the document orientation
            getDocActif().getDocFormat().setOrientation(orientation);

            // Rescale of the document
            if (orientation == 1) {
                rectangleClip2D =
                    new RectangleClip2D(
                        -selectedFormat.getWidth() / 2.0,
                        selectedFormat.getHeight() / 2.0,
                        selectedFormat.getWidth(),
                        selectedFormat.getHeight());
                // Both components equal (W - H) / 2. For a 210 x 297 format this is (-43.5,
                // -43.5), and the other branch gives (43.5, 43.5). Switching orientation and
                // switching back therefore returns the cartouche to where it started.
                cartouche =
                    cartouche.translation(
                        (selectedFormat.getWidth() - selectedFormat.getHeight()) / 2.0,
                        -(selectedFormat.getHeight() - selectedFormat.getWidth()) / 2.0);
                getDocActif().setCartouche(cartouche);
            } else {
                rectangleClip2D =
                    new RectangleClip2D(
                        -selectedFormat.getHeight() / 2.0,
                        selectedFormat.getWidth() / 2.0,
                        selectedFormat.getHeight(),
                        selectedFormat.getWidth());
                cartouche =
                    cartouche.translation(
                        (selectedFormat.getHeight() - selectedFormat.getWidth()) / 2.0,
                        -(selectedFormat.getWidth() - selectedFormat.getHeight()) / 2.0);
                getDocActif().setCartouche(cartouche);
            }

            // We reissue the clipping
            final Clipping clipping = new Clipping(getDocActif(), rectangleClip2D);

            // The visualizations of the document
            for (AbstractDocView view : this.getListView(getDocActif())) {
                view.setClipping(clipping);
                view.setDocDef(rectangleClip2D);
            }

            // The visualisation of the document
            final DocViewVisu visu = this.mapVisu.get(getDocActif());
            // The visu must be registered for the active document, as done in createView.
            // Otherwise this line dereferences null.
            visu.setClipping(clipping);
            visu.getDocVisuInfo().setDocDef(rectangleClip2D);

        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Method to determine if the current view is visu : activated by the method setViewActive.
     * 
     * @param docView
     *            View which must be tested
     * @return The test result
     */
    public boolean isDocVisu(
                             final AbstractDocView docView)
    {
        // This is an identity comparison with the visu chosen in changeViewActive.
        return docView == this.docVisuActif;
    }

    /**
     * Write a new line of text in the current window.
     * 
     * @param sLog
     *            The string to display
     * @param sStyle
     *            The style of the text
     */
    @Override
    public void log(
                    final String sLog,
                    final String sStyle)
    {
        // If empty active view OR that view is the visu DO NOTHING !
        if ((getViewActive() == null) || (getViewActive() instanceof DocViewVisu)) {
            return;
        }

        // watchActif is set in changeViewActive together with the active view. This line is reached only
        // when a non-visu view is active.
        this.watchActif.appendStyledLineText(sLog, sStyle);
    }

    /**
     * Method for opening the first window.
     * As part of a command line.
     * 
     * @param fichierAOuvrir
     *            The file to open.
     * @return The window opened.
     * 
     * @throws LoadXmlFileException
     *             If file is not correct.
     */
    public @Nullable
    ZalroLorView openViewFile(
                               final File fichierAOuvrir)
        throws LoadXmlFileException
    {
        Document doc = null;

        org.w3c.dom.Document docXML = null;

        // Choose XML or DDF filters
        final FileFilterXML filterXML = new FileFilterXML();
        final FileFilterDDF filterDDF = new FileFilterDDF();

        // The file matches the XML or DDF filter
        // First case: we have XML
        if (filterXML.accept(fichierAOuvrir)) {
            // The parser to recover the file and return an XML document
            docXML = LoaderXml.getParseDocFileXML(fichierAOuvrir);
        } else if (filterDDF.accept(fichierAOuvrir)) { // Second case: we have DDF
            // The parser to recover the file and return an XML document
            docXML = LoaderXml.getParseDocFileDDF(fichierAOuvrir);
        }

        // Recovery and update of the entity tree
        final LoaderXmlFile loadEntities = new LoaderXmlFile();
        // docXML is still null when the file matches neither the XML filter nor the DDF filter.
        loadEntities.load(docXML);

        doc = loadEntities.getDoc();
        // The name and path always come from the opened file, replacing whatever was loaded from
        // its content.
        doc.getDocFormat().setFileName(fichierAOuvrir.getName());
        doc.getDocFormat().setPath(fichierAOuvrir.getAbsoluteFile().getParent());

        return createViewOpen(doc);
    }

    /**
     * Fill the message for the removal of the frame.
     * 
     * @return <code>true</code> if we remove the frame, <code>false</code> in
     *         otherwise.
     */
    @Override
    public boolean printCartouche()
    {
        // The visu follows the cartouche state decided by the base class.
        final boolean cartouchePrinted = super.printCartouche();

        this.docVisuActif.setDrawCartouche(cartouchePrinted);
        this.docVisuActif.repaint();

        return cartouchePrinted;
    }

    /**
     * Computes the mark center message.
     * 
     * @return the negation of the mark state set in the visualisation.
     */
    @Override
    public boolean printRepere()
    {
        // The visu is given this result, but the caller receives its negation at the return.
        final boolean repereDrawn = super.printRepere();

        // Clipping of the current mark
        RectangleClip2D nettoyage = this.docVisuActif.getRepere().getClipping();

        // Others
        this.docVisuActif.setDrawRepere(repereDrawn);

        // Repainting the document
        this.docVisuActif.repaint(nettoyage);

        // This is the negation of the state given to the visu.
        return !repereDrawn;
    }

    /**
     * Method for determining if the mark must be in the center of the document.
     * 
     * @return the marker to return or <code>null</code> otherwise.
     */
    @Override
    public @Nullable
    Repere2DDesign repereCentrer()
    {
        // Old clipping of the mark
        RectangleClip2D nettoyage = this.docVisuActif.getRepere().getClipping();

        // New base
        final Repere2DDesign repere = super.repereCentrer();
        // nettoyage was captured before the mark moved. Repainting it together with the new
        // clipping clears the old mark and draws the new one.
        Point2D centre = repere.getCenter();

        // Move the mark to the new center
        this.docVisuActif.getRepere().setPosition(centre.getAbscisse(), centre.getOrdonnee());

        // New clipping
        final RectangleClip2D clip =
            this.docVisuActif.getRepere().getClipping();

        // Repainting the document
        this.docVisuActif.repaint(nettoyage);

        // Repainting the document
        this.docVisuActif.repaint(clip);

        return repere;
    }

    /**
     * Selection message for moving the coordinate axis.
     * 
     * @param dX
     *            The abscissa of the new position
     * @param dY
     *            The ordinate of the new position
     * @return <code>null</code> or the new base.
     */
    @Override
    public @Nullable
    Repere2DDesign repereDecaler(
                                 final double dX,
                                 final double dY)
    {
        try {
            // The current mark
            final Repere2DDesign repereActuel = this.docVisuActif.getRepere();

            // New base
            final Repere2DDesign repere = super.repereDecaler(dX, dY);
            Point2D centre = repere.getCenter();

            // Current clipping
            final RectangleClip2D clip1 = repereActuel.getClipping();

            // Move the mark to the new center
            repereActuel.setPosition(centre.getAbscisse(), centre.getOrdonnee());

            // clip1 is read before setPosition. Its corners are then shifted by (dX, dY) to form
            // clip2, and both rectangles are repainted.
            final Point2D p1 = clip1.getPointTopLeft();
            final Point2D p2 = clip1.getPointBottomRight();

            // Shifted clipping
            final Point2D p3 = p1.translation(dX, dY);
            final Point2D p4 = p2.translation(dX, dY);
            final RectangleClip2D clip2 = new RectangleClip2D(p3, p4, false);

            // Repainting the document
            this.docVisuActif.repaint(clip1);

            // Repaint of the document
            this.docVisuActif.repaint(clip2);

            // Return null or the new base
            return repere;
        } catch (final NullRectangle2DException e) {
            throw new NeverHappendException(e);
        }
    }

    /**
     * Call to the method of a document to restore when you press a key associated with the menu item.
     */
    public void restore()
    {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        try {
            getDocActif().restore();
            // updateView runs before repaintView for the same reason as in cancel.
            updateView(getDocActif());
            repaintView(getDocActif());
            log(trans.translateStr("Restauration de l\u2019action r\u00e9ussie."), "successful");

        } catch (final NotPossibleException e) {
            // When restore() throws, the views are not updated or repainted.
            log(trans.translateStr("Impossible de restaurer davantage d\u2019actions."), "error");

        }
    }

    /**
     * Method to set the combo box for the fill.
     * 
     * @param comboFillInput
     *            The combo box for the fill to add
     */
    public void setFill(
                        final ComboBoxFill comboFillInput)
    {
        this.comboFill = comboFillInput;
    }

    /**
     * Method to set the combo box for the document type.
     * 
     * @param comboFormatInput
     *            The combo box for the document type to add.
     */
    public void setFormat(
                          final ComboBoxFormat comboFormatInput)
    {
        this.comboFormat = comboFormatInput;
    }

    /**
     * Method to set the combo box for the lines.
     * 
     * @param comboLinesInput
     *            The combo box for the lines to add.
     */
    public void setLines(
                         final ComboBoxLines comboLinesInput)
    {
        this.comboLine = comboLinesInput;
    }

    /**
     * Update the frame in the window VISU if it was changed in the window VUE.
     * 
     * @param repere
     *            The new mark.
     */
    @Override
    public void setRepere(
                          final Repere2DDesign repere)
    {
        super.setRepere(repere);

        // The old clipping is read before setPosition, so clip1 covers the mark's old position and
        // clip2 covers the new one. Both areas are repainted.
        final Repere2DDesign ancienReperePourPurge = this.docVisuActif.getRepere();

        final RectangleClip2D clip1 = ancienReperePourPurge.getClipping();
        final RectangleClip2D clip2 = repere.getClipping();

        final Point2D centre = repere.getCenter();

        // Move the mark
        ancienReperePourPurge.setPosition(centre.getAbscisse(), centre.getOrdonnee());

        this.docVisuActif.repaint(clip1);
        this.docVisuActif.repaint(clip2);
    }

    /**
     * Stores the current visualisation. It is used to update the different log windows.
     * Can be <code>null</code> (if no document is displayed for example) or be one
     * of the visualisations (test carried out at startup, thus avoiding so especially the null test pointer).
     * 
     * @param docViewActive
     *            The visualisation of the document selected.
     */
    @Override
    public void setViewActive(
                              final AbstractDocView docViewActive)
    {
        // If there is no change, nothing to do
        if (docViewActive == getViewActive()) {
            // This also returns when both views are null, so clearing twice does nothing.
            return;
        }

        // We are in the case we change the view (or no)
        // For each instruction there is a priority, order is VERY IMPORTANT!
        if (docViewActive != null) {
            // A non-null view goes through changeViewActive. A null view clears both the active view and
            // the active document.
            changeViewActive(docViewActive);
        } else {
            clearViewActive();
        }
    }

    /**
     * Repaint the window of the document visualisation.
     * 
     * @param doc
     *            Document to paint.
     */
    @Override
    protected void repaintView(
                               final Document doc)
    {
        // For the visu
        super.repaintView(doc);

        // The base views are repainted first. The visu is repainted only when one is registered
        // for the document.
        final DocViewVisu docViewVisu = this.mapVisu.get(doc);

        if (docViewVisu != null) {
            docViewVisu.repaint();
        }
    }

    /**
     * Repaint the window of the document visualisation.
     * 
     * @param docEds
     *            the document of entity to paint.
     * @param doc
     *            the document visualisation.
     */
    @Override
    protected void repaintView(
                               final Document doc,
                               final List<? extends AbstractElementDesign<?>> docEds)
    {
        // For the visu
        super.repaintView(doc, docEds);

        // The visu is repainted only when one is registered for the document.
        final DocViewVisu docViewVisu = this.mapVisu.get(doc);

        if (docViewVisu != null) {
            docViewVisu.repaint(docEds);
        }
    }

    /**
     * Repaint the window of the document visualisation.
     * 
     * @param doc
     *            Document to paint.
     * @param point
     *            The point to repaint.
     */
    @Override
    protected void repaintView(
                               final Document doc,
                               final Point2D point)
    {
        // For the visu
        super.repaintView(doc, point);

        final DocViewVisu docViewVisu = this.mapVisu.get(doc);

        if (docViewVisu != null) {
            docViewVisu.repaint(point);
        }
    }

    /**
     * Repaint the window of the document visualisation.
     * 
     * @param doc
     *            Document to paint.
     * @param drawingArea
     *            The zone to draw.
     */
    @Override
    protected void repaintView(
                               final Document doc,
                               final Rectangle drawingArea)
    {
        // For the visu
        super.repaintView(doc, drawingArea);

        final DocViewVisu docViewVisu = this.mapVisu.get(doc);

        if (docViewVisu != null) {
            docViewVisu.repaint(drawingArea);
        }
    }

    /**
     * Repaint the window of the document visualisation.
     * 
     * @param doc
     *            Document to paint.
     * @param clip
     *            The clipping of the document to be repainted.
     */
    @Override
    protected void repaintView(
                               final Document doc,
                               final RectangleClip2D clip)
    {
        // For the visu
        super.repaintView(doc, clip);

        final DocViewVisu docViewVisu = this.mapVisu.get(doc);

        if (docViewVisu != null) {
            docViewVisu.repaint(clip);
        }
    }

    /**
     * Method to return the window where it watches the log.
     * Useful for the print screen.
     * 
     * @return The window where it watches the log.
     */
    @Nullable
    StyleTextScrollPane getWatchActif()
    {
        // Package-private; used for the print screen.
        return this.watchActif;
    }

    /**
     * Clear the active view and the active document.
     */
    private void clearViewActive()
    {
        // No active view nor active document
        super.setViewActive(null);

        // The view and the document are cleared together, so neither is left pointing at a stale
        // document.
        super.setDocActif(null);
    }

    /**
     * Initialisation of the frame, repainting the different views.
     * Initialisation of the different combo box and type line, and action.
     * 
     * @param docViewActive
     *            A view of document
     */
    private void changeViewActive(
                         final AbstractDocView docViewActive)
    {
        /*
         * Updating views
         * Retrieving data: the view VUE current document if not the same as the active view
         */
        if (docViewActive != this.docVisuActif) {
            // A view equal to the current visu falls through without any change. The active view,
            // active document, visu and log pane all stay as they were, so giving focus to the
            // visu never makes it the active view.
            super.setViewActive(docViewActive);

            // The current document (init)
            super.setDocActif(this.getMapView().get(docViewActive));

            // Management of visualisations
            this.docVisuActif = this.mapVisu.get(getDocActif());

            // Management of windows log
            this.watchActif = this.mapWatch.get(getDocActif());

            // We start the creation of the action if the operation is running (log: line + create entity)
            final AbstractAction action = getViewActive().getCurrentAction();
            if (action != null) {
                // The log pane is muted only for the duration of init() on the running action, and
                // it is unmuted straight afterwards. This runs when the view changes while an
                // action is in progress.
                this.watchActif.setMute(true);
                action.getActionListener().init();
                this.watchActif.setMute(false);
            }

            // New mark and the new clipping
            final Repere2DDesign repere = getViewActive().getRepere();
            final Point2D centre = repere.getCenter();

            // The mark visualisation
            this.docVisuActif.getRepere().setPosition(centre.getAbscisse(), centre.getOrdonnee());

            // The state of the frame printed
            this.docVisuActif.setDrawRepere(getViewActive().isDrawRepere());
            this.docVisuActif.setDrawCartouche(getViewActive().isDrawCartouche());

            // Update combo box and lines
            treatLine();
            // treatLine, treatFill and treatFormat dereference comboLine, comboFill and
            // comboFormat. These start as null in the constructor, so setLines, setFill and
            // setFormat must run before the first view becomes active.
            treatFill();
            treatFormat();

            // The window containing the visualisation
            final DefaultMultipleCDockable vue = ZalroLorSingleton.getInstance().getVue();

            // Replace the displayed visualisation
            final Component oldVisu = vue.intern().getComponent(0);
            // This swap assumes the dockable already holds a component at index 0. AWT
            // Container.getComponent throws when the index is out of range. Removing before adding
            // keeps exactly one visu in the window.
            vue.intern().remove(oldVisu);
            vue.intern().add(this.docVisuActif);

            // Repaint the window
            this.docVisuActif.repaint();

            // The window containing the log
            final DefaultMultipleCDockable messages = ZalroLorSingleton.getInstance().getMessages();

            // Replace the displayed log
            final Component oldWatch = messages.intern().getComponent(0);
            // Same single-child swap as for the visu. The message dockable must already contain a
            // component at index 0.
            messages.intern().remove(oldWatch);
            messages.intern().add(this.watchActif);

            // Repaint the window
            this.watchActif.repaint();
        }
    }

    /**
     * Screen to view from a document which is from a file.
     * 
     * @param doc
     *            Document to view
     * @return The window of the new view
     */
    private @Nullable
    ZalroLorView createViewOpen(
                                 final Document doc)
    {

        // Management of the import of the list of format
        final DocFormatList docFormatList = ZalroLorSingleton.getInstance().getDocFormatList();

        // If the format is potentially new or is not
        final SizeDocument selectedFormat = doc.getDocFormat().getSelectedFormat();

        // Update of the list of formats
        final SizeDocument sizeDocument = docFormatList.addFormat(selectedFormat);

        // A null result from addFormat is rejected only when the stored format with the same name
        // differs from the loaded one. If they are equal, opening continues with the existing
        // entry. On rejection no window is created and null is returned.
        if ((sizeDocument == null)
            && !docFormatList.getFormat(selectedFormat.getName()).equals(selectedFormat)) {
            // Update opening windows and generating the trace
            log("Importation du format", "error");
            // Both messages go through log, which writes nothing when no view is active or the
            // visu is active.
            log("Un format de m\ufffdme nom avec des dimensions diff\ufffdrentes existe d\ufffdj\ufffd.", "error");
            return null;
        }

        // We create the window associated with the document
        return createView(doc);
    }

    /**
     * Begins to display the operation in progress.
     * 
     * @param chaine
     *            chain to represent the operation
     */
    private void printAction(
                             final String chaine)
    {
        log(chaine, "action");

        // The action text also goes to every view of the active document, not only to the log.
        for (AbstractDocView view : this.getListView(getDocActif())) {
            view.printAction(chaine);
        }
    }

    /**
     * Displays error of the addition of a list of items.
     * 
     * @param list
     *            The list of trace errors.
     */
    private void traceErrors(
                             final ErrorList list)
    {
        final Iterator<ErrorTrace> iterator = list.getIterator();

        while (iterator.hasNext()) {
            final ErrorTrace errorTrace = iterator.next();
            log(errorTrace.getMsg(), errorTrace.getStyle());
        }
    }

    /**
     * Initialize and update the different combo box of the different types of fill.
     */
    private void treatFill()
    {
        // Initialisation of the combo
        final NewFill newFill = getDocActif().getNewFill();
        final ListFill listFill = newFill.getListFill();
        // The selected fill is looked up by name in the document's fill list.
        final AbstractFill fill = listFill.getFieldOne(newFill.getSelectedFillName());
        final List<AbstractFill> newList = listFill.getListFieldTwo();
        this.comboFill.setListFill(listFill);
        this.comboFill.initAllObj(newList);
        this.comboFill.initComboBox(fill);
    }

    /**
     * Initialize and update the different combo box of the different types of format.
     */
    private void treatFormat()
    {
        // Update of the combo box of format

        // The list of formats
        final DocFormatList docFormatList = ZalroLorSingleton.getInstance().getDocFormatList();

        // The current format
        final SizeDocument selectedFormat = getDocActif().getDocFormat().getSelectedFormat();

        this.comboFormat.initComboBox(docFormatList, selectedFormat);
    }

    /**
     * Initialize and update the different combo box of the different types of lines.
     */
    private void treatLine()
    {
        // Initialisation of the combo
        // The new indication of the line
        final NewLine newLine = getDocActif().getNewLine();

        // The current indication of the line
        final AbstractDefLine defLine = getDocActif().getLineSelected();

        this.comboLine.initComboBox(newLine.getListLine(), null, defLine);
    }

    /**
     * Method to redraw the viewport if an action was made on the document.
     * 
     * @param doc
     *            The current document
     */
    private void updateView(
                            final Document doc)
    {
        // Only the visu clipping is recomputed here. The document must be registered in mapVisu.
        this.mapVisu.get(doc).getClipping().update(doc);
    }

    /**
     * Method to compute a clipping from the orientation of the document format.
     * 
     * @param doc
     *            The document.
     * @return A new clipping.
     * @throws NullRectangle2DException
     *             If the dimensions of the clipping are negative.
     */
    public static @Nullable
    Clipping processOrientation(
                                final Document doc)
        throws NullRectangle2DException
    {
        // The document format
        final DocFormat docFormat = doc.getDocFormat();

        // Viewport
        Clipping clipping;

        // The current format
        final SizeDocument selectedFormat = docFormat.getSelectedFormat();

        // Creation clip document
        if (docFormat.getOrientation() == 1) {
            // This clip is centred on the origin. For 210 x 297 with orientation 1, the top-left
            // is (-105, 148.5) and the size is 210 x 297. Any other orientation swaps the two,
            // giving (-148.5, 105) and 297 x 210. A NullRectangle2DException is passed on to the
            // caller.
            clipping =
                new Clipping(
                    doc,
                    new RectangleClip2D(
                        -selectedFormat.getWidth() / 2.0,
                        selectedFormat.getHeight() / 2.0,
                        selectedFormat.getWidth(),
                        selectedFormat.getHeight()));
        } else {
            clipping =
                new Clipping(
                    doc,
                    new RectangleClip2D(
                        -selectedFormat.getHeight() / 2.0,
                        selectedFormat.getWidth() / 2.0,
                        selectedFormat.getHeight(),
                        selectedFormat.getWidth()));
        }

        return clipping;

    }

}
