package fr.zalrolor.action.actions;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.styledtextpane.StyleTextPane;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.DefLineContinuous;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.fill.Hatching2DDesign;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.main.DocView;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Hatching an outline picked by the user, and the fill wizard of the hatching parameters.
 */
class HatchingTest {

    private static DocCtrl ctrl;

    private static DocView view;

    @BeforeAll
    static void start() throws Exception {
        ctrl = Fixture.start();
        view = Fixture.view();
    }

    @AfterAll
    static void stop() throws Exception {
        Fixture.stop();
    }

    @BeforeEach
    void clear() throws Exception {
        edt(() -> {
            ctrl.deleteList(new ArrayList<>(ctrl.getDocActif().getListElement()));
            view.reset();
        });
    }

    /** Draws segments joining the points in turn (each pair x, y). */
    private static void lines(final double... xy) throws Exception {
        edt(() -> {
            final List<Segment2DDesign> list = new ArrayList<>();
            for (int i = 0; i + 3 < xy.length; i += 2) {
                list.add(new Segment2DDesign(new Segment2D(new Point2D(xy[i], xy[i + 1]),
                        new Point2D(xy[i + 2], xy[i + 3])), DefLineContinuous.LINE_070));
            }
            ctrl.addList(list, new ErrorList(), true);
            return null;
        });
    }

    /** Selects with a window, then runs the fill button and clicks a point. */
    private static void hatch(final double x, final double y) throws Exception {
        Fixture.drag(view, MouseEvent.BUTTON3, 10, 150, 190, 10);
        final JFrame frame = ZalroLorSingleton.getInstance().getFrame();
        edt(() -> new HatchingActionListener(frame, ctrl).actionPerformed(null));
        Fixture.click(view, x, y);
    }

    /** The text of the log of the active document, shown in the messages window. */
    private static String log(final java.awt.Container root) {
        final StringBuilder text = new StringBuilder();
        for (final java.awt.Component c : root.getComponents()) {
            text.append(c instanceof StyleTextPane ? ((StyleTextPane) c).getText()
                    : c instanceof java.awt.Container ? log((java.awt.Container) c) : "");
        }
        return text.toString();
    }

    /** The filled surfaces of the document (on the event thread). */
    private static List<Hatching2DDesign> hatchings() {
        final List<Hatching2DDesign> found = new ArrayList<>();
        for (final AbstractElementDesign<?> e : ctrl.getDocActif().getListElement()) {
            if (e instanceof Hatching2DDesign) {
                found.add((Hatching2DDesign) e);
            }
        }
        return found;
    }

    @Test
    void closedOutlineOfSeveralLinesIsHatched() throws Exception {
        // A square whose sides are drawn in both directions.
        lines(50, 50, 100, 50, 100, 100);
        lines(50, 50, 50, 100, 100, 100);
        hatch(70, 70);
        waitUntil(() -> hatchings().size() == 1);
        final Hatching2DDesign hatching = edt(() -> hatchings().get(0));
        assertTrue(hatching.getObj().getCloseLine().contains(new Point2D(75, 75)));
        assertTrue(!hatching.getObj().getCloseLine().contains(new Point2D(110, 75)));
        edt(() -> ctrl.cancel());
        assertEquals(0, (int) edt(() -> hatchings().size()));
    }

    @Test
    void openOutlineIsRefused() throws Exception {
        lines(50, 50, 100, 50, 100, 100, 50, 100);
        hatch(70, 70);
        waitUntil(() -> log(ZalroLorSingleton.getInstance().getMessages().getContentPane())
                .contains("Le contour s\u00e9lectionn\u00e9 n\u2019est pas ferm\u00e9."));
        assertEquals(0, (int) edt(() -> hatchings().size()));
    }
}
