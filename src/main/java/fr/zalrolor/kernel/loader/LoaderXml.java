package fr.zalrolor.kernel.loader;

import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the XML files of ZalroLor: a drawing saved as plain XML (.xml), a drawing saved as a zip
 * archive (.ddf, whose entry is <code>document.xml</code> or <code>plan.v2.ddf</code>) and the
 * configuration file; and finds elements in the parsed trees.
 */
public final class LoaderXml {

    /** The entry of a .ddf archive written by ZalroLor. */
    private static final String DDF_ENTRY = "document.xml";

    /** The other entry name a .ddf archive may hold. */
    private static final String DDF_ENTRY_V2 = "plan.v2.ddf";

    /**
     * No instance.
     */
    private LoaderXml() {
    }

    /**
     * Parses an XML file.
     * @param file the file.
     * @return the XML tree.
     * @throws LoadXmlFileException if the file cannot be read or is not well-formed XML.
     */
    public static Document getParseDocFileXML(final File file) throws LoadXmlFileException {
        try {
            return newBuilder().parse(file);
        } catch (final SAXException | IOException e) {
            throw notADrawing(file, e);
        }
    }

    /**
     * Parses the XML document held in a .ddf archive.
     * @param file the archive.
     * @return the XML tree.
     * @throws LoadXmlFileException if the file is not a zip archive, has no drawing entry, or the
     *         entry is not well-formed XML.
     */
    public static Document getParseDocFileDDF(final File file) throws LoadXmlFileException {
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry(DDF_ENTRY);
            if (entry == null) {
                entry = zip.getEntry(DDF_ENTRY_V2);
            }
            if (entry == null) {
                throw notADrawing(file, null);
            }
            try (InputStream in = zip.getInputStream(entry)) {
                return newBuilder().parse(in);
            }
        } catch (final SAXException | IOException e) {
            throw notADrawing(file, e);
        }
    }

    /**
     * Returns the first element of a name in a document (the root element itself if it has the
     * name).
     * @param doc the document.
     * @param name the tag name.
     * @return the element, or <code>null</code> if there is none.
     */
    public static Element findNode(final Document doc, final String name) {
        return (Element) doc.getElementsByTagName(name).item(0);
    }

    /**
     * Returns the first child element of a name.
     * @param parent the parent element.
     * @param name the tag name.
     * @return the element, or <code>null</code> if there is none.
     */
    public static Element findNode(final Element parent, final String name) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                return (Element) child;
            }
        }
        return null;
    }

    /**
     * Adds to a list the child elements of a name, in document order.
     * @param nodes the list to fill.
     * @param parent the parent element.
     * @param name the tag name.
     */
    public static void findNodes(final List<Node> nodes, final Element parent, final String name) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE && name.equals(child.getNodeName())) {
                nodes.add(child);
            }
        }
    }

    /**
     * @return a new namespace-unaware document builder, reporting errors only by exceptions.
     */
    private static DocumentBuilder newBuilder() {
        try {
            final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            return builder;
        } catch (final ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param file the file read.
     * @param cause the error met, or <code>null</code>.
     * @return the exception telling the file is not a drawing.
     */
    private static LoadXmlFileException notADrawing(final File file, final Throwable cause) {
        final String msg = AbstractTranslation.getInstance().translateStr("Le fichier [") + file.getName()
                + AbstractTranslation.getInstance().translateStr("] n\u2019est pas un dessin lisible.");
        return new LoadXmlFileException(msg, cause);
    }
}
