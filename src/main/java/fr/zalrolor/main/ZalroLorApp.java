package fr.zalrolor.main;

import bibliothek.gui.DockController;

import fr.zalrolor.config.TreatConfigXML;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.home.HomeRecentFiles;
import fr.zalrolor.kernel.data.DocFormatList;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.wizard.screen.ScreenWizard;

import java.awt.GraphicsConfiguration;
import java.io.File;

import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.pushingpixels.flamingo.api.ribbon.JRibbonFrame;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The main window of ZalroLor: a ribbon frame. Its construction creates the singleton, reads the
 * configuration (or runs the screen calibration wizard when there is none), creates the document
 * controller and fills the ribbon, the application menu and the keyboard shortcuts.
 */
public class ZalroLorApp extends JRibbonFrame {

    /**
     * serialVersionUID long.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The configuration file: current path, recent files and screen resolution.
     */
    private static final File CONFIG = new File(System.getProperty("user.home"), ".zalrolor/config.xml");

    /**
     * Creates the main window.
     *
     * @param configuration the graphics configuration of the screen
     */
    public ZalroLorApp(final GraphicsConfiguration configuration) {
        super("ZalroLor", configuration);
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        // The docking library's core warns when it cannot see its common layer: this program uses it.
        DockController.disableCoreWarning();
        ZalroLorSingleton.createInstance();
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        singleton.setDocFormatList(new DocFormatList());
        double resolution = readConfig(singleton);
        if (resolution <= 0) {
            // No usable configuration: the screen is calibrated, then a new configuration is written.
            final ScreenWizard wizard = new ScreenWizard(this);
            wizard.setVisible(true);
            resolution = wizard.getScreenResolution();
            ScreenResolution.getInstance().setResolution(resolution);
            saveConfig();
        }
        final DocCtrl ctrl = new DocCtrl(resolution);
        singleton.setDocCtrl(ctrl);
        getRibbon().setApplicationMenu(new ZalroLorMenuBar(this, ctrl).createMenu());
        new ZalroLorToolBar(this, ctrl);
        ZalroLorKeyBoard.initKeyboard(this, ctrl);
    }

    /**
     * Reads the configuration file into the singleton.
     *
     * @param singleton the application singleton
     * @return the screen resolution, or 0 when the file is missing or broken
     */
    private static double readConfig(final ZalroLorSingleton singleton) {
        if (!CONFIG.isFile()) {
            return 0;
        }
        try {
            final TreatConfigXML config = new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG));
            final double resolution = config.getResolution();
            ScreenResolution.getInstance().setResolution(resolution);
            final String path = config.getCurrentPath();
            if (path != null) {
                singleton.setPathCurrentOpenFile(path);
            }
            final HomeRecentFiles recentFiles = singleton.getRecentFiles();
            for (final String file : config.getRecentlyFile()) {
                if (new File(file).isFile()) {
                    recentFiles.addFile(new File(file));
                }
            }
            return resolution;
        } catch (final LoadXmlFileException e) {
            return 0;
        }
    }

    /**
     * Writes the configuration file: current path, recent files and screen resolution.
     */
    public static void saveConfig() {
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        try {
            final Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            final Element config = xml.createElement("config");
            xml.appendChild(config);
            final Element path = xml.createElement("current-path");
            path.setAttribute("value", singleton.getPathCurrentOpenFile());
            config.appendChild(path);
            final Element resolution = xml.createElement("resolution");
            resolution.setAttribute("value", Double.toString(ScreenResolution.getInstance().getResolution()));
            config.appendChild(resolution);
            for (final String file : singleton.getRecentFiles().getFiles()) {
                final Element elt = xml.createElement("file");
                elt.setAttribute("value", file);
                config.appendChild(elt);
            }
            CONFIG.getParentFile().mkdirs();
            final Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(xml), new StreamResult(CONFIG));
        } catch (final Exception e) {
            // The configuration is only a convenience: the program goes on without it.
            e.printStackTrace();
        }
    }
}
