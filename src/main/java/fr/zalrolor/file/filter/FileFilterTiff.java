package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display selected file in JFileChooser.
 */
public class FileFilterTiff extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterTiff(final JPanel aJPanel) {
    // Matches ".tiff" only; a ".tif" name has a different key and gets no viewer from this filter.
    setExt(".tiff");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format TIFF"));
    // This image viewer is shown in the preview when this filter or extension applies.
    setViewer(new ViewerImagePanel());
  }
}
