package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerDDFPanel;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

/**
 * Creates a JFileChooser to only filter DDF files.<br>
 * <b>Remarks</b><ul>
 * <li>The extension must be lower case.</li></ul>
 */
public class FileFilterDDF extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   */
  public FileFilterDDF() {
    // Lower-case key with the dot; PreviewPanel's extension lookup is case-sensitive, so ".DDF"
    // files get no viewer from it.
    setExt(".ddf");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format DDF"));
    // The DDF viewer starts at the screen resolution as its zoom, with no clipping.
    setViewer(new ViewerDDFPanel(ScreenResolution.getInstance().getResolution(), null));
  }
}
