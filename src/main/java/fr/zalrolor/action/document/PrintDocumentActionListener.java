/*
 * Prints the active document by first mapping its selected format to an ISO A4 or A3 media size
 * and copying its points and elements into a new one-layer Document. A DocView built on that copy
 * becomes the Printable, and the print dialog opens with a preset attribute set. The job starts
 * only when the paper chosen in the dialog rounds to the document format in millimetres. An
 * unsupported format or a cancelled dialog ends with cancelMessage on the controller. The drawing
 * hooks do nothing, and the list getters return new empty lists.
 */
package fr.zalrolor.action.document;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.actionlistener.document.AbstractPrintDocument;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Graphics2D;
import java.awt.HeadlessException;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.DialogTypeSelection;
import javax.print.attribute.standard.JobPriority;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PageRanges;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.Sides;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The private action to print a docview.
 */
public final class PrintDocumentActionListener extends AbstractPrintDocument {

    /**
     * Constant of serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The constructor to construct a PrintDocumentActionListener.
     * 
     * @param frame The MainWindow class.
     * @param docCtrl the controler of the docview
     */
    public PrintDocumentActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    // {@inheritDoc}.
    public void configuration() {
        //nothing
    }

    /**
     * The method to add the specific parameters of drawing.
     * 
     * @param listClose the list of close objects in a area
     * @param listExtremity the list of extremity of line objects in a area
     */
    public void draw(final CloseLineList<AbstractCloseLine<?>> listClose, final List<AbstractExtremityLine<?>> listExtremity) {

    }
    // {@inheritDoc}.
    public void draw(final Graphics2D g2d, final AbstractDocView view, final RectangleClip2D viewPort) {

    }

    // {@inheritDoc}.
    public void finish() {
        //nothing
    }

    // {@inheritDoc}.
    public void init() {
        // The base initialisation runs before treat, so the dialog opens as soon as the action is
        // initialised.
        super.init();
        treat();
    }

    /**
     * The method to add the specific parameters of drawing during move.
     */
    public void moveTreat() {
        //nothing
    }
    
