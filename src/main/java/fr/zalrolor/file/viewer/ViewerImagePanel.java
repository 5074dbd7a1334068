package fr.zalrolor.file.viewer;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.point.Point2D;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/**
 * The preview of an image file (BMP, GIF, JPEG, PNG...), for the file chooser (as its accessory,
 * it previews the file selected). The image is shown
 * as the sheet of the preview, one pixel for a point at 96 points per inch, so the zoom of the
 * preview applies to it. It is laid out as the preview of a drawing.
 */
public class ViewerImagePanel extends ViewerDDFPanel {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The millimetres of one pixel of an image (at 96 pixels per inch). */
    private static final double MM_PER_PIXEL = 25.4 / 96.;

    /** The image shown, or <code>null</code>. */
    private transient BufferedImage image;

    /** <code>true</code> once the panel previews the selection of its file chooser. */
    private boolean previewing;

    /**
     * Creates the preview, empty until a file is viewed.
     */
    public ViewerImagePanel() {
        super(ScreenResolution.getInstance().getResolution(), null);
    }

    /**
     * Loads an image; its size becomes the size of the sheet.
     * @param aFile the image file.
     * @return the zoom of the preview.
     * @throws InterruptedException if the thread is interrupted.
     * @throws LoadXmlFileException if the file is not a readable image.
     */
    @Override
    public double view(final File aFile) throws InterruptedException, LoadXmlFileException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
        final BufferedImage read;
        try {
            read = ImageIO.read(aFile);
        } catch (final IOException e) {
            throw notAnImage(aFile, e);
        }
        if (read == null) {
            throw notAnImage(aFile, null);
        }
        final DocFormat format = new DocFormat();
        format.setSelectedFormat(new SizeDocument(aFile.getName(), read.getWidth() * MM_PER_PIXEL,
                read.getHeight() * MM_PER_PIXEL));
        format.setOrientation(1);
        image = read;
        setDoc(new Document(format, new NewLine(), new NewHatching()));
        return getDocVisuInfo().getZoomValue();
    }

    /**
     * Set as the accessory of a file chooser, the panel previews each file selected in it.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        final JFileChooser chooser = (JFileChooser) SwingUtilities.getAncestorOfClass(JFileChooser.class, this);
        if (chooser != null && chooser.getAccessory() == this && !previewing) {
            previewing = true;
            chooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY,
                    e -> preview((File) e.getNewValue()));
        }
    }

    /**
     * Shows a file fitted in the panel; a file that is not an image leaves the panel as it was.
     * @param file the file selected, or <code>null</code>.
     */
    private void preview(final File file) {
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            view(file);
            getDocVisuInfo().setWindowInPoints(getWidth(), getHeight());
            getDocVisuInfo().fullScreen();
            initDocumentHorScrollBar();
            initDocumentVerScrollBar();
            repaint();
        } catch (final InterruptedException | LoadXmlFileException | NullRectangle2DException e) {
            // Nothing to show.
        }
    }

    /**
     * Draws the image over the sheet.
     * @param g2d the graphics of the client.
     */
    @Override
    protected void drawView(final Graphics2D g2d) {
        if (image == null) {
            return;
        }
        final DocVisuInfo info = getDocVisuInfo();
        final DocFormat format = getDoc().getDocFormat();
        final java.awt.geom.Point2D topLeft = info.getPoint(new Point2D(-format.getWidth() / 2., format.getHeight() / 2.));
        g2d.drawImage(image, (int) Math.round(topLeft.getX()), (int) Math.round(topLeft.getY()),
                info.getPoints(1, format.getWidth()), info.getPoints(1, format.getHeight()), null);
    }

    /**
     * @param file the file read.
     * @param cause the error met, or <code>null</code>.
     * @return the exception telling the file is not an image.
     */
    private static LoadXmlFileException notAnImage(final File file, final Throwable cause) {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        return new LoadXmlFileException(trans.translateStr("Le fichier [") + file.getName()
                + trans.translateStr("] n\u2019est pas une image lisible."), cause);
    }
}
