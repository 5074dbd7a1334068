/*
 * Declares a file filter for .xml files, with a translated description and an XML viewer panel.
 * The viewer's zoom is the screen resolution and it has no clipping.
 */
package fr.zalrolor.file.filter;

import fr.zalrolor.file.viewer.ViewerXMLPanel;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;

/**
 * Builds a panel to diplay selected file in JFileChooser.
 */
public class FileFilterXML extends AbstractZalroLorFileFilter {

  /**
   * The super class.
   */
  public FileFilterXML() {
    // The extension keeps its leading dot, because file names are matched on the text from their
    // last dot onward.
    setExt(".xml");
    setDescription(AbstractTranslation.getInstance().translateStr("Fichiers au format XML"));
    setViewer(new ViewerXMLPanel(ScreenResolution.getInstance().getResolution(), null));
  }
}
