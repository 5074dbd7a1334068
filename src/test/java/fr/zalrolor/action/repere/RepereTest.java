/*
 * Checks the view's mark through its actions. It is centred on the sheet, shifted by typed values,
 * moved to a clicked point, and toggled between drawn and hidden. center() reads the mark centre
 * on the event thread.
 */
package fr.zalrolor.action.repere;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.point.Point2D;

import java.awt.Dialog;

import org.junit.jupiter.api.Test;

/**
 * The mark of the view: centred on the sheet, offset by a dialog, moved to a clicked point, shown
 * and hidden.
 */
class RepereTest extends Fixture {

    private static Point2D center() throws Exception {
        return edt(() -> view.getRepere().getCenter());
    }

    @Test
    void markIsCentredOffsetAndMovedToTheClickedPoint() throws Exception {
        run(new RepereCenterActionListener(frame, ctrl));
        assertEquals(edt(() -> view.getDocVisuInfo().getDocDef().getCenter()), center());
        final Point2D centre = center();
        runLater(new RepereDecalerActionListener(frame, ctrl));
        // The shift dialog is found by the general Dialog type. The answer (10, -5) must move the
        // centre by that vector, and waitUntil polls for it because the action runs later.
        Gui.answer(Dialog.class, "OK", "10", "-5");
        waitUntil(() -> view.getRepere().getCenter().equals(centre.translation(10, -5)));
        run(new RepereSelectionActionListener(frame, ctrl));
        click(view, 30, 40);
        final Point2D moved = center();
        // The clicked point (30, 40) becomes the new centre, to within half a unit.
        assertEquals(30.0, moved.getAbscisse(), 0.5);
        assertEquals(40.0, moved.getOrdonnee(), 0.5);
    }

    @Test
    void printShowsAndHidesTheMark() throws Exception {
        final boolean shown = edt(() -> view.isDrawRepere());
        assertTrue(shown);
        // Each run flips the drawn flag, so two runs bring back the starting state.
        run(new ReperePrintActionListener(frame, ctrl));
        assertEquals(!shown, (boolean) edt(() -> view.isDrawRepere()));
        run(new ReperePrintActionListener(frame, ctrl));
        assertEquals(shown, (boolean) edt(() -> view.isDrawRepere()));
    }
}
