package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;

import org.freehep.graphics2d.VectorGraphics;
import org.freehep.graphicsio.emf.EMFGraphics2D;
import org.freehep.graphicsio.ps.EPSGraphics2D;
import org.freehep.graphicsio.ps.PSGraphics2D;

/**
 * The action exporting the active view to an image (GIF, JPEG, PNG, TIFF) or a vector file (EMF,
 * EPS, PostScript). It acts at once; the
 * concrete action chooses the file and the format.
 */
public abstract class AbstractExportDocument extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The resolution of the vector outputs: the points of an inch.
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
     * Write a view in the EMF format.
     *
     * @param view the view
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatEMF(final AbstractDocView view, final File file) throws NotPossibleException {
        writeVector(view, file, EMFGraphics2D::new);
    }

    /**
     * Write a view in the EPS format.
     *
     * @param view the view
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatEPS(final AbstractDocView view, final File file) throws NotPossibleException {
        writeVector(view, file, EPSGraphics2D::new);
    }

    /**
     * Write a view in the PostScript format.
     *
     * @param view the view
     * @param file the file written
     * @throws NotPossibleException when the file cannot be written
     */
    protected void treatPS(final AbstractDocView view, final File file) throws NotPossibleException {
        writeVector(view, file, PSGraphics2D::new);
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
     * Write a view's document, at 72 points an inch, with the vector graphics of a format.
     *
     * @param view the view
     * @param file the file written
     * @param format the graphics writing the format to a file, for a size in points
     * @throws NotPossibleException when the file cannot be written
     */
    private static void writeVector(final AbstractDocView view, final File file, final VectorFormat format)
            throws NotPossibleException {
        final DocVisuInfo docVisuInfo = new DocVisuInfo(view.getDoc().getDocFormat(), POINTS_PER_INCH);
        final Dimension size = new Dimension(docVisuInfo.getPoints(1, docVisuInfo.getDocDef().getWidth()),
                docVisuInfo.getPoints(1, docVisuInfo.getDocDef().getHeight()));
        try {
            final VectorGraphics graphics = format.create(file, size);
            graphics.startExport();
            view.imagView(graphics, docVisuInfo);
            if (graphics instanceof PSGraphics2D) {
                // The PostScript graphics end the page without showing it: a line after a comment
                // shows it, for the printers and viewers.
                ((PSGraphics2D) graphics).writeComment("\nshowpage");
            }
            graphics.endExport();
        } catch (final IOException e) {
            throw new NotPossibleException(e.getMessage());
        }
    }

    /**
     * The graphics of a vector format.
     */
    @FunctionalInterface
    private interface VectorFormat {

        /**
         * @param file the file written
         * @param size the size of the page, in points
         * @return the graphics writing the file
         * @throws IOException when the file cannot be created
         */
        VectorGraphics create(File file, Dimension size) throws IOException;
    }
}
