package fr.zalrolor.file.viewer;

import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.loader.LoaderXmlFile;

import java.io.File;

/**
 * The preview of a drawing saved as plain XML (.xml), for the file chooser and the recent files;
 * it is shown as the preview of a .ddf drawing.
 */
public class ViewerXMLPanel extends ViewerDDFPanel {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates the preview, showing an empty document until a file is viewed.
     * @param aZoom the resolution of the preview, in points per inch.
     * @param aClipping the area of the document shown, or <code>null</code>.
     */
    public ViewerXMLPanel(final double aZoom, final Clipping aClipping) {
        super(aZoom, aClipping);
    }

    /**
     * Loads a drawing; the document shown is kept when the load fails or is interrupted.
     * @param aFile the .xml file.
     * @return the zoom of the preview.
     * @throws InterruptedException if the thread is interrupted.
     * @throws LoadXmlFileException if the file is not a drawing.
     */
    @Override
    public double view(final File aFile) throws InterruptedException, LoadXmlFileException {
        checkInterrupted();
        final org.w3c.dom.Document xml = LoaderXml.getParseDocFileXML(aFile);
        checkInterrupted();
        final LoaderXmlFile loader = new LoaderXmlFile();
        loader.load(xml);
        checkInterrupted();
        setDoc(loader.getDoc());
        return getDocVisuInfo().getZoomValue();
    }

    /**
     * @throws InterruptedException if the thread is interrupted.
     */
    private static void checkInterrupted() throws InterruptedException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
    }
}
