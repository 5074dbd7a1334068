package fr.zalrolor.file.filter;

import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

/**
 * Creates a JFileChooser to only filter PS files.<br>
 * <b>Remarks</b><ul>
 * <li>The extension must be lower case.</li></ul>
 */
public class FileFilterPS extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   */
  public FileFilterPS() {
    // Lower-case key with the dot. No viewer is set here, so no preview panel comes from this
    // filter.
    setExt(".ps");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format PS"));
  }
}
