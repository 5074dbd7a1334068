/*
 * Builds straight dimensions through the ribbon's button, its type dialog and clicks on a segment
 * or on two points, then changes them through the items of their popup menu. The helper add
 * answers the dialog; clicks then pick what to measure. dim and dims read the document again at
 * each call, since each popup change puts a new dimension in place of the one changed. Most popup
 * tests start from horizontal and click its line at (30, 110), or at (30, 120) once the line is
 * moved up. Checks read the shown text, the settings and the clipping, and compare saved XML after
 * reopening.
 */
package fr.zalrolor.action.dimension;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.Gui;
import fr.zalrolor.gui.library.standard.dialog.specific.SelectDimTypeDialog;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign.Align;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign.Deco;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign.Field;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.tools.SelectionActionListener;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;

/**
 * Straight dimensions: built from the ribbon's button and its type dialog, on a segment or
 * between two points, then changed by the items of their popup menu, saved and reopened.
 */
class DimStraightTest extends Fixture {

    /** Runs the ribbon's button and answers its dialog with these choices. */
    private static void add(final String button, final String... choices) throws Exception {
        // Posted with runLater so this thread can find the dialog, click each choice by its label,
        // then the closing button; waiting until it is hidden keeps later clicks away from it.
        runLater(new DimStraightAddListener(frame(), ctrl));
        final SelectDimTypeDialog dialog = Gui.waitWindow(SelectDimTypeDialog.class);
        for (final String choice : choices) {
            Gui.click(dialog, choice);
        }
        Gui.click(dialog, button);
        waitUntil(() -> !dialog.isShowing());
    }

    /** The dimensions of the document. */
    private static List<DimensionStraight2DDesign> dims() throws Exception {
        return elements(DimensionStraight2DDesign.class);
    }

    /** The one dimension of the document. */
    private static DimensionStraight2DDesign dim() throws Exception {
        return only(DimensionStraight2DDesign.class);
    }

    /** A horizontal dimension, above, from (20, 100) to (80, 100): its line is at y = 110. */
    private static DimensionStraight2DDesign horizontal() throws Exception {
        mark(20, 100, 80, 100);
        // With no choice clicked, the dialog's own settings give the horizontal dimension
        // described above.
        add("OK");
        clicks(20, 100, 80, 100);
        return dim();
    }

    @Test
    void segmentClickedIsDimensionedInOneUndoStep() throws Exception {
        segments(20, 100, 80, 140);
        add("OK", "Horizontale", "Nominale", "Direct (\u00e0 gauche, au-dessus)");
        // One click on the segment, at its middle, is enough: its horizontal length is 80 - 20 =
        // 60.
        click(view, 50, 120);
        final DimensionStraight2DDesign dim = dim();
        assertEquals("60", dim.getText());
        // above the higher end of the segment, at the standard height
        assertEquals(150, dim.getObj().getFirstPoint().getOrdonnee(), 1e-9);
        assertEquals(150, dim.getObj().getSecondPoint().getOrdonnee(), 1e-9);
        // A single cancel removes the dimension and leaves the segment, the one element left.
        edt(() -> ctrl.cancel());
        assertEquals(0, dims().size());
        assertEquals(1, (int) edt(() -> ctrl.getDocActif().getListElement().size()));
    }

    @Test
    void twoPointsOfEachTypeOfTheDialog() throws Exception {
        mark(20, 60, 50, 100, 100, 60);
        // (20, 60) to (50, 100) differ by 30 across and 40 up, so aligned gives 50.
        final String[][] cases = {{"Horizontale", "30"}, {"Verticale", "40"}, {"Align\u00e9e sur les points", "50"}};
        for (final String[] c : cases) {
            add("OK", c[0]);
            // clicks a little off the points take them
            clicks(20.3, 60.2, 49.8, 100.3);
            assertEquals(c[1], dims().get(dims().size() - 1).getText(), c[0]);
        }
        // the action goes on with the next dimension; a click away from any point takes itself
        clicks(100, 60, 130, 60);
        assertEquals(4, dims().size());
        // The text may use a decimal comma, so it is changed to a point before parsing; the loose
        // point explains the tolerance of 0.5.
        assertEquals(30, Double.parseDouble(dims().get(3).getText().replace(',', '.')), 0.5);
        // indirect: the dimension line is on the right of the points, measured from first to second
        add("OK", "Verticale", "Indirect (\u00e0 droite, en dessous)");
        clicks(20, 60, 50, 100);
        // The right point is at x = 50, so the line is 10 to its right, at 60.
        assertEquals(60, dims().get(4).getObj().getFirstPoint().getAbscisse(), 1e-9);
    }

