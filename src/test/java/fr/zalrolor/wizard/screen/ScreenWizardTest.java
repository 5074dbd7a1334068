package fr.zalrolor.wizard.screen;

import static fr.zalrolor.Gui.click;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFormattedTextField;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

/**
 * The screen calibration wizard's automatic path: screen ratio and diagonal give the resolution.
 */
class ScreenWizardTest {

    /** The wizard on its diagonal page, a 16:10 screen chosen. */
    private static ScreenWizard diagonalPage() throws Exception {
        final ScreenWizard wizard = edt(() -> new ScreenWizard(null));
        // The choice of a wizard answered before may stay: the automatic path is chosen here.
        edt(() -> find(wizard.getContentPane(), JRadioButton.class,
                b -> "Configuration du type d\u2019\u00e9cran".equals(b.getText())).doClick());
        click(wizard.getContentPane(), "Suivant >");
        edt(() -> find(wizard.getContentPane(), JRadioButton.class, b -> "Écran 16/10".equals(b.getText())).doClick());
        click(wizard.getContentPane(), "Suivant >");
        return wizard;
    }

    @Test
    void aScreenRatioAndDiagonalGiveTheResolution() throws Exception {
        final ScreenWizard wizard = diagonalPage();
        edt(() -> find(wizard.getContentPane(), JFormattedTextField.class, f -> true).setValue(22));
        click(wizard.getContentPane(), "Terminer");
        // A 16:10 panel of diagonal 22 in is 22*16/sqrt(356) in wide and 22*10/sqrt(356) in high;
        // the resolution is the mean square of the horizontal and vertical pixel densities.
        final Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        final double horizontal = screen.width / (22 * 16 / Math.sqrt(356));
        final double vertical = screen.height / (22 * 10 / Math.sqrt(356));
        assertEquals(Math.sqrt((horizontal * horizontal + vertical * vertical) / 2), wizard.getScreenResolution(), 1e-9);
    }

    @Test
    void finishingWithNoDiagonalGivesTheToolkitsResolution() throws Exception {
        final ScreenWizard wizard = diagonalPage();
        // Nothing entered, as at the program's first wizard.
        edt(() -> find(wizard.getContentPane(), JFormattedTextField.class, f -> true).setValue(null));
        click(wizard.getContentPane(), "Terminer");
        assertEquals(Toolkit.getDefaultToolkit().getScreenResolution(), wizard.getScreenResolution(), 1e-9);
    }
}
