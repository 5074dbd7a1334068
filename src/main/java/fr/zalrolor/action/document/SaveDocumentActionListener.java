package fr.zalrolor.action.document;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.file.filter.FileFilterDDF;
import fr.zalrolor.file.filter.FileFilterXML;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.actionlistener.document.AbstractSaveDocument;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * The action to save a existing docview.
 */
public final class SaveDocumentActionListener extends AbstractSaveDocument {

    /**
     * Constant of serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The constructor to construct a SaveDocumentActionListener.
     * 
     * @param frame The MainWindow class.
      * @param docCtrl the controler of the docview
     */
    public SaveDocumentActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    // {@inheritDoc}.
    public void configuration() {
        //nothing
    }

    /**
     * The method to add the specific parameters of drawing.
     * 
     * @param listClose the list of close objects in a area
     * @param listExtremity the list of extremity of line objects in a area
     */
    public void draw(final CloseLineList<AbstractCloseLine<?>> listClose, final List<AbstractExtremityLine<?>> listExtremity) {

    }

    // {@inheritDoc}.
    public void draw(final Graphics2D g2d, final AbstractDocView view, final RectangleClip2D viewPort) {

    }

    // {@inheritDoc}.
    public void finish() {
        //nothing
    }

    // {@inheritDoc}.
    public void init() {
        super.init();
        treat();
    }

    /**
     * The method to add the specific parameters of drawing during move.
     */
    public void moveTreat() {

    }

    /**
     * The method to save the modification.
     * 
     * @param frame JFrame which is the parent of this event
     * @param document document view and model
     * @return true if save is successful otherwise false
     */
    public boolean saveFile(final JFrame frame, final Document document) {
        //test file name
        boolean save = true;
        String fileName = document.getFileName();
        // A document with no file name always goes through the save-as dialog.
        if (fileName.isEmpty()) {
            ExportActionListener.ResultSave result = new ExportActionListener.ResultSave();
            save = SaveDocumentActionListener.saveAs(frame, document, result);
            getDocCtrl().log(result.getStr(), result.getType());
        } else {
            String path = document.getPath();
            // The full name is the stored directory, the platform separator and the file name.
            String cheminTotal = path + File.separatorChar + fileName;
            File fichier = new File(cheminTotal);
            FileFilterXML xmlFilter = new FileFilterXML();
            FileFilterDDF ddfFilter = new FileFilterDDF();
            // XML is tried before DDF. A name that matches neither filter goes through the save-as
            // dialog.
            if (xmlFilter.accept(fichier)) {
                ExportActionListener.ResultSave result = new ExportActionListener.ResultSave();
                save = SaveDocumentActionListener.save(document, fichier, xmlFilter, result);
                getDocCtrl().log(result.getStr(), result.getType());
            } else if (ddfFilter.accept(fichier)) {
                ExportActionListener.ResultSave result = new ExportActionListener.ResultSave();
                save = SaveDocumentActionListener.save(document, fichier, ddfFilter, result);
                getDocCtrl().log(result.getStr(), result.getType());
            } else {
                //Opening of a window which ask file name and place
                ExportActionListener.ResultSave result = new ExportActionListener.ResultSave();
                save = SaveDocumentActionListener.saveAs(frame, document, result);
                getDocCtrl().log(result.getStr(), result.getType());
            }
        }
        return save;
    }

    /**
     * Save the active document.
     */
    public void treat() {
        // Only the active document is saved.
        Document document = getDocCtrl().getDocActif();
        saveFile(getFrame(), document);
    }
    
