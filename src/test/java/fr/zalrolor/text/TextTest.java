/*
 * Checks the text tool: typing at a clicked point, editing keys, and style and alignment changes
 * from the ribbon listeners, the font combos and the text's popup menu. Each change is read back
 * from the document's only Text2DDesign. The typed helper creates a text and selects it with a
 * right click, the state the style actions below act on. The tests also check undo as one step per
 * typing or toggle, and a save-and-reopen round trip.
 */
package fr.zalrolor.text;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFont;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFontSize;
import fr.zalrolor.kernel.textbox.Text2DDesign;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.MenuSelectionManager;

import org.junit.jupiter.api.Test;

/**
 * The texts: typed at a point, their style and alignment from the ribbon and from their popup
 * menu, saved and reopened.
 */
class TextTest extends Fixture {

    /** Types a text at a point with the Texte tool, then selects it with a right click. */
    private static Text2DDesign typed(final String text) throws Exception {
        // Only puts the controller into text-creation mode. The click that follows chooses where
        // the text goes.
        run(new TextCreateActionListener(frame, ctrl));
        click(view, -100, 50);
        type(view, text);
        // A right click just inside the text at (-99, 49) selects it, so the ribbon actions apply
        // to it.
        click(view, MouseEvent.BUTTON3, -99, 49);
        // Closes any popup menu the right click opened, so it does not stay on screen and block
        // later clicks.
        edt(() -> MenuSelectionManager.defaultManager().clearSelectedPath());
        return only();
    }

    /** The one text of the document. */
    private static Text2DDesign only() throws Exception {
        return Fixture.only(Text2DDesign.class);
    }

    @Test
    void textTypedAtTheClickedPointWithBackspaceAndNewLineIsOneUndoStep() throws Exception {
        // The \b acts as a backspace and removes the x, and the \n starts a second line.
        final Text2DDesign text = typed("Plan\nA\u00e9x\b");
        assertEquals("Plan\nA\u00e9", text.getText());
        assertEquals(-100, text.getObj().getAbscisse(), 0.2);
        assertEquals(50, text.getObj().getOrdonnee(), 0.2);
        // Two 12-point lines are 2 × 12 × 25.4 / 72 ≈ 8.47 mm tall, so a taller box shows that
        // both lines are laid out.
        assertTrue(text.getClipping().getHeight() > 2 * 12 * 25.4 / 72);
        edt(() -> ctrl.cancel());
        // A single cancel removes the whole text, so typing, backspace and new line together form
        // one undo step.
        assertTrue(edt(() -> ctrl.getDocActif().getListElement()).isEmpty());
    }

    @Test
    void clickingElsewhereLeavesNoEmptyTextAndTypingGoesOnInAClickedText() throws Exception {
        run(new TextCreateActionListener(frame, ctrl));
        // The first click, at (0, 0), falls away from where the text goes. only() at the end
        // requires a single text, so that click must not leave an empty one behind.
        clicks(0, 0, -100, 50);
        type(view, "Cote");
        // Clicking again inside the text at (-99, 49) resumes editing, so the s is appended and
        // gives Cotes.
        clicks(20, 20, -99, 49);
        type(view, "s");
        key(view, KeyEvent.VK_ESCAPE);
        assertEquals("Cotes", only().getText());
    }

    @Test
    void boldAndItalicFromTheRibbonToggle() throws Exception {
        typed("Titre");
        run(new TextBoldActionListener(frame, ctrl));
        run(new TextItalicActionListener(frame, ctrl));
        // The bold flag must also reach the Font used for drawing.
        assertTrue(only().isBold() && only().isItalic() && only().getFont().isBold());
        run(new TextBoldActionListener(frame, ctrl));
        assertFalse(only().isBold());
        // Cancel undoes only the last toggle, so the text is bold again.
        edt(() -> ctrl.cancel());
        assertTrue(only().isBold());
    }

    @Test
    void alignmentsFromTheRibbon() throws Exception {
        typed("a b\nc");
        run(new TextCenterActionListener(frame, ctrl));
        assertEquals(Text2DDesign.CENTER, only().getAlign());
        run(new TextRightActionListener(frame, ctrl));
        assertEquals(Text2DDesign.RIGHT, only().getAlign());
        run(new TextJustifyActionListener(frame, ctrl));
        assertEquals(Text2DDesign.JUSTIFY, only().getAlign());
        run(new TextLeftActionListener(frame, ctrl));
        assertEquals(Text2DDesign.LEFT, only().getAlign());
    }

    @Test
    void fontAndSizeChosenInTheRibbonCombos() throws Exception {
        final double width = typed("Largeur").getClipping().getWidth();
        // The combos are built on their own only to serve as event sources. The listeners take the
        // chosen font and size from the source of the event.
        final ComboBoxFont font = new ComboBoxFont("Serif", new Dimension(100, 20));
        final ComboBoxFontSize size = new ComboBoxFontSize(24, new Dimension(40, 20));
        edt(() -> new TextFontActionListener(frame, ctrl).actionPerformed(new ActionEvent(font, 0, "")));
        edt(() -> new TextFontSizeActionListener(frame, ctrl).actionPerformed(new ActionEvent(size, 0, "")));
        assertEquals("Serif", only().getFontName());
        assertEquals(24, only().getFontSize());
        // Going from the default size to 24 points must widen the text by more than half.
        assertTrue(only().getClipping().getWidth() > 1.5 * width);
    }

    @Test
    void popupMenuOfATextSetsItsStyleAndAlignment() throws Exception {
        typed("Note");
        final String[] items = {"Gras", "Italique", "Centr\u00e9", "Align\u00e9 \u00e0 droite", "Justifi\u00e9"};
        for (final String item : items) {
            // Applies each item in order at the text's position. Alignments replace each other, so
            // justified, the last one applied, is the one left.
            popup(-99, 49, "Texte", item);
        }
        assertTrue(only().isBold() && only().isItalic());
        assertEquals(Text2DDesign.JUSTIFY, only().getAlign());
        popup(-99, 49, "Texte", "Align\u00e9 \u00e0 gauche");
        assertEquals(Text2DDesign.LEFT, only().getAlign());
    }

    @Test
    void styledTextOfTwoLinesIsSavedAndReopenedTheSame() throws Exception {
        typed("Plan d\u2019\u00e9tage\nNiveau 1");
        run(new TextBoldActionListener(frame, ctrl));
        run(new TextJustifyActionListener(frame, ctrl));
        final Text2DDesign saved = only();
        // Saves and reopens the document, then takes its first element as the reloaded text.
        final Text2DDesign loaded = (Text2DDesign) reopen().getListElement().get(0);
        assertEquals(saved.getText(), loaded.getText());
        assertEquals(saved.getObj(), loaded.getObj());
        assertTrue(loaded.isBold() && !loaded.isItalic());
        assertEquals(Text2DDesign.JUSTIFY, loaded.getAlign());
        // Equal clipping after reopening means the font, style and line layout came back the same.
        assertEquals(saved.getClipping(), loaded.getClipping());
    }
}
