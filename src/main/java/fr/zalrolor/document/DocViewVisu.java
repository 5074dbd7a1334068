/*
 * Builds a document view that only displays a document, with no editing. The constructor places a
 * DocClient, watched by a DocClientSizeVisuListener, inside a DocMiddle, hides its scroll bars,
 * and turns off points and the repere while keeping the cartouche. It then starts a zoom action
 * once. Before each paint, drawView fits the document to the window, so setZoomValue and
 * printAction have nothing to do and are left empty. reset deletes the current action.
 */
package fr.zalrolor.document;

import fr.zalrolor.action.zoom.ZoomActionListener;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextScrollPane;
import fr.zalrolor.kernel.action.AbstractAction;
import fr.zalrolor.kernel.clipping.Clipping;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.kernel.view.DocClientSizeVisuListener;
import fr.zalrolor.kernel.view.DocMiddle;
import fr.zalrolor.kernel.view.IsClientListener;
import fr.zalrolor.main.ZalroLorApp;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.DocView;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Creates a document view with only visu.
 */
public final class DocViewVisu extends DocView {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the document view with an initial zoom value for visualisation.
   *
   * @param aDoc The document.
   * @param aZoomInPreview The zoom value.
   * @param aDocCtrl The document controller.
   * @param anIsClientListener The renderer item listener.
   * @param aClipping Contains info about clipping.
   */
  public DocViewVisu(final Document aDoc, final double aZoomInPreview, final DocCtrl aDocCtrl, final IsClientListener anIsClientListener, final Clipping aClipping) {
    // The controller is not passed to the superclass; it is only used by startAction at the end of
    // the constructor.
    super(aDoc, aZoomInPreview, anIsClientListener, aClipping);

    final DocClientSizeVisuListener aDocClientSizeVisuListener = new DocClientSizeVisuListener();
    DocClient docClient = new DocClient(anIsClientListener, aDocClientSizeVisuListener);
    setDocMiddle(new DocMiddle(docClient));
    getDocMiddle().getDocClient().enableDisplay();
    getDocMiddle().setScrollVisible(false);
    setDrawPoints(false);
    setDrawRepere(false);
    setDrawCartouche(true);
    setLayout(new BorderLayout());
    add(getDocMiddle(), BorderLayout.CENTER);
    // This runs last because the zoom listener receives this view, which by then is fully built
    // and laid out.
    startAction(aDocCtrl);
  }

  /** {@inheritDoc} */
  @Override
  public void printAction(String aString) {
    // Nothing to do.
  }

  /** {@inheritDoc} */
  @Override
  public void reset() {
    final AbstractAction action = getCurrentAction();
    if (action != null) {
      action.delete();
      // The current action is cleared after it is deleted, so a second reset finds null and does
      // nothing.
      setCurrentAction(null);
    }
  }

  /** {@inheritDoc} */
  @Override
  public void setZoomValue(final double aZoom) {
    // Nothing to do.
  }

  /** {@inheritDoc} */
  @Override
  protected void drawView(final Graphics2D g2d) {
    // Without a document or a clipping nothing is painted, and the superclass drawing is skipped
    // as well.
    if (getDoc() == null || getClipping() == null) {
      return;
    }

    // All of these hints favour speed over quality: no antialiasing, no fractional metrics and no
    // dithering.
    g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
    g2d.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
    g2d.setRenderingHint(RenderingHints.KEY_DITHERING, RenderingHints.VALUE_DITHER_DISABLE);

    // The fit runs on every paint, so the drawing follows the current window size rather than a
    // stored zoom.
    getDocVisuInfo().fullScreen();

    super.drawView(g2d);
  }

  /**
   * Creates the zoom listener for the application frame, this controller and this view, and starts
   * it once.
   */
  private void startAction(final DocCtrl aDocCtrl) {
    final ZalroLorSingleton aZalroLorSingleton = ZalroLorSingleton.getInstance();
    final ZalroLorApp aZalroLorApp = aZalroLorSingleton.getFrame();

    final ZoomActionListener aZoomActionListener = new ZoomActionListener(aZalroLorApp, aDocCtrl, this);
    // The active watch pane may be null; when it is present it is muted only while the zoom
    // listener starts.
    final StyleTextScrollPane aStyleTextScrollPane = aDocCtrl.getWatchActif();
    if (aStyleTextScrollPane != null) {
      aStyleTextScrollPane.setMute(true);
    }
    aZoomActionListener.start();
    if (aStyleTextScrollPane != null) {
      aStyleTextScrollPane.setMute(false);
    }
  }

}
