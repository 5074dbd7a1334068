package fr.zalrolor.home;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.view.AbstractViewerPanel;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JViewport;

/**
 * This class is the viewport for the preview of documents. So that class content all documents
 * presented by the scroll pane.
 *
 */
class HomePreviewViewPort extends JPanel implements ComponentListener, HomePictureCloseListener {

  /**
   * Background color for the viewport.
   */
  private static final Color  BACKGROUND        = new Color(255, 255, 200);

  /**
   * Dimension for the viewport.
   */
  private static final Dimension DIMENSION         = new Dimension(AbstractViewerPanel.WIDTH_WINDOW * 3, AbstractViewerPanel.HEIGHT_WINDOW * 4);

  /**
   * Distance between light viewer.
   */
  private static final int    BORDER            = ScreenResolution.getInstance().getInPoints(1.0);

  /**
   * Maximum documents by row.
   */
  private static final int    NBR_COLUMN        = 3;

  /**
   * Number of lines.
   */
  private static final int    NBR_LINE          = 4;

  /**
   * Maximum documents in the viewport.
   */
  private static final int    NBR_MAX           = NBR_COLUMN * NBR_LINE;

  /**
   * The value for serialization.
   */
  private static final long   serialVersionUID  = 1L;

  /**
   * The list of viewers already loaded.
   */
  private final List<HomePreviewPicture> viewList;

  /**
   * the constructor.
   */
  HomePreviewViewPort() {

    this.viewList = new ArrayList<>();

    // This initial size covers a 3 by 4 grid. Every call to resized() replaces it.
    setPreferredSize(DIMENSION);
    setLayout(new FlowLayout(FlowLayout.LEFT));
    setBackground(BACKGROUND);
    addComponentListener(this);
  }

  /**
   * This method add a file to the viewport and add a new picture.
   *
   * @param oFile
   *          the file to add
   *
   * @param viewer
   *          the viewer
   *
   * @return the picture
   *
   * @throws LoadXmlFileException
   *           the picture has not been loaded
   */
  public HomePreviewPicture addFile(final File oFile, final AbstractViewerPanel viewer) throws LoadXmlFileException {

    try {

      // Files are matched by absolute path. For a file already shown, the picture only moves to
      // the front and the given viewer is left unused.
      HomePreviewPicture picture = getHomePreviewPicture(oFile);

      if (picture == null) {

        // The file is loaded before the picture is built. A load failure propagates and nothing is
        // added.
        viewer.view(oFile);

        picture = new HomePreviewPicture(viewer, oFile);
        // This may drop the oldest picture when the list goes over NBR_MAX.
        treatPicture(picture);

        final Dimension size = viewer.getSize();
        final DocVisuInfo docVisuInfo = viewer.getDocVisuInfo();
        // The document is fitted to the viewer's current size.
        docVisuInfo.setWindowInPoints(size.width, size.height);
        docVisuInfo.fullScreen();
        viewer.initDocumentHorScrollBar();
        viewer.initDocumentVerScrollBar();
        // The close listener is registered only on new pictures, so each picture holds it once.
        picture.addPictureCloseListener(this);
      } else {
        treatPicture(picture);
      }
      // Children are rebuilt from viewList so the left-aligned flow shows the most recent picture
      // first. Rebuilding also removes any picture that treatPicture dropped.
      removeAll();
      resized();
      for (final HomePreviewPicture pic : viewList) {
        add(pic);
      }
      resized();
      final Container container = getParent();
      if (container instanceof JViewport) {
        final JViewport viewport = (JViewport) container;
        // Paints the viewport at once instead of waiting for a queued repaint.
        viewport.paintAll(viewport.getGraphics());
      }

      return picture;
    } catch (final NullRectangle2DException exc) {
      // These checked exceptions are rethrown unchecked, so callers only handle
      // LoadXmlFileException.
      throw new NeverHappendException(exc);
    } catch (final InterruptedException exc) {
      throw new NeverHappendException(exc);
    }
  }

  /**
   * That method remove all files in the viewport.
   */
  public void clear() {
    removeAll();
    this.viewList.clear();
    resized();
    final Container container = getParent();
    if (container instanceof JViewport) {
      final JViewport viewport = (JViewport) container;
      viewport.paintAll(viewport.getGraphics());
    }
  }

