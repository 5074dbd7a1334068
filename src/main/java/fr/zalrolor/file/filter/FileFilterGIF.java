package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display selected file in JFileChooser.
 */
public class FileFilterGIF extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterGIF(final JPanel aJPanel) {
    // Lower-case key with the dot; PreviewPanel matches it case-sensitively against the text after
    // a file name's last dot.
    setExt(".gif");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format GIF"));
    // This image viewer is shown in the preview when this filter or extension applies.
    setViewer(new ViewerImagePanel());
  }
}
