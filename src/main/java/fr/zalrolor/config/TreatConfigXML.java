package fr.zalrolor.config;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The class <code>TreatConfigXML</code> allow to load elements from a XML file specifically designed to save configuration
 * of the application.<BR>
 * The class <code>TreatConfigXML</code> has one attribute :
 * <UL>
 * <LI>newDocXML through which, it is possible to read informations from the new configuration file</LI>
 * </UL><BR>
 * @see LoaderXml
 */
public final class TreatConfigXML {

  /**
   * The new document of the new configuration file.
   */
  private final Document newDocXML;

  /**
   * Create a new object of class <code>TreatConfigXML</code>, from an object of type <code>Document</code>.
   * @param aNewDocXML the document that contains saved configurations.
   */
  public TreatConfigXML(final Document aNewDocXML) {
    // The document is stored as given and read again on each getter call.
    this.newDocXML = aNewDocXML;
  }

  /**
   * Return the value of the current directory, if it exists.
   * @return the value of the current directory.
   * @throws fr.zalrolor.kernel.loader.LoadXmlFileException if format error.
   */
  @Nullable
  public String getCurrentPath() throws LoadXmlFileException {
    // Each getter looks up the "config" element afresh. If it is absent, the call throws rather
    // than returning a default.
    final Element elt = LoaderXml.findNode(newDocXML, "config");
    if (elt != null) {
      return treatCurrentPath(elt);
    }
    final AbstractTranslation trans = AbstractTranslation.getInstance();
    throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [config]"));
  }

  /**
   * Return the list of the recently opened files.
   * @return the list of the recently opened files.
   * @throws fr.zalrolor.kernel.loader.LoadXmlFileException if format error.
   */
  public List<String> getRecentlyFile() throws LoadXmlFileException {
    final Element elt = LoaderXml.findNode(newDocXML, "config");
    if (elt != null) {
      return treatRecentlyFile(elt);
    }
    final AbstractTranslation trans = AbstractTranslation.getInstance();
    throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [config]"));
  }

  /**
   * Return the value of the resolution, if it exists.
   * @return the value of the resolution.
   * @throws fr.zalrolor.kernel.loader.LoadXmlFileException if format error.
   */
  public double getResolution() throws LoadXmlFileException {
    final Element elt = LoaderXml.findNode(newDocXML, "config");
    if (elt != null) {
      return treatResolution(elt);
    }
    final AbstractTranslation trans = AbstractTranslation.getInstance();
    throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [config]"));
  }

  /**
   * Load the nodes "current-path".
   * @param root the root node of the document to read.
   * @return the value of the current directory.
   * @throws fr.zalrolor.kernel.loader.LoadXmlFileException if format error.
   */
  @Nullable
  private static String treatCurrentPath(final Element root) throws LoadXmlFileException {
    // A missing "current-path" element is a format error. A present element may still yield null,
    // as the method's annotation allows.
    final Element elt = LoaderXml.findNode(root, "current-path");
    if (elt == null) {
      final AbstractTranslation trans = AbstractTranslation.getInstance();
      throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [current-path]"));
    }
    return LoaderXmlUtils.loadString(elt, "value", null);
  }

  /**
   * Load the nodes "file".
   * @param root the root node of the document to read.
   * @return the list of all recently files.
   * @throws fr.zalrolor.kernel.loader.LoadXmlFileException if format error.
   */
  private static List<String> treatRecentlyFile(final Element root) throws LoadXmlFileException {
    // Unlike the current path and the resolution, having no "file" elements is not an error: the
    // result is then an empty list.
    final List<Node> nodes = new ArrayList<>();
    LoaderXml.findNodes(nodes, root, "file");
    final List<String> files = new ArrayList<>(nodes.size());
    // reading of the body of the current tag :
    for (final Node currentNode : nodes) {
      // Each found node is cast to Element, so findNodes is expected to collect elements only.
      // Files keep the order in which they were found.
      files.add(LoaderXmlUtils.loadString((Element) currentNode, "value", null));
    }
    return files;
  }

  /**
   * Load the nodes "resolution".
   * @param root the root node of the document to read.
   * @return the value of the resolution.
   * @throws fr.zalrolor.kernel.loader.LoadXmlFileException if format error.
   */
  private static double treatResolution(final Element root) throws LoadXmlFileException {
    // A missing "resolution" element is a format error, with no fallback value.
    final Element elt = LoaderXml.findNode(root, "resolution");
    if (elt == null) {
      final AbstractTranslation trans = AbstractTranslation.getInstance();
      throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [resolution]"));
    }
    return LoaderXmlUtils.loadDouble(elt, "value", null);
  }
}
