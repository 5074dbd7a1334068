package fr.zalrolor.action.repere;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;

import java.awt.Dialog;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mark of the view: centred on the sheet, offset by a dialog, moved to a clicked point, shown
 * and hidden.
 */
class RepereTest {

    private static DocCtrl ctrl;

    private static DocView view;

    private static JFrame frame;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        view = Fixture.view();
        frame = ZalroLorSingleton.getInstance().getFrame();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    private static Point2D center() throws Exception {
        return edt(() -> view.getRepere().getCenter());
    }

    @Test
    void markIsCentredOffsetAndMovedToTheClickedPoint() throws Exception {
        edt(() -> new RepereCenterActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(edt(() -> view.getDocVisuInfo().getDocDef().getCenter()), center());
        final Point2D centre = center();
        SwingUtilities.invokeLater(() -> new RepereDecalerActionListener(frame, ctrl).actionPerformed(null));
        final Dialog dialog = Gui.waitWindow(Dialog.class);
        edt(() -> {
            final List<JTextField> fields = new ArrayList<>();
            for (final String value : new String[] {"10", "-5"}) {
                fields.add(Gui.find(dialog, JTextField.class, f -> !fields.contains(f)));
                fields.get(fields.size() - 1).setText(value);
            }
        });
        Gui.click(dialog, "OK");
        waitUntil(() -> view.getRepere().getCenter().equals(centre.translation(10, -5)));
        edt(() -> new RepereSelectionActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, 30, 40);
        final Point2D moved = center();
        assertEquals(30.0, moved.getAbscisse(), 0.5);
        assertEquals(40.0, moved.getOrdonnee(), 0.5);
    }

    @Test
    void printShowsAndHidesTheMark() throws Exception {
        final boolean shown = edt(() -> view.isDrawRepere());
        assertTrue(shown);
        edt(() -> new ReperePrintActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(!shown, (boolean) edt(() -> view.isDrawRepere()));
        edt(() -> new ReperePrintActionListener(frame, ctrl).actionPerformed(null));
        assertEquals(shown, (boolean) edt(() -> view.isDrawRepere()));
    }
}
