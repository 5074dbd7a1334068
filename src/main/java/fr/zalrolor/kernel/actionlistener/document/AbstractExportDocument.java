package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.SimpleDoc;
import javax.print.StreamPrintService;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.swing.JFrame;

/**
 * The action exporting the active view to an image or PostScript file. It acts at once; the
 * concrete action chooses the file and the format.
 */
public abstract class AbstractExportDocument extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The resolution of the PostScript output: the points of an inch.
     */
    private static final double POINTS_PER_INCH = 72.;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractExportDocument(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Write an image in the GIF format.
     *
     * @param image the image
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatGIF(final BufferedImage image, final File file) throws NotPossibleException {
        writeImage(image, "gif", file);
    }

    /**
     * Write an image in the JPEG format.
     *
     * @param image the image
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatJPG(final BufferedImage image, final File file) throws NotPossibleException {
        writeImage(image, "jpg", file);
    }

    /**
     * Write an image in the PNG format.
     *
     * @param image the image
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatPNG(final BufferedImage image, final File file) throws NotPossibleException {
        writeImage(image, "png", file);
    }

    /**
     * Write an image in the TIFF format.
     *
     * @param image the image
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatTiff(final BufferedImage image, final File file) throws NotPossibleException {
        writeImage(image, "tiff", file);
    }

    /**
     * Write a view in the EMF format, which no writer of the platform gives.
     *
     * @param view the view
     * @param file the file
     * @throws NotPossibleException always
     */
    protected void treatEMF(final AbstractDocView view, final File file) throws NotPossibleException {
        throw new NotPossibleException("Le format EMF n\u2019est pas disponible.");
    }

    /**
     * Write a view in the EPS format: the PostScript of the view's page.
     *
     * @param view the view
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatEPS(final AbstractDocView view, final File file) throws NotPossibleException {
        writePostScript(view, file);
    }

    /**
     * Write a view in the PostScript format.
     *
     * @param view the view
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatPS(final AbstractDocView view, final File file) throws NotPossibleException {
        writePostScript(view, file);
    }

    /**
     * Write an image with the platform's image writers.
     *
     * @param image the image
     * @param format the informal name of the format
     * @param file the file written
     * @throws NotPossibleException when no writer takes the format or the file cannot be written
     */
    private static void writeImage(final BufferedImage image, final String format, final File file)
            throws NotPossibleException {
        try {
            if (!ImageIO.write(image, format, file)) {
                throw new NotPossibleException("Aucun enregistreur pour le format " + format + ".");
            }
        } catch (final IOException e) {
            throw new NotPossibleException(e.getMessage());
        }
    }

    /**
     * Print a view's document, at 72 points an inch, to a PostScript file.
     *
     * @param view the view
     * @param file the file written
     * @throws NotPossibleException when the platform gives no PostScript output or the file cannot
     *             be written
     */
    private static void writePostScript(final AbstractDocView view, final File file) throws NotPossibleException {
        final DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
        final StreamPrintServiceFactory[] factories =
                StreamPrintServiceFactory.lookupStreamPrintServiceFactories(flavor, "application/postscript");
        if (factories.length == 0) {
            throw new NotPossibleException("La sortie PostScript n\u2019est pas disponible.");
        }
        final DocVisuInfo docVisuInfo = new DocVisuInfo(view.getDoc().getDocFormat(), POINTS_PER_INCH);
        final Printable printable = (graphics, pageFormat, pageIndex) -> {
            if (pageIndex > 0) {
                return Printable.NO_SUCH_PAGE;
            }
            view.imagView((Graphics2D) graphics, docVisuInfo);
            return Printable.PAGE_EXISTS;
        };
        try (OutputStream out = new FileOutputStream(file)) {
            final StreamPrintService service = factories[0].getPrintService(out);
            service.createPrintJob().print(new SimpleDoc(printable, flavor, null), new HashPrintRequestAttributeSet());
        } catch (final IOException | PrintException e) {
            throw new NotPossibleException(e.getMessage());
        }
    }
}
