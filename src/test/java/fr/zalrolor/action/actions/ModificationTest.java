/*
 * Tests the modifying actions by running each listener as a user would: segments are drawn, then
 * selected with a right-button window or clicked, values are typed into the dialog that follows,
 * and the result is awaited on the event thread. Results are compared as one canonical string of
 * the document's segments, built the same way from the expected coordinates, so neither the order
 * of elements nor the direction of a segment matters. Several tests then undo with ctrl.cancel and
 * check that the drawing comes back.
 */
package fr.zalrolor.action.actions;

import static fr.zalrolor.Gui.answer;
import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.action.speed.DecalerActionListener;
import fr.zalrolor.action.speed.JoindreActionListener;
import fr.zalrolor.action.speed.ProlongerActionListener;
import fr.zalrolor.action.speed.RaccorderActionListener;
import fr.zalrolor.around.Arc2D;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.around.Arc2DDesign;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.Dialog;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/**
 * The modifications of the Action and Rapide tasks and of the popup menus, run as a user does:
 * transformations of the selection, duplications, corners, offset, cut, cross and information.
 */
class ModificationTest extends Fixture {

    /** The segments of the document, each as its sorted ends rounded, the whole sorted. */
    private static String drawn() throws Exception {
        return edt(ModificationTest::segmentsNow);
    }