    // {@inheritDoc}.
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }
    
    
    // {@inheritDoc}.
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<IsGraphicDesign<?>>();
    }

    // {@inheritDoc}.
    protected void reboot() {
        //nothing
    }

    //static
    /**
     * Save the document in a file chosen by the user.
     * 
     * @param frame JFrame which is the parent of this event.
     * @param document document view and model.
     * @param result result of save operation.
     * @return true if save is successful otherwise false
     */
    public static boolean saveAs(final javax.swing.JFrame frame, final Document document, final ExportActionListener.ResultSave result) {
        boolean saveOK = false;
        try {
            String name = document.getFileName();
            String path = document.getPath();

            // The default locale is set before the chooser is built, because components take the
            // default locale when they are created.
            JComponent.setDefaultLocale(Locale.getDefault());
            JFileChooser chooser = new javax.swing.JFileChooser();
            chooser.setCurrentDirectory(new File(path));
            // Only the program's filters are offered: each one gives the format and the extension.
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.setFileFilter(new FileFilterXML());
            // The later setFileFilter call wins, so DDF is preselected.
            chooser.setFileFilter(new FileFilterDDF());
            // The current file name is proposed as the default.
            chooser.setSelectedFile(new File(name));
            int returnVal = chooser.showSaveDialog(frame);
            if (returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
                File fichierBrut = chooser.getSelectedFile();
                // The filter in force decides both the format and the extension, so it must be one
                // of the application's filters.
                AbstractZalroLorFileFilter fileFilter = (AbstractZalroLorFileFilter) chooser.getFileFilter();
                // Existence is checked on the file returned by treatExtension, not on the raw
                // selection.
                File fichier = fileFilter.treatExtension(fichierBrut);
                if (!fichier.exists()) {
                    // For a new file, the document name changes only if the save succeeds.
                    saveOK = save(document, fichier, fileFilter, result);
                    if (saveOK) {
                        document.setFileName(fichier.getName());
                    }
                } else {
                    String titre = AbstractTranslation.getInstance().translateStr("Enregistrement");
                    String message = AbstractTranslation.getInstance().translateStr("Le fichier existe d\u00E9j\u00E0.");
                    String question = AbstractTranslation.getInstance().translateStr("Souhaitez-vous le remplacer ?");
                    List<String> messages = new ArrayList<String>();
                    messages.add(message);
                    messages.add(question);
                    MessageDialog messageDialog = new MessageDialog(frame, titre, messages, JOptionPane.OK_CANCEL_OPTION,
                            JOptionPane.WARNING_MESSAGE);
                    messageDialog.setVisible(true);
                    // When overwriting, the name is set before saving, whatever the outcome.
                    // Declining leaves saveOK false and result unchanged.
                    if (messageDialog.isOK()) {
                        document.setFileName(fichier.getName());
                        saveOK = save(document, fichier, fileFilter, result);
                    }
                }
                // The directory is remembered in every approved case, even when the user declines
                // to overwrite.
                document.setPath(chooser.getCurrentDirectory().getAbsolutePath());
            } else {
                //operation cancelled
                result.setStr(AbstractTranslation.getInstance().translateStr("L\u2019op\u00E9ration en cours a \u00E9t\u00E9 annul\u00E9e."));
                // A cancelled dialog returns false with a "Normal" result.
                result.setType("Normal");
            }
        } catch (TransformerFactoryConfigurationError ex) {
            result.setStr(AbstractTranslation.getInstance().translateStr("Erreur d\u2019enregistrement du fichier."));
            result.setType("Error");
        }
        return saveOK;
    }

    /**
     * Save the file on the drive.
     * 
     * @param document document view and model
     * @param fichier file location
     * @param fileFilter the filtre of files
     * @param result result of save operation
     * @return true if success otherwise false
     */
    private static boolean save(final Document document, final File fichier, final AbstractZalroLorFileFilter fileFilter,
            final ExportActionListener.ResultSave result) {
        boolean save = true;
        try {
            // The DOM is built once; the filter type only picks the writer. XML is written as
            // plain text, DDF as a zip archive.
            org.w3c.dom.Document xml = document.save();
            if (fileFilter instanceof FileFilterXML) {
                FileFilterXML xmlFilter = ((FileFilterXML) fileFilter);
                File file = xmlFilter.treatExtension(fichier);
                writeXmlFile(xml, file);
                result.setStr(AbstractTranslation.getInstance().translateStr("L\u2019enregistrement du fichier [")
                        + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succ\u00E8s."));
                result.setType("successful");
            } else {
                if (fileFilter instanceof FileFilterDDF) {
                    FileFilterDDF ddfFilter = ((FileFilterDDF) fileFilter);
                    File file = ddfFilter.treatExtension(fichier);
                    writeZipFileStandard(xml, file);
                    result.setStr(AbstractTranslation.getInstance().translateStr("L\u2019enregistrement du fichier [") + file.getName()
                            + AbstractTranslation.getInstance().translateStr("] est un succ\u00E8s."));
                    result.setType("successful");
                }
            }
        } catch (ParserConfigurationException | TransformerFactoryConfigurationError | TransformerException ex) {
            save = false;
            result.setStr(AbstractTranslation.getInstance().translateStr("Erreur d\u2019enregistrement du fichier."));
            result.setType("error");
        } catch (IOException ex) {
            save = false;
            // The I/O message is appended to the translated prefix and reported with type "error".
            String message = ex.getMessage();
            String resultat = AbstractTranslation.getInstance().translateStr("Erreur lors de l\u2019enregistrement du fichier : ") + message;
            result.setStr(resultat);
            result.setType("error");
        }
        return save;
    }

    /**
     * Write on the drive the file.
     * 
     * @param xml XML to write in a file
     * @param target file location and name
     * 
     * @throws TransformerFactoryConfigurationError TransformerFactoryConfigurationError
     * @throws TransformerException TransformerException
     */
    private static void writeXmlFile(final org.w3c.dom.Document xml, final File target)
            throws TransformerFactoryConfigurationError, TransformerException {
        Source source = new DOMSource(xml);
        Result result = new StreamResult(target);
        // With no stylesheet, the transformer copies the DOM unchanged to the target.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.transform(source, result);
    }

    /**
     * Write on the drive the file.
     * 
     * @param doc DOM
     * @param ddfFile Zip file location and name
     * 
     * @throws TransformerFactoryConfigurationError TransformerFactoryConfigurationError
     * @throws TransformerException TransformerException
     * @throws IOException IOException
     */
    private static void writeZipFileStandard(final org.w3c.dom.Document doc, final File ddfFile) throws TransformerFactoryConfigurationError,
            TransformerException, IOException {
        // Closing the zip stream, on success or failure, finishes the archive and closes the file
        // stream under it.
        try (FileOutputStream out = new FileOutputStream(ddfFile); ZipOutputStream zipout = new ZipOutputStream(out)) {
            // The archive holds one entry, "document.xml", deflated at the best compression level.
            zipout.setMethod(ZipEntry.DEFLATED);
            zipout.setLevel(Deflater.BEST_COMPRESSION);
            String fichierdoc = "document.xml";
            zipout.putNextEntry(new ZipEntry(fichierdoc));
            //Write XML
            Source source = new DOMSource(doc);
            // The transformer writes into the open entry through the zip stream.
            Result result = new StreamResult(zipout);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.transform(source, result);
            // The entry is closed before the stream.
            zipout.closeEntry();
        }
    }
}
