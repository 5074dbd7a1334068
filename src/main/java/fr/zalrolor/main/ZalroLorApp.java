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

import java.awt.Container;
import java.awt.GraphicsConfiguration;
import java.awt.Toolkit;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;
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
     * The recent files named by the configuration, shown once the welcome panel exists.
     */
    private final List<String> recentFiles = new ArrayList<>();

    /**
     * <code>true</code> while the writing of the configuration is waiting for the end of a change
     * of the recent files.
     */
    private boolean configPending;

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
        String path = null;
        double resolution = 0;
        try {
            final TreatConfigXML config = new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG));
            resolution = config.getResolution();
            path = config.getCurrentPath();
            recentFiles.addAll(config.getRecentlyFile());
        } catch (final LoadXmlFileException e) {
            // A missing or broken configuration counts as none.
            resolution = 0;
            recentFiles.clear();
        }
        final boolean calibrate = resolution <= 0;
        if (calibrate) {
            final ScreenWizard wizard = new ScreenWizard(this);
            wizard.setVisible(true);
            resolution = wizard.getScreenResolution();
            if (resolution <= 0) {
                // The wizard ended without a value: the toolkit's resolution, as when it is cancelled.
                resolution = Toolkit.getDefaultToolkit().getScreenResolution();
            }
        }
        // The resolution is known before the singleton builds the panels sized from it.
        ScreenResolution.getInstance().setResolution(resolution);
        ZalroLorSingleton.createInstance();
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        if (path != null) {
            singleton.setPathCurrentOpenFile(path);
        }
        if (calibrate) {
            saveConfig();
        }
        singleton.setDocFormatList(new DocFormatList());
        final DocCtrl ctrl = new DocCtrl(resolution);
        singleton.setDocCtrl(ctrl);
        getRibbon().setApplicationMenu(new ZalroLorMenuBar(this, ctrl).createMenu());
        new ZalroLorToolBar(this, ctrl);
        ZalroLorKeyBoard.initKeyboard(this, ctrl);
    }

    /**
     * Shows the recent files of the configuration in the welcome panel, once it is their open
     * listener, in the order they were written (the most recent first). A file that is gone or no
     * longer readable is left out. From then on, each change of the recent files (a file opened or
     * saved, a picture closed, the history cleared) writes the configuration.
     */
    public void openRecentFiles() {
        final HomeRecentFiles home = ZalroLorSingleton.getInstance().getRecentFiles();
        // Each file added goes in front: the oldest is added first.
        for (int i = recentFiles.size() - 1; i >= 0; i--) {
            try {
                home.addFile(new File(recentFiles.get(i)));
            } catch (final LoadXmlFileException e) {
                // Left out of the list.
            }
        }
        // The pictures of the recent files are the children of the view of its scroll pane.
        final Container pictures = (Container) ((JScrollPane) home.getComponent(0)).getViewport().getView();
        pictures.addContainerListener(new ContainerAdapter() {
            @Override
            public void componentAdded(final ContainerEvent e) {
                changed();
            }

            @Override
            public void componentRemoved(final ContainerEvent e) {
                changed();
            }
        });
    }

    /**
     * The pictures of the recent files changed: the configuration is written once the change is
     * over (a file added removes and adds all the pictures again).
     */
    private void changed() {
        if (!configPending) {
            configPending = true;
            SwingUtilities.invokeLater(() -> {
                configPending = false;
                saveConfig();
            });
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
        } catch (final ParserConfigurationException | TransformerException e) {
            // The configuration is only a convenience: the program goes on without it.
            e.printStackTrace();
        }
    }
}
