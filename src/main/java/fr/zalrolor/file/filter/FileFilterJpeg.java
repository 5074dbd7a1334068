package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display selected file in JFileChooser.
 */
public class FileFilterJpeg extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterJpeg(final JPanel aJPanel) {
    // Matches ".jpeg" only; ".jpg" files are covered by FileFilterJPG, since each filter holds one
    // key.
    setExt(".jpeg");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format JPEG"));
    // This image viewer is shown in the preview when this filter or extension applies.
    setViewer(new ViewerImagePanel());
  }
}