    @Test
    void lengthInTheUnitAndAtTheScaleOfTheDocument() throws Exception {
        final DocFormat format = edt(() -> ctrl.getDocActif().getDocFormat());
        // The format belongs to the shared document, so the unit and scale are set back in finally
        // even when an assertion fails.
        try {
            edt(() -> {
                format.setUnit("cm");
                format.setScaleNum(1);
                format.setScaleDen(2);
            });
            mark(20, 60, 32, 76);
            add("OK", "Align\u00e9e sur les points", "Avec tol\u00e9rance");
            clicks(20, 60, 32, 76);
            // 20 mm of paper are 40 mm at 1:2, 4 cm; the general tolerance of 40 mm is 0.3 mm
            assertEquals("4 \u00b10,03", dim().getText());
        } finally {
            edt(() -> {
                format.setUnit("mm");
                format.setScaleDen(1);
            });
        }
    }

    @Test
    void cancellingTheTypeDialogAddsNothing() throws Exception {
        mark(20, 60, 50, 100);
        add("Annuler");
        clicks(20, 60, 50, 100);
        assertEquals(0, dims().size());
        // After Annuler the selection tool is current again, so the clicks build nothing.
        assertTrue(edt(() -> view.getCurrentAction().getActionListener()) instanceof SelectionActionListener);
    }

    @Test
    void nullDistanceIsRefused() throws Exception {
        mark(40, 60, 40, 100);
        add("OK", "Horizontale");
        // Both points have x = 40, so their horizontal distance is zero and the dimension is
        // refused with a log message.
        clicks(40, 60, 40, 100);
        assertEquals(0, dims().size());
        assertTrue(log().contains("Cote nulle"));
    }

    @Test
    void textPopupsPlaceTheText() throws Exception {
        final DimensionStraight2DDesign first = horizontal();
        final Object[][] cases = {{"\u00c0 gauche, dehors", Align.LEFT}, {"Centr\u00e9 \u00e0 gauche", Align.CENTER_LEFT},
            {"Centr\u00e9 \u00e0 droite", Align.CENTER_RIGHT}, {"\u00c0 droite, dehors", Align.RIGHT},
            {"Centr\u00e9", Align.CENTER}};
        for (final Object[] c : cases) {
            // (30, 110) is on the dimension line, between its ends at x = 20 and 80.
            popup(30, 110, "Texte de la cote", (String) c[0]);
            assertEquals(c[1], dim().getAlign());
        }
        // outside, the text and the line under it go beyond the ends
        popup(30, 110, "Texte de la cote", "\u00c0 gauche, dehors");
        assertTrue(dim().getClipping().getLeft() < 15);
        // beyond the line, the text is above it; before the line, under it
        assertTrue(dim().getClipping().getTop() > 113);
        popup(30, 110, "Texte de la cote", "Avant la ligne de cote");
        assertEquals(Field.BEFORE, dim().getField());
        assertTrue(dim().getClipping().getTop() < 113);
        popup(30, 110, "Texte de la cote", "Apr\u00e8s la ligne de cote");
        assertEquals(Field.AFTER, dim().getField());
        // the changed dimension replaces the former one, in the selection too, and undo gives it back
        assertSame(dim(), view.getSelectedList().get(0));
        edt(() -> ctrl.cancel());
        assertEquals(Field.BEFORE, dim().getField());
        // The dimension undone is a new object, not the first one built.
        assertFalse(dim() == first);
    }

    @Test
    void endPopupsChangeEachEnd() throws Exception {
        horizontal();
        // Each item changes only its own end; both start as arrows.
        popup(30, 110, "Extr\u00e9mit\u00e9s de la cote", "Point \u00e0 gauche");
        assertEquals(Deco.POINT, dim().getDecoLeft());
        assertEquals(Deco.FLOW, dim().getDecoRight());
        popup(30, 110, "Extr\u00e9mit\u00e9s de la cote", "Point \u00e0 droite");
        assertEquals(Deco.POINT, dim().getDecoRight());
        popup(30, 110, "Extr\u00e9mit\u00e9s de la cote", "Fl\u00e8che \u00e0 gauche");
        assertEquals(Deco.FLOW, dim().getDecoLeft());
        assertEquals(Deco.POINT, dim().getDecoRight());
        popup(30, 110, "Extr\u00e9mit\u00e9s de la cote", "Fl\u00e8che \u00e0 droite");
        assertEquals(Deco.FLOW, dim().getDecoRight());
    }

