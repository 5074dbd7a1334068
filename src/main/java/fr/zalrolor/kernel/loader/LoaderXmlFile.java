package fr.zalrolor.kernel.loader;

import fr.zalrolor.kernel.around.Arc2DDesign;
import fr.zalrolor.kernel.array.Array2DDesign;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.kernel.circle.Circle2DDesign;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.ellipse.Ellipse2DDesign;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.point.Point2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.selection.Group2DDesign;
import fr.zalrolor.kernel.straightline.StraightLine2DDesign;
import fr.zalrolor.kernel.textbox.Text2DDesign;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Rebuilds a document from the XML tree written by {@link Document#save()}: the root
 * <code>document</code>, its <code>format</code>, its <code>layer</code>s of elements, its
 * <code>points</code> and its <code>cartouche</code>. Each element is read by the loader that
 * {@link #LOADERS} gives for its tag. The document gets the default lines and hatchings.
 */
public class LoaderXmlFile {

    /**
     * Reads an element of a drawing from its XML element.
     */
    @FunctionalInterface
    public interface ElementLoader {

        /**
         * @param elt the XML element.
         * @return the element of the drawing.
         * @throws LoadXmlFileException if the XML element is wrong.
         */
        AbstractElementDesign<?> load(Element elt) throws LoadXmlFileException;
    }

    /** The loaders of the elements of a layer, by tag. */
    private static final Map<String, ElementLoader> LOADERS = new HashMap<>();

    static {
        LOADERS.put("point", Point2DDesign::load);
        LOADERS.put("segment", Segment2DDesign::load);
        LOADERS.put("arc", Arc2DDesign::load);
        LOADERS.put("straightLine", StraightLine2DDesign::load);
        LOADERS.put("circle", Circle2DDesign::load);
        LOADERS.put("ellipse", Ellipse2DDesign::load);
        LOADERS.put("array", Array2DDesign::load);
        LOADERS.put("text", Text2DDesign::load);
        LOADERS.put("dimensionStraight", DimensionStraight2DDesign::load);
        LOADERS.put("hatching", Hatching2DDesign::load);
        LOADERS.put("group", Group2DDesign::load);
    }

    /** The document rebuilt by the last load, or <code>null</code>. */
    private Document doc;

    /**
     * Rebuilds the document.
     * @param xml the XML tree of a drawing, or <code>null</code> when the file was not read as one.
     * @throws LoadXmlFileException if the tree is not a drawing or an element is wrong.
     */
    public void load(final org.w3c.dom.Document xml) throws LoadXmlFileException {
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final Element root = xml == null ? null : xml.getDocumentElement();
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
        final Document loaded = new Document(docFormat, newLine, newHatching);
        final ErrorList errors = new ErrorList();
        boolean layer = false;
        for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if ("layer".equals(child.getNodeName())) {
                loaded.createLayer();
                loaded.addList(loadElements((Element) child), errors);
                layer = true;
            }
        }
        if (!layer) {
            loaded.createLayer();
        }
        final Element points = LoaderXml.findNode(root, "points");
        if (points != null) {
            final List<Point2DDesign> list = new ArrayList<>();
            for (final AbstractElementDesign<?> point : loadElements(points)) {
                if (!(point instanceof Point2DDesign)) {
                    throw new LoadXmlFileException(trans.translateStr("Erreur de traitement de la balise [points]"));
                }
                list.add((Point2DDesign) point);
            }
            loaded.addPointList(list, errors);
        }
        final Element cartouche = LoaderXml.findNode(root, "cartouche");
        if (cartouche == null) {
            loaded.delCartouche();
        } else {
            loaded.setCartouche(Cartouche2DDesign.load(cartouche));
        }
        doc = loaded;
    }

    /**
     * Reads the elements held by an XML element, each by the loader of its tag.
     * @param parent the XML element.
     * @return the elements of the drawing, in order.
     * @throws LoadXmlFileException if a tag has no loader or an element is wrong.
     */
    public static List<AbstractElementDesign<?>> loadElements(final Element parent) throws LoadXmlFileException {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.ELEMENT_NODE) {
                final ElementLoader loader = LOADERS.get(child.getNodeName());
                if (loader == null) {
                    throw LoaderXmlUtils.badTag((Element) child);
                }
                list.add(loader.load((Element) child));
            }
        }
        return list;
    }

    /**
     * Writes a line style as the attributes <code>line</code> (its name), <code>lineWidth</code>
     * and <code>lineColor</code>.
     * @param elt the XML element of the element drawn with the line.
     * @param line the line style.
     */
    public static void saveLine(final Element elt, final AbstractDefLine line) {
        elt.setAttribute("line", line.getName());
        elt.setAttribute("lineWidth", Double.toString(line.getWidth()));
        LoaderXmlUtils.saveColor(elt, "lineColor", line.getColor());
    }

    /**
     * Reads a line style written by {@link #saveLine(Element, AbstractDefLine)}.
     * @param elt the XML element.
     * @return the line style ({@link DefLineContinuous#LINE_070} itself when it is this one).
     * @throws LoadXmlFileException if an attribute is wrong.
     */
    public static AbstractDefLine loadLine(final Element elt) throws LoadXmlFileException {
        final String name = LoaderXmlUtils.loadString(elt, "line", DefLineContinuous.LINE_070.getName());
        final double width = LoaderXmlUtils.loadDouble(elt, "lineWidth", DefLineContinuous.LINE_070.getWidth());
        final Color color = LoaderXmlUtils.loadColor(elt, "lineColor");
        final DefLineContinuous def = DefLineContinuous.LINE_070;
        if (def.getName().equals(name) && def.getWidth() == width && (color == null || def.getColor().equals(color))) {
            return def;
        }
        return new DefLineContinuous(name, width, color == null ? Color.BLACK : color);
    }

    /**
     * @return the document rebuilt by the last load, or <code>null</code> before it.
     */
    public Document getDoc() {
        return doc;
    }
}
