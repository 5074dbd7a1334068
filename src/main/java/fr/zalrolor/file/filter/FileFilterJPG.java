package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display selected file in JFileChooser.
 */
public class FileFilterJPG extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterJPG(final JPanel aJPanel) {
    // Matches ".jpg" only; ".jpeg" files are covered by FileFilterJpeg, since each filter holds
    // one key.
    setExt(".jpg");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format JPG"));
    // This image viewer is shown in the preview when this filter or extension applies.
    setViewer(new ViewerImagePanel());
  }
}
