package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display selected file in JFileChooser.
 */
public class FileFilterBMP extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterBMP(final JPanel aJPanel) {
    // Lower-case key with its leading dot; PreviewPanel compares it, case-sensitively, with the
    // text after a file name's last dot.
    setExt(".bmp");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format BMP"));
    // This image viewer fills the preview when this filter is selected or the extension matches.
    setViewer(new ViewerImagePanel());
  }
}
