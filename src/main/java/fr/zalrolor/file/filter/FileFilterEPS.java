package fr.zalrolor.file.filter;

import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

/**
 * Creates a JFileChooser to only filter EPS files.<br>
 * <b>Remarks</b><ul>
 * <li>The extension must be lower case.</li></ul>
 */
public class FileFilterEPS extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   */
  public FileFilterEPS() {
    // Lower-case key with the dot. No viewer is set here, unlike the image and DDF filters.
    setExt(".eps");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format EPS"));
  }
}
