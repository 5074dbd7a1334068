package fr.zalrolor.action.cartouche;

import static fr.zalrolor.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.kernel.cartouche.Cartouche2DDesign;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.text.TextCreateActionListener;
import fr.zalrolor.tools.CartoucheActionListener;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/**
 * The title block of the A4 landscape sheet: shown and hidden by its tool, lines and columns
 * added and deleted from its popup menu, typed in, saved and reopened. A new title block has 3
 * columns of 60 mm and 4 lines of 8 mm, 10 mm from the bottom-right corner of the sheet.
 */
class CartoucheTest extends Fixture {

    private static Cartouche2DDesign cartouche() throws Exception {
        return edt(() -> ctrl.getDocActif().getCartouche());
    }

    /** Shows the title block when it is hidden. */
    private static void show() throws Exception {
        if (!edt(() -> view.isDrawCartouche())) {
            run(new CartoucheActionListener(frame, ctrl));
        }
    }

    /** Clicks an item of the popup menu of the title block, opened on its first cell. */
    private static void popup(final String item) throws Exception {
        final RectangleClip2D box = cartouche().getClipping();
        popup(box.getLeft() + 30, box.getTop() - 4, "Cartouche", item);
    }

    @Test
    void toolShowsAndHidesTheTitleBlockInTheCornerOfTheSheet() throws Exception {
        final boolean shown = edt(() -> view.isDrawCartouche());
        run(new CartoucheActionListener(frame, ctrl));
        assertNotEquals(shown, edt(() -> view.isDrawCartouche()));
        run(new CartoucheActionListener(frame, ctrl));
        assertEquals(shown, edt(() -> view.isDrawCartouche()));
        final RectangleClip2D box = cartouche().getClipping();
        assertEquals(new Point2D(138.5, -95), box.getPointBottomRight());
        assertEquals(new Point2D(-41.5, -95 + 8 * cartouche().getNbrLine()), box.getPointTopLeft());
    }

    @Test
    void popupAddsAndDeletesLinesAndColumnsKeepingTheCorner() throws Exception {
        show();
        popup("Ins\u00e9rer une ligne");
        assertEquals(5, cartouche().getNbrLine());
        assertEquals(new Point2D(138.5, -95), cartouche().getClipping().getPointBottomRight());
        assertEquals("C5", cartouche().getCells().get(14).getKey());
        popup("Ins\u00e9rer une colonne");
        assertEquals(4, cartouche().getNbrColumn());
        assertEquals(-101.5, cartouche().getClipping().getLeft(), 1e-9);
        popup("Supprimer la colonne");
        popup("Supprimer la ligne");
        assertEquals(3, cartouche().getNbrColumn());
        assertEquals(4, cartouche().getNbrLine());
        edt(() -> ctrl.cancel());
        assertEquals(5, cartouche().getNbrLine());
        edt(() -> ctrl.restore());
    }

    @Test
    void titleBlockWithALineAddedAndTypedInIsSavedAndReopenedTheSame() throws Exception {
        show();
        popup("Ins\u00e9rer une ligne");
        run(new TextCreateActionListener(frame, ctrl));
        final RectangleClip2D box = cartouche().getClipping();
        click(view, box.getLeft() + 90, box.getTop() - 4);
        type(view, "Plan 12");
        key(view, KeyEvent.VK_ESCAPE);
        assertEquals("Plan 12", cartouche().getCells().get(1).getText().getText());
        final Cartouche2DDesign loaded = reopen().getCartouche();
        final org.w3c.dom.Document xml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .newDocument();
        assertTrue(cartouche().save(xml).isEqualNode(loaded.save(xml)));
        assertEquals("B1", loaded.getCells().get(1).getKey());
        assertEquals(cartouche().getClipping(), loaded.getClipping());
    }
}
