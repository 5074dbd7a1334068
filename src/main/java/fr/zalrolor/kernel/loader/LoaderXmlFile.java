package fr.zalrolor.kernel.loader;

import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import org.w3c.dom.Element;

/**
 * Rebuilds a document from the XML tree written by {@link Document#save()}: the root
 * <code>document</code> and its <code>format</code>. The document gets the default lines and
 * hatchings and one layer.
 */
public class LoaderXmlFile {

    /** The document rebuilt by the last load, or <code>null</code>. */
    private Document doc;

    /**
     * Rebuilds the document.
     * @param xml the XML tree of a drawing.
     * @throws LoadXmlFileException if the tree is not a drawing or its format is wrong.
     */
    public void load(final org.w3c.dom.Document xml) throws LoadXmlFileException {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final Element root = xml.getDocumentElement();
        if (root == null || !"document".equals(root.getNodeName())) {
            throw new LoadXmlFileException(trans.translateStr("Le fichier n\u2019est pas un dessin ZalroLor."));
        }
        final Element format = LoaderXml.findNode(root, "format");
        if (format == null) {
            throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [format]"));
        }
        final DocFormat docFormat = new DocFormat();
        docFormat.setSelectedFormat(new SizeDocument(LoaderXmlUtils.loadString(format, "name", ""),
                LoaderXmlUtils.loadDouble(format, "width", null), LoaderXmlUtils.loadDouble(format, "height", null)));
        docFormat.setOrientation((int) LoaderXmlUtils.loadDouble(format, "orientation", 1.));
        docFormat.setUnit(LoaderXmlUtils.loadString(format, "unit", "mm"));
        docFormat.setScaleNum((int) LoaderXmlUtils.loadDouble(format, "scaleNum", 1.));
        docFormat.setScaleDen((int) LoaderXmlUtils.loadDouble(format, "scaleDen", 1.));
        docFormat.setFrameActive(Boolean.parseBoolean(LoaderXmlUtils.loadString(format, "frameActive", "false")));
        docFormat.setFrame((int) LoaderXmlUtils.loadDouble(format, "frame", 0.));
        final NewLine newLine = new NewLine();
        newLine.initDefault();
        final NewHatching newHatching = new NewHatching();
        newHatching.initDefault();
        doc = new Document(docFormat, newLine, newHatching);
        doc.createLayer();
    }

    /**
     * @return the document rebuilt by the last load, or <code>null</code> before it.
     */
    public Document getDoc() {
        return doc;
    }
}
