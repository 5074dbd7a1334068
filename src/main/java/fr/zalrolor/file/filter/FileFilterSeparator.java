package fr.zalrolor.file.filter;

import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

import javax.swing.JPanel;

/**
 * Builds a panel to display a separator with dash in JFileChooser.
 */
public class FileFilterSeparator extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   *
   * @param aJPanel The panel on which file filter is applied.
   */
  public FileFilterSeparator(final JPanel aJPanel) {
    // No extension and no viewer are set; only a dashed description, so this entry serves as a
    // divider in the filter list.
    setDescription(AbstractTranslation.getInstance().translateStr("-----------------------------------------------")); //$NON-NLS-1$
  }
}