  @Override
  public void closePicture(final HomePreviewPicture pic) {
    // The picture is removed from both the children and viewList, otherwise the next rebuild in
    // addFile would show it again.
    remove(pic);
    this.viewList.remove(pic);
    resized();
    final Container container = getParent();
    if (container instanceof JViewport) {
      final JViewport viewport = (JViewport) container;
      viewport.paintAll(viewport.getGraphics());
    }
  }

  @Override
  public void componentHidden(final ComponentEvent event) {
    // nothing
  }

  @Override
  public void componentMoved(final ComponentEvent event) {
    // nothing
  }

  @Override
  public void componentResized(final ComponentEvent event) {
    resized();
    final Container container = getParent();
    if (container instanceof JViewport) {
      final JViewport viewport = (JViewport) container;
      viewport.paintAll(viewport.getGraphics());
    }
  }

  @Override
  public void componentShown(final ComponentEvent event) {
    // nothing
  }

  /**
   * This method return all files of the viewport.
   *
   * @return the files
   */
  public List<String> getFiles() {

    final List<String> list = new ArrayList<>();

    for (final HomePreviewPicture picture : viewList) {
      list.add(picture.getFile().getAbsolutePath());
    }

    return list;
  }

  /**
   * This method return the picture in the viewport, or null.
   *
   * @param oFile
   *          the file to search
   *
   * @return null if the picture not exist, else the picture
   */
  @Nullable
  private HomePreviewPicture getHomePreviewPicture(final File oFile) {

    HomePreviewPicture home = null;

    final String path = oFile.getAbsolutePath();
    final Iterator<HomePreviewPicture> iterator = viewList.iterator();

    while (iterator.hasNext()) {

      final HomePreviewPicture picture = iterator.next();
      // Two different path strings for the same file count as separate pictures.
      if (path.equals(picture.getFile().getAbsolutePath())) {
        home = picture;
        break;
      }
    }

    return home;
  }

  /**
   * Computes the preferred size from the number of pictures and the parent width.
   */
  @edu.umd.cs.findbugs.annotations.SuppressWarnings("SPP_USE_ISEMPTY")
  private void resized() {

    final int nbPictures = this.viewList.size();

    int nbLine;
    // Number of tiles that fit in the parent width. A parent must be set before this runs.
    int nbCol = this.getParent().getWidth() / (AbstractViewerPanel.WIDTH_WINDOW + BORDER);

    // With more than 3 pictures in a narrow parent, the grid is forced to 3 columns with
    // rounded-up rows. For example, 7 pictures give 3 columns and 3 lines.
    if ((nbPictures > NBR_COLUMN) && (nbCol <= NBR_COLUMN)) {

      nbCol = NBR_COLUMN;

      nbLine = nbPictures / nbCol;
      if ((nbPictures % nbCol) != 0) {
        nbLine++;
      }
    } else {

      // An empty viewport gets a preferred size of BORDER by 5.
      if (nbPictures == 0) {
        nbCol = 0;
        nbLine = 0;
      } else {
        if (nbPictures <= NBR_COLUMN) {
          nbCol = nbPictures;
          nbLine = 1;
        } else {

          // This branch needs nbCol > NBR_COLUMN, so the division never hits zero. For example, 8
          // pictures in 5 columns give 2 lines.
          nbLine = nbPictures / nbCol;
          if ((nbPictures % nbCol) != 0) {
            nbLine++;
          }
        }
      }
    }

    final int width = (nbCol * (AbstractViewerPanel.WIDTH_WINDOW + BORDER)) + BORDER;
    final int height = (nbLine * (AbstractViewerPanel.HEIGHT_WINDOW + 25 + 5)) + 5;

    setPreferredSize(new Dimension(width, height));
  }

  /**
   * This method put the picture as the first in the viewport, remove the
   * picture to the list, and remove the last document.
   *
   * @param picture
   *          the picture
   */
  private void treatPicture(final HomePreviewPicture picture) {

    // Removing before inserting keeps each picture in the list only once. The list is capped at
    // NBR_MAX by dropping the last, oldest entry.
    this.viewList.remove(picture);
    this.viewList.add(0, picture);

    if (this.viewList.size() > NBR_MAX) {
      this.viewList.remove(this.viewList.size() - 1);
    }
  }
}
