package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display selected file in JFileChooser.
 */
public class FileFilterEmf extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterEmf(final JPanel aJPanel) {
    // Lower-case key with the dot; PreviewPanel matches it case-sensitively against the text after
    // a file name's last dot.
    setExt(".emf");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format EMF"));
    // This image viewer is shown in the preview when this filter or extension applies.
    setViewer(new ViewerImagePanel());
  }
}
