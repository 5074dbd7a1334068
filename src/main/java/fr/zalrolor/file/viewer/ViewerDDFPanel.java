/*
 * Previews a DDF file. The panel starts with an empty document. view parses the file into a DOM,
 * loads it through LoaderXmlFile and then replaces the document, checking for thread interruption
 * between the stages. updateZoom writes the zoom into DocVisuInfo and repaints, and drawing uses
 * speed-oriented rendering hints.
 */
package fr.zalrolor.file.viewer;

import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.loader.LoaderXmlFile;
import fr.zalrolor.kernel.view.AbstractViewerPanel;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.kernel.view.DocClientSizeDefaultListener;
import fr.zalrolor.kernel.view.DocMiddle;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.io.File;

/**
 * Creates shape viewer panel to view a DDF File.
 */
public class ViewerDDFPanel extends AbstractViewerPanel {

  /** The serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * The super class.
   *
   * @param aZoom The zoom value.
   * @param aClipping The clipping object for color.
   */
  public ViewerDDFPanel(final double aZoom, final Clipping aClipping) {
    // An empty document is shown until view loads a file; the zoom comes from the caller.
    super(new Document(new DocFormat(), new NewLine(), new NewHatching()), aZoom, aClipping);
    final DocClientSizeDefaultListener aDocClientSizeDefaultListener = new DocClientSizeDefaultListener();
    // No client listener is given, and the size listener is the default one, not the one
    // DocViewVisu uses.
    final DocClient docClient = new DocClient(null, aDocClientSizeDefaultListener);
    setDocMiddle(new DocMiddle(docClient));
    getDocMiddle().getDocClient().enableDisplay();
    // The scroll bars start hidden; a caller such as the preview panel turns them on before it
    // calls view.
    getDocMiddle().setScrollVisible(false);
    setDrawRepere(false);
    setDrawPoints(false);
    setLayout(new BorderLayout());
    add(getDocMiddle(), BorderLayout.CENTER);
  }

  @Override
  public void printAction(final String aString) {
    // Pas encore utilise.
  }

  @Override
  public void updateZoom(final double aZoom) {
    getDocVisuInfo().setZoom(aZoom);
    repaint();
  }

  @Override
  public double view(final File aFile) throws InterruptedException, LoadXmlFileException {
    // Parse the input.
    interrupt();
    // If an interruption is found here, nothing has been parsed yet.
    final org.w3c.dom.Document aDocument = LoaderXml.getParseDocFileDDF(aFile);

    // Do load data.
    interrupt();
    final LoaderXmlFile aLoaderXmlFile = new LoaderXmlFile();
    aLoaderXmlFile.load(aDocument);
    // This check is the last chance to stop. Once it passes, the previous document is replaced, so
    // an interrupted load leaves the old document in place.
    interrupt();

    // Set document.
    setDoc(aLoaderXmlFile.getDoc());

    // The zoom is returned unchanged, because loading does not fit the drawing to the window.
    return getDocVisuInfo().getZoomValue();
  }

  /** {@inheritDoc} */
  @Override
  protected void drawView(final Graphics2D g2d) {
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);
    super.drawView(g2d);
  }

  /**
   * Interrupts the process.
   *
   * @throws InterruptedException If process has been interrupted.
   */
  private static void interrupt() throws InterruptedException {
    // isInterrupted leaves the flag set, so after an interruption every later check in the same
    // load also throws.
    if (Thread.currentThread().isInterrupted()) {
      throw new InterruptedException();
    }
  }

}