    @Test
    void processPopupsChangeTheLayout() throws Exception {
        horizontal();
        final double right = dim().getClipping().getRight();
        popup(30, 110, "Disposition de la cote", "Extr\u00e9mit\u00e9s dedans ou dehors");
        assertTrue(dim().isDecoOut());
        // With the ends out, the arrow at the right goes beyond the right end of the line, more
        // than 3 further than before.
        assertTrue(dim().getClipping().getRight() > right + 3);
        popup(30, 110, "Disposition de la cote", "Ligne de cote plus haute");
        // The line moves up 10, from 110 to 120, so the popups that follow click it at y = 120.
        assertEquals(120, dim().getObj().getFirstPoint().getOrdonnee(), 1e-9);
        // the points are level: the vertical type, which measures nothing, is passed
        popup(30, 120, "Disposition de la cote", "Type suivant");
        assertEquals(TypeDim.ALIGNED, dim().getType());
        popup(30, 120, "Disposition de la cote", "Type suivant");
        assertEquals(TypeDim.HORIZONTAL, dim().getType());
        // Automatic sets the layout back: ends inside, text centred and the line at its first
        // place, 110.
        popup(30, 120, "Disposition de la cote", "Automatique");
        assertFalse(dim().isDecoOut());
        assertEquals(Align.CENTER, dim().getAlign());
        assertEquals(110, dim().getObj().getFirstPoint().getOrdonnee(), 1e-9);
    }

    @Test
    void automaticLayoutPutsTheArrowsOutsideAShortDimension() throws Exception {
        mark(20, 100, 24, 100);
        add("OK");
        // A 4 mm dimension leaves no room inside, so automatic puts the arrows outside and the
        // text on the right.
        clicks(20, 100, 24, 100);
        popup(22, 110, "Disposition de la cote", "Automatique");
        assertTrue(dim().isDecoOut());
        assertEquals(Align.RIGHT, dim().getAlign());
    }

    @Test
    void valuePopupsChangeTheText() throws Exception {
        horizontal();
        popup(30, 110, "Valeur de la cote", "Avec tol\u00e9rance");
        // The general tolerance of 60 mm is ±0.3, written with a decimal comma.
        assertEquals("60 \u00b10,3", dim().getText());
        popup(30, 110, "Valeur de la cote", "Avec ajustement");
        assertEquals("60 H7", dim().getText());
        popup(30, 110, "Valeur de la cote", "Nominale");
        assertEquals(Value.NOMINAL, dim().getValue());
        assertEquals("60", dim().getText());
    }

    @Test
    void dimensionsSavedAndReopenedTheSame() throws Exception {
        // Built directly, not through the tools, with every setting changed from the dialog's:
        // vertical, with tolerance, indirect, text centred right, a point at the left end, text
        // before the line and ends outside.
        final DimensionStraight2DDesign dim = new DimensionStraight2DDesign(new Point2D(20, 60), new Point2D(50, 100),
                15, TypeDim.VERTICAL, Value.TOLERANCE, Sens.INDIRECT, DefLineContinuous.LINE_070, "cm", 2);
        dim.setAlign(Align.CENTER_RIGHT);
        dim.setDecoLeft(Deco.POINT);
        dim.setField(Field.BEFORE);
        dim.setDecoOut(true);
        draw(List.of(dim));
        final List<AbstractElementDesign<?>> elements = reopen().getListElement();
        final org.w3c.dom.Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        assertEquals(1, elements.size());
        final DimensionStraight2DDesign read = (DimensionStraight2DDesign) elements.get(0);
        // The vertical gap of 40 mm, with the unit cm and the last argument 2, reads 8 ±0,03 after
        // reopening, so the settings that make the text come back.
        assertEquals("8 \u00b10,03", read.getText());
        assertEquals(dim.getClipping(), read.getClipping());
        assertTrue(dim.save(xml).isEqualNode(read.save(xml)));
    }
}
