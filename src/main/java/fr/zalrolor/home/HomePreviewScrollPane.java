package fr.zalrolor.home;

import fr.zalrolor.file.filter.FileFilterDDF;
import fr.zalrolor.file.filter.FileFilterXML;
import fr.zalrolor.file.viewer.ViewerDDFPanel;
import fr.zalrolor.file.viewer.ViewerXMLPanel;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;

import java.io.File;
import java.util.List;

import javax.swing.JScrollPane;

/**
 * Scroll pane to see the preview of documents.
 *
 */
class HomePreviewScrollPane extends JScrollPane {

  /**
   * Value for serialization.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Viewport.
   */
  private final HomePreviewViewPort scrollViewPort;

  /**
   * the constructor.
   */
  HomePreviewScrollPane() {

    this.scrollViewPort = new HomePreviewViewPort();

    setViewportView(scrollViewPort);
  }

  /**
   * This method add a file to the viewport and add a new picture.
   *
   * @param oFile
   *          the file to add
   *
   * @return the picture
   *
   * @throws LoadXmlFileException
   *           the picture has not been loaded
   */
  public HomePreviewPicture addFile(final File oFile) throws LoadXmlFileException {

    HomePreviewPicture picture = null;
    final FileFilterDDF oDDFFilter = new FileFilterDDF();
    final FileFilterXML oXMLFilter = new FileFilterXML();

    // The two filters are tested independently. If neither accepts the file, null is returned and
    // nothing is added to the viewport.
    if (oDDFFilter.accept(oFile)) {
      // Each new file gets a fresh viewer at the current screen resolution.
      final ViewerDDFPanel oViewerDDFPanel = new ViewerDDFPanel(ScreenResolution.getInstance().getResolution(), null);
      picture = scrollViewPort.addFile(oFile, oViewerDDFPanel);
    }
    if (oXMLFilter.accept(oFile)) {
      final ViewerXMLPanel oViewerXMLPanel = new ViewerXMLPanel(ScreenResolution.getInstance().getResolution(), null);
      picture = scrollViewPort.addFile(oFile, oViewerXMLPanel);
    }
    return picture;
  }

  /**
   * That method remove all files in the viewport
   */
  public void clear() {
    this.scrollViewPort.clear();
  }

  /**
   * This method return all files of the viewport.
   *
   * @return the files
   */
  public List<String> getFiles() {
    return this.scrollViewPort.getFiles();
  }
}
