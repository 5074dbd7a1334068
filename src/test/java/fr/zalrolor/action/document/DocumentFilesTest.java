package fr.zalrolor.action.document;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.find;
import static fr.zalrolor.Gui.waitUntil;
import static fr.zalrolor.Gui.waitWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.around.Arc2D;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.around.Ellipse2D;
import fr.zalrolor.config.TreatConfigXML;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.file.filter.FileFilterDDF;
import fr.zalrolor.file.filter.FileFilterEPS;
import fr.zalrolor.file.filter.FileFilterEmf;
import fr.zalrolor.file.filter.FileFilterGIF;
import fr.zalrolor.file.filter.FileFilterJPG;
import fr.zalrolor.file.filter.FileFilterPNG;
import fr.zalrolor.file.filter.FileFilterPS;
import fr.zalrolor.file.filter.FileFilterTiff;
import fr.zalrolor.file.filter.FileFilterXML;
import fr.zalrolor.file.viewer.PreviewPanel;
import fr.zalrolor.file.viewer.ViewerDDFPanel;
import fr.zalrolor.file.viewer.ViewerXMLPanel;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFormat;
import fr.zalrolor.gui.library.standard.dialog.specific.NewDialog;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.home.HomeRecentFiles;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.fill.FillColorGradient;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.fill.FillTexture;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.view.AbstractViewerPanel;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;
import fr.zalrolor.main.ZalroLorAppMain;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;
import fr.zalrolor.utils.Utils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import org.freehep.graphicsio.emf.EMFInputStream;
import org.freehep.graphicsio.emf.EMFRenderer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The document files: new, open, save, export, print and the recent files.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DocumentFilesTest extends Fixture {

    private static File dir;

    @BeforeAll
    static void makeDir() throws Exception {
        dir = Files.createTempDirectory("zalrolor").toFile();
    }

    @AfterAll
    static void deleteDir() throws Exception {
        for (final File file : dir.listFiles()) {
            Files.delete(file.toPath());
        }
        Files.delete(dir.toPath());
    }

    /** Answers the file chooser that shows: the filter of this type, the file, then approve. */
    private static void choose(final Class<? extends FileFilter> type, final File file) throws Exception {
        final JFileChooser chooser = Gui.chooser();
        edt(() -> {
            for (final FileFilter filter : chooser.getChoosableFileFilters()) {
                if (type.isInstance(filter)) {
                    chooser.setFileFilter(filter);
                }
            }
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** The XML of a document, as a text. */
    private static String xml(final Document doc) throws Exception {
        return text(doc.save());
    }

    /** A drawing of every kind of element, in the active document. */
    private static void draw() throws Exception {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        final DefLineContinuous thin = new DefLineContinuous("Continu 0,25 mm", 0.25, Color.RED);
        list.add(new Segment2DDesign(new Segment2D(new Point2D(-50, -20), new Point2D(30.5, 40)), DefLineContinuous.LINE_070));
        list.add(new StraightLine2DDesign(new StraightLine2D(new Point2D(0, 10), new Point2D(20, 30)), thin));
        final Text2DDesign text = new Text2DDesign(new Point2D(-100, 60));
        "Plan d\u2019\u00e9tage".chars().forEach(c -> text.type((char) c));
        text.setBold(true);
        list.add(text);
        list.add(new Array2DDesign(new Point2D(60, 80), 3, 2, 20, 8, thin));
        list.add(new DimensionStraight2DDesign(new Point2D(-50, -20), new Point2D(30.5, -20), 10,
                TypeDim.HORIZONTAL, Value.NOMINAL, Sens.INDIRECT, thin, "mm", 1));
        final CloseLine2D halfDisc = new CloseLine2D();
        halfDisc.add(new Segment2D(new Point2D(-95, -50), new Point2D(-65, -50)));
        halfDisc.add(new Arc2D(new Point2D(-80, -50), 15, 0, Math.PI));
        list.add(new Hatching2DDesign(FillHatching.CLASSIC_45, new Point2D(0, 0), new Surface2D(halfDisc), 1));
        list.add(new Hatching2DDesign(new FillColorGradient("D\u00e9grad\u00e9", Color.RED, Color.YELLOW, 1),
                new Point2D(0, 0), new Surface2D(new Ellipse2D(new Point2D(80, -40), 20, 10, 0.5)), 1));
        final BufferedImage brick = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        brick.setRGB(1, 2, 0xff8800);
        list.add(new Hatching2DDesign(new FillTexture("Brique", brick), new Point2D(0, 0),
                new Surface2D(new Circle2D(new Point2D(-80, 30), 10)), 2));
        final List<Point2DDesign> points = List.of(new Point2DDesign(new Point2D(-50, -20)), new Point2DDesign(new Point2D(30.5, 40)));
        edt(() -> {
            final ErrorList errors = new ErrorList();
            ctrl.addAction();
            ctrl.addList(list, errors, true);
            ctrl.addPointList(points, errors);
            ctrl.endRestore();
        });
    }

    /**
     * Saves the active document through the save-as dialog, in a file of the filter's type. The
     * menu's "Enregistrer sous" is disabled: a document goes through the dialog when it has no name.
     */
    private static void saveAs(final Class<? extends FileFilter> type, final File file) throws Exception {
        final Document doc = ctrl.getDocActif();
        edt(() -> doc.setFileName(""));
        runLater(new SaveDocumentActionListener(frame, ctrl));
        choose(type, file);
        waitUntil(() -> file.isFile() && doc.getFileName().equals(file.getName()));
    }

    /** Opens a file through the open dialog; gives the document opened, now the active one. */
    private static Document open(final Class<? extends FileFilter> type, final File file) throws Exception {
        final Document before = ctrl.getDocActif();
        runLater(new OpenDocumentActionListener(frame, ctrl));
        choose(type, file);
        waitUntil(() -> ctrl.getDocActif() != before && file.getName().equals(ctrl.getDocActif().getFileName()));
        return ctrl.getDocActif();
    }

    @Test
    void drawingSavedAsXmlReopensTheSameAndSaveWritesTheSameFile() throws Exception {
        draw();
        final File file = new File(dir, "plan.xml");
        final String drawn = xml(ctrl.getDocActif());
        saveAs(FileFilterXML.class, file);
        final Document opened = open(FileFilterXML.class, file);
        assertEquals(drawn, xml(opened));
        // A document with a name is saved in its file, with no dialog.
        edt(() -> ctrl.addPointList(List.of(new Point2DDesign(new Point2D(1, 2))), new ErrorList()));
        run(new SaveDocumentActionListener(frame, ctrl));
        assertEquals(xml(opened), xml(open(FileFilterXML.class, file)));
    }

    /** Creates a new portrait document through the dialog of the ribbon's "Nouveau". */
    private static void newDocument(final SizeDocument size, final String unit, final String scaleDen) throws Exception {
        final Document before = ctrl.getDocActif();
        runLater(new NewDocumentActionListener(frame, ctrl));
        final NewDialog dialog = waitWindow(NewDialog.class);
        final List<JTextField> fields = new ArrayList<>();
        edt(() -> {
            find(dialog, ComboBoxFormat.class, c -> true).setSelectedItem(size);
            find(dialog, JRadioButton.class, b -> "Portrait".equals(b.getText())).doClick();
            find(dialog, JComboBox.class, c -> "mm".equals(c.getItemAt(0))).setSelectedItem(unit);
            find(dialog, JTextField.class, f -> fields.add(f) && false);
            fields.removeIf(f -> !"1".equals(f.getText()));
            fields.get(1).setText(scaleDen);
        });
        Gui.click(dialog.getContentPane(), "OK");
        waitUntil(() -> ctrl.getDocActif() != before);
    }

    @Test
    void newA3PortraitAtHalfScaleInCmIsDrawnSavedAsDdfAndReopened() throws Exception {
        newDocument(SizeDocument.FORMAT_A3, "cm", "2");
        final DocFormat format = ctrl.getDocActif().getDocFormat();
        assertEquals(List.of("A3", 1, "cm", 1, 2), List.of(format.getSelectedFormat().getName(), format.getOrientation(),
                format.getUnit(), format.getScaleNum(), format.getScaleDen()));
        assertTrue(ctrl.getViewActive().getDoc() == ctrl.getDocActif() && ctrl.getViewActive().isShowing());
        draw();
        final String drawn = xml(ctrl.getDocActif());
        final File file = new File(dir, "plan.ddf");
        saveAs(FileFilterDDF.class, file);
        assertEquals(drawn, xml(open(FileFilterDDF.class, file)));
    }

    /** The number of dark pixels of an image. */
    private static int dark(final BufferedImage image) {
        int n = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                final int rgb = image.getRGB(x, y);
                n += ((rgb >> 16 & 0xff) + (rgb >> 8 & 0xff) + (rgb & 0xff)) < 200 ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    void exportWritesEachFormatThatItsViewerReadsBack() throws Exception {
        draw();
        final Map<Class<? extends FileFilter>, String> formats = new LinkedHashMap<>();
        formats.put(FileFilterPNG.class, ".png");
        formats.put(FileFilterJPG.class, ".jpg");
        formats.put(FileFilterGIF.class, ".gif");
        formats.put(FileFilterTiff.class, ".tiff");
        formats.put(FileFilterEmf.class, ".emf");
        formats.put(FileFilterEPS.class, ".eps");
        formats.put(FileFilterPS.class, ".ps");
        for (final Map.Entry<Class<? extends FileFilter>, String> format : formats.entrySet()) {
            final File file = new File(dir, "export" + format.getValue());
            runLater(new ExportActionListener(frame, ctrl));
            choose(format.getKey(), file);
            waitUntil(() -> file.isFile());
            final BufferedImage image;
            if (format.getValue().equals(".emf")) {
                try (EMFInputStream in = new EMFInputStream(new FileInputStream(file))) {
                    final EMFRenderer renderer = new EMFRenderer(in);
                    image = new BufferedImage(renderer.getSize().width, renderer.getSize().height, BufferedImage.TYPE_INT_RGB);
                    final Graphics2D g = image.createGraphics();
                    g.setColor(Color.WHITE);
                    g.fillRect(0, 0, image.getWidth(), image.getHeight());
                    renderer.paint(g);
                }
            } else if (format.getValue().endsWith("ps")) {
                image = ghostscript(file);
            } else {
                image = ImageIO.read(file);
            }
            // The drawing's lines on the white sheet.
            final int dark = dark(image);
            assertTrue(dark > 0 && dark < image.getWidth() * image.getHeight() / 10, format.getValue() + " " + dark);
        }
    }

    /** Renders a PostScript file with Ghostscript and reads the image. */
    private static BufferedImage ghostscript(final File file) throws Exception {
        final File png = new File(dir, file.getName() + ".png");
        final Process gs = new ProcessBuilder("gs", "-q", "-dNOPAUSE", "-dBATCH", "-dSAFER", "-sDEVICE=png16m", "-r30",
                "-sOutputFile=" + png, file.getPath()).inheritIO().start();
        assertEquals(0, gs.waitFor(), file.getName());
        return ImageIO.read(png);
    }

    @Test
    void printDrawsTheSheetOnThePrinterChosen() throws Exception {
        // The printer: Java's PostScript output into a file, as a file printer.
        final File file = new File(dir, "printer.ps");
        final StreamPrintService printer = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(new FileOutputStream(file));
        PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
            @Override
            public PrintService getDefaultPrintService() {
                return printer;
            }

            @Override
            public PrintService[] getPrintServices(final DocFlavor flavor, final AttributeSet attributes) {
                return new PrintService[] {printer};
            }

            @Override
            public PrintService[] getPrintServices() {
                return new PrintService[] {printer};
            }

            @Override
            public MultiDocPrintService[] getMultiDocPrintServices(final DocFlavor[] flavors, final AttributeSet attributes) {
                return new MultiDocPrintService[0];
            }
        });
        // An A3 portrait sheet with a segment near each corner; its title block is at the bottom right.
        newDocument(SizeDocument.FORMAT_A3, "mm", "1");
        draw();
        segments(-140, 200, -120, 190, 140, 200, 120, 190, -140, -200, -120, -190, 140, -200, 120, -190);
        runLater(new PrintDocumentActionListener(frame, ctrl));
        final JDialog dialog = waitWindow(JDialog.class);
        // This printer, and not the system's default one where the machine has any.
        edt(() -> find(dialog, JComboBox.class, c -> true).setSelectedItem(printer.getName()));
        edt(() -> dialog.getRootPane().getDefaultButton().doClick());
        waitUntil(() -> Files.readString(file.toPath()).contains("%%EOF"));
        final BufferedImage page = ghostscript(file);
        assertEquals(420.0 / 297, (double) page.getHeight() / page.getWidth(), 0.01);
        final int dark = dark(page);
        assertTrue(dark > 0 && dark < page.getWidth() * page.getHeight() / 10, "" + dark);
        final int w = page.getWidth() / 5;
        final int h = page.getHeight() / 5;
        for (final int[] corner : new int[][] {{0, 0}, {4 * w, 0}, {0, 4 * h}, {4 * w, 4 * h}}) {
            assertTrue(dark(page.getSubimage(corner[0], corner[1], w, h)) > 0, corner[0] + ", " + corner[1]);
        }
    }

    @Test
    void openDialogPreviewsTheDrawingSelectedAndOpensADdfOfTheOtherEntryName() throws Exception {
        draw();
        final Document drawn = ctrl.getDocActif();
        final File xmlFile = new File(dir, "apercu.xml");
        saveAs(FileFilterXML.class, xmlFile);
        // A .ddf whose entry has the other name a .ddf may give it.
        final File ddfFile = new File(dir, "apercu.ddf");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(ddfFile))) {
            zip.putNextEntry(new ZipEntry("plan.v2.ddf"));
            zip.write(Files.readAllBytes(xmlFile.toPath()));
        }
        runLater(new OpenDocumentActionListener(frame, ctrl));
        final JFileChooser chooser = Gui.chooser();
        final PreviewPanel preview = (PreviewPanel) chooser.getAccessory();
        for (final File file : List.of(xmlFile, ddfFile)) {
            edt(() -> {
                chooser.setFileFilter(Arrays.stream(chooser.getChoosableFileFilters()).filter(f -> f.accept(file)
                        && f instanceof AbstractZalroLorFileFilter).findFirst().get());
                chooser.setSelectedFile(file);
            });
            final AbstractViewerPanel viewer = edt(() -> (AbstractViewerPanel) preview.getComponent(1));
            assertEquals(file == xmlFile ? ViewerXMLPanel.class : ViewerDDFPanel.class, viewer.getClass());
            assertEquals(drawn.getListElement().size(), viewer.getDoc().getListElement().size());
        }
        edt(() -> chooser.approveSelection());
        waitUntil(() -> ddfFile.getName().equals(ctrl.getDocActif().getFileName()));
        assertEquals(xml(drawn), xml(ctrl.getDocActif()));
    }

    @Test
    void openDialogPreviewHiddenWhenADrawingIsSelectedShowsItFittedAgain() throws Exception {
        final File a4 = new File(dir, "a4.xml");
        final File a6 = new File(dir, "a6.xml");
        Files.writeString(a4.toPath(), "<document><format width=\"210\" height=\"297\"/></document>");
        Files.writeString(a6.toPath(), "<document><format width=\"105\" height=\"148\"/></document>");
        runLater(new OpenDocumentActionListener(frame, ctrl));
        final JFileChooser chooser = Gui.chooser();
        final PreviewPanel preview = (PreviewPanel) chooser.getAccessory();
        final JButton hide = find(preview, JButton.class, b -> true);
        final Callable<List<Object>> fit = () -> List.of(preview.getSlider().getValue(),
                ((AbstractViewerPanel) preview.getComponent(1)).getDocVisuInfo().getZoomValue());
        final List<List<Object>> shown = new ArrayList<>();
        for (final File file : List.of(a4, a6)) {
            shown.add(edt(() -> {
                chooser.setFileFilter(Arrays.stream(chooser.getChoosableFileFilters())
                        .filter(FileFilterXML.class::isInstance).findFirst().get());
                chooser.setSelectedFile(file);
                return fit.call();
            }));
        }
        // The chooser lays the panel out between the user's steps.
        edt(() -> hide.doClick());
        edt(() -> chooser.setSelectedFile(a4));
        edt(() -> hide.doClick());
        assertEquals(shown.get(0), edt(fit));
        assertTrue(!shown.get(0).equals(shown.get(1)));
        edt(() -> chooser.cancelSelection());
    }

    @Test
    void openingAFileThatIsNotADrawingShowsWhyAndOpensNothing() throws Exception {
        final Map<String, String> files = new LinkedHashMap<>();
        files.put("page.xml", "<html><body/></html>");
        files.put("vide.ddf", "");
        files.put("forme.xml", "<document><format width=\"210\" height=\"297\"/><layer><cercle/></layer></document>");
        files.put("trait.xml", "<document><format width=\"210\" height=\"297\"/><layer><segment x1=\"0\" y1=\"0\" x2=\"a\" y2=\"1\"/></layer></document>");
        final List<String> expected = List.of("Le fichier n\u2019est pas un dessin ZalroLor.",
                "Le fichier [vide.ddf] n\u2019est pas un dessin lisible.", "Erreur de traitement de la balise [cercle]",
                "Erreur de traitement de l\u2019attribut [x2] de la balise [segment]");
        final Document before = ctrl.getDocActif();
        int i = 0;
        for (final Map.Entry<String, String> entry : files.entrySet()) {
            final File file = new File(dir, entry.getKey());
            Files.writeString(file.toPath(), entry.getValue());
            runLater(new OpenDocumentActionListener(frame, ctrl));
            choose(entry.getKey().endsWith(".xml") ? FileFilterXML.class : FileFilterDDF.class, file);
            assertEquals(expected.get(i++), Gui.message());
            assertTrue(ctrl.getDocActif() == before);
        }
    }

    /** The pictures of the recent files, most recent first. */
    private static List<JComponent> pictures(final HomeRecentFiles home) {
        final List<JComponent> list = new ArrayList<>();
        find(home, JComponent.class, c -> "HomePreviewPicture".equals(c.getClass().getSimpleName()) && list.add(c) && false);
        return list;
    }

    /** A mouse event of the user on a picture of the recent files. */
    private static void mouse(final JComponent picture, final int id, final int x, final int y) throws Exception {
        edt(() -> picture.dispatchEvent(new MouseEvent(picture, id, System.currentTimeMillis(), 0, x, y, 1, false,
                MouseEvent.BUTTON1)));
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void savedFilesAreTheRecentFilesAfterARestartAndOpenOrLeaveFromThere() throws Exception {
        draw();
        final File first = new File(dir, "premier.xml");
        final File second = new File(dir, "second.ddf");
        saveAs(FileFilterXML.class, first);
        saveAs(FileFilterDDF.class, second);
        final List<String> recent = edt(() -> ZalroLorSingleton.getInstance().getRecentFiles().getFiles());
        assertEquals(List.of(second.getPath(), first.getPath()), recent.subList(0, 2));
        waitUntil(() -> new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG)).getRecentlyFile().equals(recent));

        stop();
        ZalroLorAppMain.main(new String[0]);
        waitUntil(() -> ZalroLorSingleton.getInstance() != null && ZalroLorSingleton.getInstance().getWelcome() != null);
        final HomeRecentFiles home = ZalroLorSingleton.getInstance().getRecentFiles();
        assertEquals(recent, edt(() -> home.getFiles()));
        // The mouse over a picture shows the properties of its file.
        final JComponent picture = edt(() -> pictures(home).get(0));
        mouse(picture, MouseEvent.MOUSE_ENTERED, 5, 5);
        final JTable table = find(home, JTable.class, t -> true);
        assertEquals(Utils.floor(second.length() / 1024.) + " ko", edt(() -> table.getValueAt(3, 1).toString()));
        mouse(picture, MouseEvent.MOUSE_EXITED, 5, 5);
        // A file gone since shows empty properties.
        Files.delete(second.toPath());
        mouse(picture, MouseEvent.MOUSE_ENTERED, 5, 5);
        assertEquals("", edt(() -> table.getValueAt(3, 1).toString()));
        mouse(picture, MouseEvent.MOUSE_EXITED, 5, 5);
        // Its cross leaves it out of the recent files, and of the configuration.
        waitUntil(() -> picture.getWidth() > 0);
        mouse(picture, MouseEvent.MOUSE_CLICKED, picture.getWidth() - 20, 20);
        assertEquals(recent.subList(1, recent.size()), edt(() -> home.getFiles()));
        waitUntil(() -> new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG)).getRecentlyFile()
                .equals(recent.subList(1, recent.size())));
        // A click on a picture opens its document.
        mouse(edt(() -> pictures(home).get(0)), MouseEvent.MOUSE_CLICKED, 5, 40);
        final DocCtrl restarted = ZalroLorSingleton.getInstance().getDocCtrl();
        waitUntil(() -> restarted.getDocActif() != null && first.getName().equals(restarted.getDocActif().getFileName()));
        assertEquals(1, edt(() -> restarted.getMapView().values().stream()
                .filter(doc -> first.getName().equals(doc.getFileName())).count()));
    }

    @Test
    void saveAsAndExportDialogsOfferOnlyTheProgramsFormats() throws Exception {
        for (final Action listener : List.of(new SaveDocumentActionListener(frame, ctrl), new ExportActionListener(frame, ctrl))) {
            edt(() -> ctrl.getDocActif().setFileName(""));
            runLater(listener);
            final JFileChooser chooser = Gui.chooser();
            assertTrue(edt(() -> Arrays.stream(chooser.getChoosableFileFilters())
                    .allMatch(filter -> filter instanceof AbstractZalroLorFileFilter)));
            edt(() -> chooser.cancelSelection());
            waitUntil(() -> !chooser.isShowing());
        }
    }

    @Test
    void printOfASheetNeitherA4NorA3TellsItsFormatIsNotHandled() throws Exception {
        newDocument(SizeDocument.FORMAT_A5, "mm", "1");
        runLater(new PrintDocumentActionListener(frame, ctrl));
        assertEquals("Ce format de papier n'est pas g\u00e9rer.", Gui.message());
    }
}
