package fr.zalrolor.action.document;

import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.file.filter.FileFilterDDF;
import fr.zalrolor.file.filter.FileFilterXML;
import fr.zalrolor.file.viewer.PreviewPanel;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.actionlistener.document.AbstractOpenDocument;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.ZalroLorView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The action to open a docview from fileChooser.
 */
public final class OpenDocumentActionListener extends AbstractOpenDocument {

    /**
     * Constant of serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The constructor of OpenDocumentActionListener class.
     * 
     * @param frame the frame.
     * @param docCtrl DocCtrl class.
     */
    public OpenDocumentActionListener(final JFrame frame, final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    // {@inheritDoc}.
    public void configuration() {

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

    }

    // {@inheritDoc}.
    public void init() {
        // The file chooser opens as soon as the action is initialised.
        super.init();
        treat();
    }

    /**
     * The method to add the specific parameters of drawing during move.
     */
    public void moveTreat() {

    }

    /**
     * The method to open a existing docview.
     */
    public void treat() {
        // The chooser opens in the folder of the last opened file: a stored path that names a file
        // makes JFileChooser start in that file's parent directory.
        try {
            ZalroLorSingleton instance = ZalroLorSingleton.getInstance();
            String path = instance.getPathCurrentOpenFile();
            JFileChooser chooser = new JFileChooser();
            chooser.setCurrentDirectory(new File(path));
            chooser.setFileFilter(new FileFilterXML());
            // The later setFileFilter call wins, so the DDF filter is the one selected when the
            // dialog opens.
            chooser.setFileFilter(new FileFilterDDF());

            PreviewPanel preview = new PreviewPanel(chooser);
            chooser.setAccessory(preview);
            // The preview panel is both the accessory and a listener on the chooser, so it sees
            // changes to the selection.
            chooser.addPropertyChangeListener(preview);
            int returnVal = chooser.showOpenDialog(getFrame());
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File fileChoisi = chooser.getSelectedFile();
                AbstractDocCtrl docCtrl = getDocCtrl();
                // Only a DocCtrl can open a view file; with any other controller an approved
                // choice does nothing.
                if (docCtrl instanceof DocCtrl) {
                    ZalroLorView view = ((DocCtrl) docCtrl).openViewFile(fileChoisi);
                    ZalroLorSingleton.getInstance().getWkDoc().show(view);
                    CControl control = ZalroLorSingleton.getInstance().getControl();
                    DefaultMultipleCDockable welcome = ZalroLorSingleton.getInstance().getWelcome();
                    // The welcome dockable and the untitled document are removed together, and
                    // only while the welcome dockable is still present.
                    if (welcome != null) {
                        control.removeDockable(welcome);
                        control.removeDockable(ZalroLorSingleton.getInstance().getWithoutTitleDoc());
                    }
                    // The recent list and the start path are updated only after the view has
                    // opened, so a failed load leaves both as they were.
                    instance.getRecentFiles().addFile(fileChoisi);
                    instance.setPathCurrentOpenFile(fileChoisi.getPath());
                    view.toFront();
                }
            }
        } catch (LoadXmlFileException ex) {
            // A load failure is shown to the user; no view is shown and nothing else changes.
            new MessageDialog(getFrame(), AbstractTranslation.getInstance().translateStr("Ouverture"),
                    Collections.singletonList(ex.getMessage()), JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE).setVisible(true);
        }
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
}
