/*
 * Starts the program through its real main method and checks the start-up path. A missing or
 * incomplete configuration brings up the screen wizard, and the resolution it records is written
 * to the configuration file and read back at the next start without a wizard. The tests also check
 * the ribbon tasks, the untitled A4 sheet drawn in black and white, and the line button's dialog.
 * Windows from a previous start are stopped before each test, so each test starts the program
 * itself.
 */
package fr.zalrolor.main;

import static fr.zalrolor.Gui.click;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static fr.zalrolor.Gui.waitWindow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.config.TreatConfigXML;
import fr.zalrolor.gui.library.standard.dialog.specific.LinesDialog;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.SizeDocument;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.loader.LoaderXml;
import fr.zalrolor.wizard.screen.ScreenWizard;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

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
    private static final File CONFIG = Fixture.CONFIG;

    /**
     * Stops any running program before each test, so a window from an earlier start cannot be the
     * one that waitWindow or shown finds.
     */
    @BeforeEach
    void closeWindows() throws Exception {
        Fixture.stop();
    }

    /**
     * Starts the program as its main method does; when the screen wizard shows, it is answered by
     * the manual path with its default value. Without a wizard expected, a wizard would block the
     * start and the frame would never show.
     */
    private static ZalroLorApp start(final boolean wizard) throws Exception {
        // main returns without waiting, so the wizard is looked for afterwards with waitWindow.
        ZalroLorAppMain.main(new String[0]);
        if (wizard) {
            final ScreenWizard dialog = waitWindow(ScreenWizard.class);
            // Chooses manual configuration and then goes through Suivant and Terminer, accepting
            // the default resolution the wizard offers.
            edt(() -> fr.zalrolor.Gui.find(dialog.getContentPane(), JRadioButton.class,
                    b -> "Configuration manuelle".equals(b.getText())).doClick());
            click(dialog.getContentPane(), "Suivant >");
            click(dialog.getContentPane(), "Terminer");
        }
        return Fixture.shown().getFrame();
    }

    @Test
    void firstStartCalibratesTheScreenAndTheNextReadsTheConfigAndShowsTheSheet() throws Exception {
        // Without a configuration file, the first start must calibrate the screen.
        Files.deleteIfExists(CONFIG.toPath());
        final ZalroLorApp frame = start(true);
        // The ribbon task titles are joined in order, so any change in their order or count fails
        // this check.
        assertEquals("[Document, Construction, Rapide, Action, Texte, Tableau]", edt(() -> {
            final StringBuilder titles = new StringBuilder("[");
            for (int i = 0; i < frame.getRibbon().getTaskCount(); i++) {
                titles.append(i == 0 ? "" : ", ").append(frame.getRibbon().getTask(i).getTitle());
            }
            return titles.append(']').toString();
        }));
        assertNotNull(frame.getRibbon().getApplicationMenu());
        // The resolution is read back from the file on disk and must equal the one the running
        // program uses.
        final double resolution = new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG)).getResolution();
        assertEquals(ScreenResolution.getInstance().getResolution(), resolution, 1e-9);
        assertTrue(resolution > 0);

        // Stops the first start, then starts again without expecting the wizard. If the wizard
        // showed anyway, the frame would never appear and the test would fail.
        closeWindows();
        start(false);
        assertEquals(resolution, ScreenResolution.getInstance().getResolution(), 1e-9);
        // Closing the welcome tab shows the untitled landscape A4 sheet.
        final Document doc = Fixture.sheet().getDocActif();
        assertEquals(SizeDocument.FORMAT_A4, doc.getDocFormat().getSelectedFormat());
        assertEquals(2, doc.getDocFormat().getOrientation());
        assertNotNull(doc.getCartouche());
        // The sheet is painted: white paper with the black lines of its title block.
        final JComponent client = Fixture.view().getDocMiddle().getDocClient();
        // Repaints until the client holds at least one pure black pixel (0xFF000000) and one pure
        // white pixel (0xFFFFFFFF). Other colours, such as anti-aliased greys, count as neither.
        waitUntil(() -> {
            final BufferedImage img = Gui.paint(client);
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

    @Test
    void theLineButtonOpensItsDialogWhileTheWelcomeTabIsOpen() throws Exception {
        Fixture.startProgram();
        // Finds the button by its tooltip, which holds the bold HTML title of the line tool.
        final JComponent button = edt(() -> Gui.find(Fixture.frame(), JComponent.class, c -> c.getToolTipText() != null
                && c.getToolTipText().contains("<b>Cr\u00e9ation d\u2019un trait</b>")));
        // Presses and releases at (5, 5) through Gui.later, because the dialog that opens must be
        // waited for afterwards.
        Gui.later(() -> {
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5,
                    1, false, MouseEvent.BUTTON1));
            button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false,
                    MouseEvent.BUTTON1));
        });
        // Disposing the dialog closes it without any answer.
        edt(waitWindow(LinesDialog.class)::dispose);
    }

    @Test
    void aConfigWithoutResolutionCountsAsNone() throws Exception {
        CONFIG.getParentFile().mkdirs();
        // A configuration with only a current path and no resolution must still bring up the
        // wizard.
        Files.writeString(CONFIG.toPath(), "<config><current-path value=\".\"/></config>");
        start(true);
        // After the wizard, the file holds a positive resolution.
        assertTrue(new TreatConfigXML(LoaderXml.getParseDocFileXML(CONFIG)).getResolution() > 0);
    }
}
