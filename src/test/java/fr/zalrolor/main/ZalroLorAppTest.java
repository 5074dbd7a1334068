package fr.zalrolor.main;

import static fr.zalrolor.Gui.click;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static fr.zalrolor.Gui.waitWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bibliothek.gui.dock.common.action.predefined.CCloseAction;

import fr.zalrolor.config.TreatConfigXML;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.wizard.screen.ScreenWizard;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The start: screen calibration when no configuration exists, the configuration read at the
 * next start, the main window and the untitled sheet.
 */
class ZalroLorAppTest {

    /** The configuration file, under the test's home. */
    private static final File CONFIG = new File(System.getProperty("user.home"), ".zalrolor/config.xml");

    @BeforeEach
    void closeWindows() throws Exception {
        edt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
        ZalroLorSingleton.setInstance(null);
    }

    /**
     * Starts the program as its main method does; when the screen wizard shows, it is answered by
     * the manual path with its default value.
     */
    private static ZalroLorApp start(final boolean wizard) throws Exception {
        final long wizards = countWizards();
        javax.swing.SwingUtilities.invokeLater(new ZalroLorMainThread());
        if (wizard) {
            final ScreenWizard dialog = waitWindow(ScreenWizard.class);
            edt(() -> fr.zalrolor.Gui.find(dialog.getContentPane(), JRadioButton.class,
                    b -> "Configuration manuelle".equals(b.getText())).doClick());
            click(dialog.getContentPane(), "Suivant >");
            click(dialog.getContentPane(), "Terminer");
        }
        waitUntil(() -> ZalroLorSingleton.getInstance() != null && ZalroLorSingleton.getInstance().getFrame() != null
                && ZalroLorSingleton.getInstance().getFrame().isShowing());
        assertEquals(wizard ? wizards + 1 : wizards, countWizards());
        final ZalroLorApp frame = ZalroLorSingleton.getInstance().getFrame();
        // Without a window manager nothing maximizes the frame: it is given a screen's size.
        edt(() -> {
            frame.setSize(1280, 900);
            frame.validate();
        });
        return frame;
    }

    private static long countWizards() {
        return Arrays.stream(Window.getWindows()).filter(ScreenWizard.class::isInstance).count();
    }

    @Test
    void firstStartCalibratesTheScreenAndTheNextReadsTheConfig() throws Exception {
        Files.deleteIfExists(CONFIG.toPath());
        final ZalroLorApp frame = start(true);
        assertEquals("[Document, Construction, Rapide, Action, Texte, Tableau]", edt(() -> {
            final StringBuilder titles = new StringBuilder("[");
            for (int i = 0; i < frame.getRibbon().getTaskCount(); i++) {
                titles.append(i == 0 ? "" : ", ").append(frame.getRibbon().getTask(i).getTitle());
            }
            return titles.append(']').toString();
        }));
        assertNotNull(frame.getRibbon().getApplicationMenu());
        final double resolution = new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG)).getResolution();
        assertEquals(ScreenResolution.getInstance().getResolution(), resolution, 1e-9);
        assertTrue(resolution > 0);

        closeWindows();
        start(false);
        assertEquals(resolution, ScreenResolution.getInstance().getResolution(), 1e-9);
    }

    @Test
    void aConfigWithoutResolutionCountsAsNone() throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.writeString(CONFIG.toPath(), "<config><current-path value=\".\"/></config>");
        start(true);
        assertTrue(new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG)).getResolution() > 0);
    }

    @Test
    void closingTheWelcomeShowsTheUntitledLandscapeA4Sheet() throws Exception {
        CONFIG.getParentFile().mkdirs();
        Files.writeString(CONFIG.toPath(),
                "<config><current-path value=\".\"/><resolution value=\"96\"/></config>");
        start(false);
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        // As the welcome tab's close button does.
        edt(() -> new CCloseAction(singleton.getControl()).close(singleton.getWelcome()));
        waitUntil(() -> singleton.getWithoutTitleDoc() != null);
        final Document doc = singleton.getDocCtrl().getDocActif();
        assertEquals(SizeDocument.FORMAT_A4, doc.getDocFormat().getSelectedFormat());
        assertEquals(2, doc.getDocFormat().getOrientation());
        assertNotNull(doc.getCartouche());
        // The sheet is painted: white paper with the black lines of its title block.
        final JComponent client = singleton.getWithoutTitleDoc().getView().getDocMiddle().getDocClient();
        // Drawing starts once the view has been laid out and enabled.
        waitUntil(() -> {
            if (client.getWidth() == 0) {
                return false;
            }
            final BufferedImage img = new BufferedImage(client.getWidth(), client.getHeight(), BufferedImage.TYPE_INT_RGB);
            client.paint(img.getGraphics());
            boolean black = false;
            boolean white = false;
            for (int x = 0; x < img.getWidth(); x++) {
                for (int y = 0; y < img.getHeight(); y++) {
                    black |= img.getRGB(x, y) == 0xFF000000;
                    white |= img.getRGB(x, y) == 0xFFFFFFFF;
                }
            }
            return black && white;
        });
    }
}
