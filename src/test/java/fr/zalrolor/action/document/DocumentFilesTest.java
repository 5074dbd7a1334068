package fr.zalrolor.action.document;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static fr.zalrolor.Gui.waitWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.zalrolor.Fixture;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.file.filter.FileFilterDDF;
import fr.zalrolor.file.filter.FileFilterXML;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.awt.Color;
import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The document files: new, open, save, export, print and the recent files.
 */
class DocumentFilesTest {

    private static DocCtrl ctrl;
    private static JFrame frame;
    private static File dir;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        frame = ZalroLorSingleton.getInstance().getFrame();
        dir = Files.createTempDirectory("zalrolor").toFile();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    /** Runs a listener as the ribbon does, later on the event thread (it opens a modal dialog). */
    private static void run(final javax.swing.Action listener) {
        SwingUtilities.invokeLater(() -> listener.actionPerformed(null));
    }

    /** Answers the file chooser that shows: the filter of this type, the file, then approve. */
    private static void choose(final Class<? extends FileFilter> type, final File file) throws Exception {
        final JDialog dialog = waitWindow(JDialog.class);
        waitUntil(() -> fr.zalrolor.Gui.find(dialog.getContentPane(), JFileChooser.class, c -> true) != null);
        final JFileChooser chooser = fr.zalrolor.Gui.find(dialog.getContentPane(), JFileChooser.class, c -> true);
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
        final StringWriter out = new StringWriter();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc.save()), new StreamResult(out));
        return out.toString();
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
        list.add(new Hatching2DDesign(FillHatching.CLASSIC_45, new Point2D(0, 0),
                new Surface2D(new Circle2D(new Point2D(-80, -50), 15)), 1));
        final List<Point2DDesign> points = List.of(new Point2DDesign(new Point2D(-50, -20)), new Point2DDesign(new Point2D(30.5, 40)));
        edt(() -> {
            final ErrorList errors = new ErrorList();
            ctrl.addAction();
            ctrl.addList(list, errors, true);
            ctrl.addPointList(points, errors);
            ctrl.endRestore();
        });
    }

    /** Saves the active document through the save-as dialog, in a file of the filter's type. */
    private static void saveAs(final Class<? extends FileFilter> type, final File file) throws Exception {
        final Document doc = ctrl.getDocActif();
        run(new SaveDocumentActionListener(frame, ctrl));
        choose(type, file);
        waitUntil(() -> file.isFile() && doc.getFileName().equals(file.getName()));
    }

    /** Opens a file through the open dialog; gives the document opened, now the active one. */
    private static Document open(final Class<? extends FileFilter> type, final File file) throws Exception {
        final Document before = ctrl.getDocActif();
        run(new OpenDocumentActionListener(frame, ctrl));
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
        edt(() -> new SaveDocumentActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(xml(opened), xml(open(FileFilterXML.class, file)));
    }
}