    /**
     * Print!
     */
    public void treat() {
        try {
            // Only the controller's active document is printed.
            Document document = getDocCtrl().getDocActif();
            DocFormat docFormat = document.getDocFormat();
            String name = docFormat.getSelectedFormat().getName();
            MediaSizeName mediaSize;
            // Formats are matched by name: A4, then A3; any other name stops the print before any
            // printer work starts.
            if (name.equals(SizeDocument.FORMAT_A4.getName())) {
                mediaSize = MediaSizeName.ISO_A4;
            } else {
                if (name.equals(SizeDocument.FORMAT_A3.getName())) {
                    mediaSize = MediaSizeName.ISO_A3;
                } else {
                    List<String> messages = new ArrayList<String>();
                    messages.add("Ce format de papier n'est pas g\u00e9rer.");
                    MessageDialog messageDialog = new MessageDialog(getFrame(), "Impression", messages, 3,
                            JOptionPane.INFORMATION_MESSAGE);
                    messageDialog.setVisible(true);
                    // The controller is told the action ended without printing, the same as when
                    // the print dialog is cancelled.
                    getDocCtrl().cancelMessage();
                    return;
                }
            }

            // The printable is built on a fresh Document holding the active one's format, line,
            // hatching, points and elements, not on the open document itself.
            Document newDocument = new Document(docFormat, document.getNewLine(), document.getNewFill().getNewHatching());
            ErrorList errors = new ErrorList();
            // The layer is created before points and elements are added.
            newDocument.createLayer();
            newDocument.addPointList(document.getListPoint(), errors);
            newDocument.addList(document.getListElement(), errors);

            // The clipping comes from the new document's orientation and is handed to the DocView
            // below.
            Clipping clipping = DocCtrl.processOrientation(newDocument);

            final DocView printable = new DocView(newDocument, 600.0, null, clipping);
            final int orientationFormat = docFormat.getOrientation();

            final SizeDocument selectedFormat = docFormat.getSelectedFormat();
            OrientationRequested orientation = OrientationRequested.LANDSCAPE;
            // Only the value 1 selects portrait; every other value keeps the landscape default.
            if (orientationFormat == 1) {
                orientation = OrientationRequested.PORTRAIT;
            }
            final PrinterJob printJob = PrinterJob.getPrinterJob();
            final HashPrintRequestAttributeSet printRequest = new HashPrintRequestAttributeSet();
            printRequest.add(mediaSize);
            printRequest.add(orientation);
            // The attributes preset the dialog: one page, one copy, one side, high quality, colour
            // and priority 5.
            printRequest.add(new PageRanges(1, 1));
            printRequest.add(new Copies(1));
            printRequest.add(Sides.ONE_SIDED);
            printRequest.add(PrintQuality.HIGH);
            printRequest.add(Chromaticity.COLOR);
            printRequest.add(new JobPriority(5));
            // With a 5 mm margin on each side, the area is the chosen format less 10 mm each way:
            // 200 by 287 mm in A4, 287 by 410 mm in A3.
            final MediaPrintableArea area = new MediaPrintableArea(5, 5, (float) selectedFormat.getWidth() - 10,
                    (float) selectedFormat.getHeight() - 10, MediaPrintableArea.MM);
            printRequest.add(area);
            printRequest.add(DialogTypeSelection.COMMON);
            // The dialog returns false when the user cancels, and the user may change the
            // attributes in the set while it is open.
            boolean doPrint = printJob.printDialog(printRequest);
            if (doPrint) {
                // The page format is read from the attribute set after the dialog, so it reflects
                // what the user picked.
                final PageFormat customPageFormat = printJob.getPageFormat(printRequest);
                final Paper paper = customPageFormat.getPaper();
                // paper size converted from points to millimetres
                final double largeurPaper = paper.getWidth() * 25.4 / 72.0;
                final double hauteurPaper = paper.getHeight() * 25.4 / 72.0;
                // Each side is rounded to the nearest millimetre: 595.28 points is 209.99 mm,
                // which rounds to 210.
                final double largeur = Math.floor(largeurPaper + 0.5);
                final double hauteur = Math.floor(hauteurPaper + 0.5);
                final double largeurFormat = selectedFormat.getWidth();
                final double hauteurFormat = selectedFormat.getHeight();
                // Both sides must match the format exactly once rounded: a 210 by 297 paper fits a
                // 210 by 297 format. If they differ, nothing is printed and no message is shown.
                if (Double.compare(hauteur, hauteurFormat) == 0 && Double.compare(largeur, largeurFormat) == 0) {
                    // The DocView is attached with the page format that the dialog returned.
                    printJob.setPrintable(printable, customPageFormat);

                    // the print job runs in a separate thread
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The printing runs on its own thread, so treat returns without
                                // waiting for the printer.
                                printJob.print(printRequest);
                            } catch (PrinterException printException) {
                                // A printer failure can only be logged from here, since treat has
                                // already returned.
                                getDocCtrl().log(AbstractTranslation.getInstance().translateStr("Erreur d\u2019impression."), "error");
                            }
                        }
                    }).start();
                }
            } else {
                // The cancelled dialog is reported to the controller as a cancelled action.
                getDocCtrl().cancelMessage();
            }
        } catch (HeadlessException ex) {
        } catch (NullRectangle2DException ex) {
            // The exception is wrapped in a NeverHappendException and thrown on to the caller.
            throw new NeverHappendException(ex);
        }
    }

    // {@inheritDoc}.
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        // Each call returns a new empty selection, so this action acts on no selected objects.
        return new SelectedLineDesignList();
    }

    // {@inheritDoc}.
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        // Each call returns a new empty list of objects to treat.
        return new ArrayList<IsGraphicDesign<?>>();
    }

    // {@inheritDoc}.
    protected void reboot() {
        //nothing
    }
}