    /** The segments of the document, on the event thread. */
    private static String segmentsNow() {
        // The TreeSet sorts the segment strings and drops duplicates, so two identical segments
        // show as one.
        final TreeSet<String> set = new TreeSet<>();
        for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
            if (e instanceof Segment2DDesign) {
                final String a = point(((Segment2DDesign) e).getFirstPoint());
                final String b = point(((Segment2DDesign) e).getSecondPoint());
                // The two ends are ordered as strings, so a segment and its reverse give the same
                // key; the order is lexicographic rather than numeric, but it is the same on both
                // sides of each comparison.
                set.add(a.compareTo(b) < 0 ? a + b : b + a);
            }
        }
        return String.join(" ", set);
    }

    private static String point(final Point2D p) {
        // Rounding to the millimetre in Locale.ROOT keeps commas out of the text. Adding 0.0 turns
        // -0.0 into 0.0, and the replace catches small negatives that round to zero: -0.3 gives
        // -0, then 0. Output of %.0f contains -0 only for such values.
        return String.format(Locale.ROOT, "(%.0f;%.0f)", p.getAbscisse() + 0.0, p.getOrdonnee() + 0.0)
                .replace("-0", "0");
    }

    /** The arcs of the document. */
    private static List<Arc2D> arcs() throws Exception {
        return elements(Arc2DDesign.class).stream().map(Arc2DDesign::getObj).toList();
    }

    /** Selects with a window, by the right button. */
    private static void select(final double x1, final double y1, final double x2, final double y2) throws Exception {
        drag(view, MouseEvent.BUTTON3, x1, y1, x2, y2);
    }

    /** Waits until the segments of the document, to the millimetre, are these (x1, y1, x2, y2 each). */
    private static void expect(final double... xy) throws Exception {
        final TreeSet<String> set = new TreeSet<>();
        // The values are read four at a time; a trailing group of fewer than four is ignored.
        for (int i = 0; i + 3 < xy.length; i += 4) {
            final String a = point(new Point2D(xy[i], xy[i + 1]));
            final String b = point(new Point2D(xy[i + 2], xy[i + 3]));
            set.add(a.compareTo(b) < 0 ? a + b : b + a);
        }
        final String expected = String.join(" ", set);
        try {
            // Polling gives the action time to finish; on timeout the check is repeated with
            // assertEquals, so the failure shows the expected and actual strings.
            waitUntil(() -> expected.equals(segmentsNow()));
        } catch (final AssertionError e) {
            assertEquals(expected, drawn());
        }
    }

    @Test
    void rotationTurnsTheSelectionAboutTheClickedCentreAndUndoRestores() throws Exception {
        segments(50, 50, 80, 50, 50, 60, 70, 60);
        select(40, 70, 90, 40);
        run(new RotationActionListener(frame, ctrl));
        // The click at the centre is made later because it opens a dialog, which answer fills with
        // 90.
        clickLater(50, 50);
        answer(Dialog.class, "OK", "90");
        // About (50, 50) each end moves from offset (dx, dy) to (-dy, dx): (80, 50) goes to (50,
        // 80) and (70, 60) goes to (40, 70).
        expect(40, 50, 40, 70, 50, 50, 50, 80);
        edt(() -> ctrl.cancel());
        expect(50, 50, 80, 50, 50, 60, 70, 60);
    }

    @Test
    void symmetriesAboutAPointAndAStraightLineWithDuplication() throws Exception {
        segments(50, 50, 80, 50, 100, 20, 100, 120);
        select(40, 70, 90, 40);
        run(new SymetryPointActionListener(frame, ctrl));
        // The centre (90, 60) sends (50, 50) to (130, 70) and (80, 50) to (100, 70); after OK to
        // the message the original stays as well, as the expected segments show.
        clickLater(90, 60);
        answer(MessageDialog.class, "OK");
        expect(100, 20, 100, 120, 100, 70, 130, 70, 50, 50, 80, 50);
        edt(() -> ctrl.cancel());
        select(40, 70, 90, 40);
        run(new SymetryStraightActionListener(frame, ctrl));
        // The click picks the vertical line x = 100 as the axis, sending (50, 50) to (150, 50) and
        // (80, 50) to (120, 50); after Annuler the original is not kept.
        clickLater(100, 100);
        answer(MessageDialog.class, "Annuler");
        expect(100, 20, 100, 120, 120, 50, 150, 50);
    }

    @Test
    void translationAndHomothetyOfTheSelection() throws Exception {
        segments(50, 50, 60, 50);
        select(40, 70, 90, 40);
        // The lengths typed are in the unit of the document: here centimetres.
        edt(() -> ctrl.getDocActif().getDocFormat().setUnit("cm"));
        try {
            runLater(new TranslationActionListener(frame, ctrl));
            // In centimetres, 1 and 2 move the segment by 10 and 20 mm, to (60, 70)-(70, 70).
            answer(Dialog.class, "OK", "1", "2");
            expect(60, 70, 70, 70);
        } finally {
            // The unit is set back in finally, so a failure does not leave the following steps
            // typing centimetres.
            edt(() -> ctrl.getDocActif().getDocFormat().setUnit("mm"));
        }
        run(new HomothetyActionListener(frame, ctrl));
        clickLater(60, 70);
        // A ratio of 2 about (60, 70) leaves that end in place and sends (70, 70) to (80, 70).
        answer(Dialog.class, "OK", "2");
        expect(60, 70, 80, 70);
    }

    @Test
    void homothetyOfFactorZeroIsRefused() throws Exception {
        segments(50, 50, 60, 50);
        select(40, 70, 90, 40);
        run(new HomothetyActionListener(frame, ctrl));
        clickLater(50, 50);
        answer(Dialog.class, "OK", "0");
        // The refusal is only logged, and the segment must stay where it was.
        waitUntil(() -> log().contains("Le rapport de l\u2019homoth\u00e9tie ne peut pas \u00eatre nul."));
        expect(50, 50, 60, 50);
    }

    @Test
    void cartesianAndPolarArrays() throws Exception {
        segments(50, 50, 60, 50);
        select(40, 70, 90, 40);
        runLater(new ReseauCartesienActionListener(frame, ctrl));
        answer(Dialog.class, "OK", "20", "10", "3", "2");
        // The expected copies lie at x offsets 0, 20 and 40 and y offsets 0 and 10: six segments
        // made from one.
        expect(50, 50, 60, 50, 50, 60, 60, 60, 70, 50, 80, 50, 70, 60, 80, 60, 90, 50, 100, 50, 90, 60, 100, 60);
        edt(() -> ctrl.cancel());
        // The centre of the view's mark is read before the polar array, so the distances below are
        // measured from it.
        final Point2D o = edt(() -> view.getRepere().getCenter());
        select(40, 70, 90, 40);
        runLater(new ReseauPolaireActionListener(frame, ctrl));
        answer(Dialog.class, "OK", "1", "6", "0", "60", "0");
        waitElements(6);
        // Each copy keeps the distance of the segment's ends from the centre of the mark.
        final double d1 = new Point2D(50, 50).distance(o);
        final double d2 = new Point2D(60, 50).distance(o);
        edt(() -> {
            for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
                // The cast also requires that every element added is a segment.
                final Segment2D s = ((Segment2DDesign) e).getObj();
                assertEquals(d1, s.getFirstPoint().distance(o), 1e-6);
                assertEquals(d2, s.getSecondPoint().distance(o), 1e-6);
            }
        });
    }

    @Test
    void filletOfRadiusFiveIsTangentToBothSegments() throws Exception {
        segments(50, 50, 80, 50, 50, 50, 50, 80);
        run(new CongeActionListener(frame, ctrl));
        // Both segments are picked, but only the second pick, made later, opens the radius dialog.
        click(view, 70, 50);
        clickLater(50, 70);
        answer(Dialog.class, "OK", "5");
        // A radius of 5 trims each segment back 5 from the common end, so they now start at (55,
        // 50) and (50, 55); the arc is centred on (55, 55) and spans a quarter turn.
        expect(50, 55, 50, 80, 55, 50, 80, 50);
        final Arc2D arc = arcs().get(0);
        assertEquals(point(new Point2D(55, 55)), point(arc.getCenter()));
        assertEquals(5.0, arc.getRadius(), 1e-9);
        assertEquals(Math.PI / 2, Math.abs(arc.getExtent()), 1e-9);
        // The arc is written with the document and read back the same.
        assertEquals(List.of(arc.toString()), reopen().getListElement().stream()
                .filter(e -> e instanceof Arc2DDesign).map(e -> e.getObj().toString()).toList());
        // One undo brings both segments back to their common end and removes the arc.
        edt(() -> ctrl.cancel());
        expect(50, 50, 50, 80, 50, 50, 80, 50);
        assertTrue(arcs().isEmpty());
    }

    @Test
    void chamferNeedsACommonEndAndConnectionDoesNot() throws Exception {
        segments(50, 50, 80, 50, 40, 60, 40, 90);
        run(new CornerActionListener(frame, ctrl));
        click(view, 70, 50);
        clickLater(40, 80);
        answer(Dialog.class, "OK", "5");
        // (50, 50)-(80, 50) and (40, 60)-(40, 90) share no end, so the chamfer is refused.
        waitUntil(() -> log().contains("Les deux segments doivent avoir une extr\u00e9mit\u00e9 commune."));
        edt(() -> view.reset());
        run(new RaccorderActionListener(frame, ctrl));
        click(view, 70, 50);
        clickLater(40, 80);
        answer(Dialog.class, "OK", "5");
        // The connection needs no common end: the lines, extended, meet at (40, 50), and with
        // radius 5 their ends become (45, 50) and (40, 55), around an arc centred on (45, 55).
        expect(40, 55, 40, 90, 45, 50, 80, 50);
        assertEquals(point(new Point2D(45, 55)), point(arcs().get(0).getCenter()));
        edt(() -> view.reset());
        run(new CornerActionListener(frame, ctrl));
        click(view, 70, 50);
        // (150, 150) lies far from both segments, so the second pick finds none.
        clickLater(150, 150);
        answer(Dialog.class, "OK", "5");
        waitUntil(() -> log().contains("Choisissez deux segments."));
    }

    @Test
    void chamferJoinAndExtend() throws Exception {
        segments(50, 50, 80, 50, 50, 50, 50, 80);
        run(new CornerActionListener(frame, ctrl));
        click(view, 70, 50);
        clickLater(50, 70);
        answer(Dialog.class, "OK", "5");
        // The chamfer trims both segments to (55, 50) and (50, 55) and adds the segment between
        // those two points.
        expect(50, 55, 50, 80, 50, 55, 55, 50, 55, 50, 80, 50);
        // Every element is deleted, so the document is empty before the next case.
        edt(() -> ctrl.deleteList(new ArrayList<>(ctrl.getDocActif().getListElement())));
        // Two crossing segments joined keep the parts clicked.
        segments(40, 60, 80, 60, 60, 40, 60, 80);
        run(new JoindreActionListener(frame, ctrl));
        clicks(45, 60, 60, 75);
        expect(40, 60, 60, 60, 60, 60, 60, 80);
        run(new ProlongerActionListener(frame, ctrl));
        segments(100, 20, 100, 120);
        // The line x = 100 is added after the action starts; the horizontal part picked at (55,
        // 60) is extended to it and ends at (100, 60).
        clicks(55, 60, 100, 100);
        expect(100, 20, 100, 120, 40, 60, 100, 60, 60, 60, 60, 80);
    }

    @Test
    void offsetOnTheClickedSideOfOneLineThenOfTheSelection() throws Exception {
        segments(50, 50, 80, 50);
        run(new DecalerActionListener(frame, ctrl));
        click(view, 60, 50);
        clickLater(60, 40);
        answer(Dialog.class, "OK", "10");
        // The copy lies 10 away on the side of the click (60, 40), at y = 40.
        expect(50, 40, 80, 40, 50, 50, 80, 50);
        // The new line is kept selected: one click gives the side of the next offset.
        clickLater(60, 30);
        answer(Dialog.class, "OK", "10");
        expect(50, 30, 80, 30, 50, 40, 80, 40, 50, 50, 80, 50);
        edt(() -> ctrl.cancel());
        // One undo removes only the second copy.
        expect(50, 40, 80, 40, 50, 50, 80, 50);
    }

    @Test
    void crossAndCut() throws Exception {
        run(new CrossActionListener(frame, ctrl));
        clickLater(60, 60);
        // A cross centred on the click at (60, 60), with 40 and 20, gives a horizontal segment 40
        // long and a vertical segment 20 long.
        answer(Dialog.class, "OK", "40", "20");
        expect(40, 60, 80, 60, 60, 50, 60, 70);
        run(new SplitActionListener(frame, ctrl));
        click(view, 45, 60);
        // One click cuts at the crossing point (60, 60), leaving four segments that meet there.
        expect(40, 60, 60, 60, 60, 50, 60, 60, 60, 60, 60, 70, 60, 60, 80, 60);
    }

    @Test
    void popupItemsTurnMirrorOffsetAndDuplicateTheElement() throws Exception {
        segments(50, 50, 70, 50);
        popup(60, 50, "Transformation", "Rotation \u00e0 gauche");
        // Rotation à gauche turns the segment a quarter turn about its middle, (60, 50).
        expect(60, 40, 60, 60);
        // 'Dupliquer' ticked (the menu closes) holds in the next menu: the copy is added, one undo removes it.
        popup(60, 55, "Dupliquer");
        popup(60, 55, "Transformation", "Rotation \u00e0 gauche");
        expect(60, 40, 60, 60, 50, 50, 70, 50);
        edt(() -> ctrl.cancel());
        expect(60, 40, 60, 60);
        popup(60, 45, "D\u00e9caler");
        // A distance of -10 puts the copy at x = 70; only that segment is looked for.
        answer(Dialog.class, "OK", "-10");
        waitUntil(() -> segmentsNow().contains("(70;40)(70;60)"));
    }

    @Test
    void informationOfTheClickedSegmentIsLogged() throws Exception {
        segments(50, 50, 80, 50);
        run(new InformationActionListener(frame, ctrl));
        click(view, 60, 50);
        // The length 30 is logged with a decimal comma and two decimals.
        waitUntil(() -> log().contains("longueur 30,00"));
        click(view, 150, 150);
        // A click on empty space logs that nothing is there.
        waitUntil(() -> log().contains("Aucun \u00e9l\u00e9ment \u00e0 cet endroit."));
    }
}
