/*
 * Placeholder viewer for the preview slot. It holds an empty document, loads nothing, and view
 * returns 0. drawView does not call the superclass, so instead of a document it paints a red frame
 * with both diagonals across the panel.
 */
package fr.zalrolor.file.viewer;

import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.view.AbstractViewerPanel;
import fr.zalrolor.kernel.view.DocClient;
import fr.zalrolor.kernel.view.DocMiddle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.File;

class ViewerEmptyPanel extends AbstractViewerPanel {

  /** The serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * Passed to the superclass as the zoom value; nothing else uses it.
   */
  private static final double RESOLUTION = 80.0;

  ViewerEmptyPanel() {
    super(new Document(new DocFormat(), new NewLine(), new NewHatching()), RESOLUTION, null);
    final DocClient docClient = new DocClient(null, null);
    setDocMiddle(new DocMiddle(docClient));
    getDocMiddle().getDocClient().enableDisplay();
    getDocMiddle().setScrollVisible(false);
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
    // Not yet used.
  }

  @Override
  public double view(final File aFile) {
    return 0;
  }

  @Override
  protected void drawView(final Graphics2D g2d) {
    final Rectangle bounds = getBounds();
    // Built at the origin because painting uses the panel's own coordinates, while the bounds'
    // position is relative to the parent. For example, bounds of 100x80 give a frame from (1,1) to
    // (99,79) and diagonals from (1,1) to (99,79) and from (99,1) to (1,79).
    final Rectangle r = new Rectangle(bounds.width, bounds.height);

    g2d.setColor(Color.RED);
    g2d.drawRect(r.x + 1, r.y + 1, r.width - 2, r.height - 2);

    g2d.drawLine(r.x + 1, r.y + 1, r.x + 1 + r.width - 2, r.y + 1 + r.height - 2);
    g2d.drawLine(r.x + 1 + r.width - 2, r.y + 1, r.x + 1, r.y + 1 + r.height - 2);
  }

}
