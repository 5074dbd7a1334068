/*
 * Drives the drawing tools with clicks on points placed by mark or on segments drawn by segments,
 * then reads what the document built. Most tests check the last element built, a circle, through
 * its centre and radius within 1e-6. Tools that ask a number are started with clickLater so that
 * answer can fill their dialog. Refused input is checked by the count of built elements staying
 * the same and by the message in the log.
 */
package fr.zalrolor.action.circle;

import static fr.zalrolor.Gui.edt;
import static fr.zalrolor.Gui.waitUntil;
import static fr.zalrolor.Gui.answer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.zalrolor.Fixture;
import fr.zalrolor.action.speed.CircleActionListener;
import fr.zalrolor.action.speed.EllipseActionListener;
import fr.zalrolor.action.speed.RectangleActionListener;
import fr.zalrolor.action.speed.SegmentActionListener;
import fr.zalrolor.around.Circle2D;
import fr.zalrolor.around.Ellipse2D;
import fr.zalrolor.gui.library.standard.dialog.simple.CircleRadiusDialog;
import fr.zalrolor.gui.library.standard.dialog.simple.TwoTangentDialog;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The circles built on points and lines picked or with a typed radius, the segment, the rectangle
 * and the ellipse, and their drawing saved and reopened.
 */
class CircleConstructionTest extends Fixture {

    /** The last circle of the document has this centre and radius. */
    private static void assertCircle(final double x, final double y, final double radius) throws Exception {
        // Takes the last element of the list and casts it, so the circle must be the last one
        // built.
        final List<Object> list = built();
        final Circle2D circle = (Circle2D) list.get(list.size() - 1);
        assertEquals(x, circle.getCenter().getAbscisse(), 1e-6);
        assertEquals(y, circle.getCenter().getOrdonnee(), 1e-6);
        assertEquals(radius, circle.getRadius(), 1e-6);
    }

    @Test
    void circleFromItsCentreAndAPoint() throws Exception {
        mark(60, 60, 60, 75);
        run(new CircleCenterPointListener(frame, ctrl));
        // The first click is the centre, the second a point on the circle: (60, 60) to (60, 75)
        // gives a radius of 15.
        clicks(60, 60, 60, 75);
        assertCircle(60, 60, 15);
        run(new CircleActionListener(frame, ctrl));
        clicks(60, 75, 60, 60);
        assertCircle(60, 75, 15);
    }

    @Test
    void circleOfATypedRadiusAndANegativeRadiusRefused() throws Exception {
        mark(60, 60);
        run(new CircleCenterRadiusListener(frame, ctrl));
        clickLater(60, 60);
        answer(CircleRadiusDialog.class, "OK", "12.5");
        waitElements(1);
        assertCircle(60, 60, 12.5);
        clickLater(60, 60);
        // A negative radius is refused: the message is logged and the count stays at the one
        // circle already built.
        answer(CircleRadiusDialog.class, "OK", "-3");
        waitUntil(() -> log().contains("Le rayon du cercle doit \u00eatre positif."));
        assertEquals(1, built().size());
    }

    @Test
    void circleOfADiameter() throws Exception {
        mark(40, 60, 80, 60);
        run(new CircleDiameterListener(frame, ctrl));
        // The centre is the middle of the two points, (60, 60), and the radius is half of their
        // distance 40.
        clicks(40, 60, 80, 60);
        assertCircle(60, 60, 20);
    }

    @Test
    void circleThroughThreePointsHasTheirCircumcentreAndAlignedPointsAreRefused() throws Exception {
        mark(40, 40, 80, 40, 40, 80, 120, 40);
        run(new CircleThreePointsListener(frame, ctrl));
        clicks(40, 40, 80, 40, 40, 80);
        // The triangle has its right angle at (40, 40), so its circumcentre is the middle of the
        // hypotenuse, (60, 60), and the radius is sqrt(20² + 20²) = sqrt(800).
        assertCircle(60, 60, Math.sqrt(800));
        // (120, 40) lies on the line of the first two points, so no circle is added.
        clicks(40, 40, 80, 40, 120, 40);
        assertEquals(1, built().size());
        assertTrue(log().contains("Les trois points sont align\u00e9s."));
    }

    @Test
    void circleTangentToASegmentWherePickedThroughAPoint() throws Exception {
        segments(40, 40, 100, 40);
        mark(70, 40, 70, 60);
        run(new CircleOneTangentListener(frame, ctrl));
        // Picking the segment at (70, 40) makes that the point of contact; through (70, 60) the
        // centre is halfway, (70, 50), radius 10.
        clicks(70, 40, 70, 60);
        assertCircle(70, 50, 10);
    }

    @Test
    void circleOfARadiusTangentToTwoSegments() throws Exception {
        segments(40, 40, 100, 40, 40, 40, 40, 100);
        run(new CircleTwoTangentListener(frame, ctrl));
        click(view, 80, 40);
        clickLater(40, 80);
        answer(TwoTangentDialog.class, "OK", "10");
        // Three elements: the two segments and the circle, 10 from both, so at (50, 50).
        waitElements(3);
        assertCircle(50, 50, 10);
    }

    @Test
    void segmentAfterEscapeAndRectangleUndoneInOneStep() throws Exception {
        mark(40, 40, 80, 60);
        run(new SegmentActionListener(frame, ctrl));
        click(view, 80, 60);
        // Escape drops the first click, so the segment comes from the two clicks that follow.
        key(view, KeyEvent.VK_ESCAPE);
        clicks(40, 40, 80, 60);
        assertEquals(new Segment2D(new Point2D(40, 40), new Point2D(80, 60)).toString(), built().get(0).toString());
        run(new RectangleActionListener(frame, ctrl));
        clicks(40, 40, 80, 60);
        // The rectangle adds four segments to the one before; element 2 is its right side. A
        // single cancel removes all four.
        assertEquals(5, built().size());
        assertEquals(new Segment2D(new Point2D(80, 40), new Point2D(80, 60)).toString(), built().get(2).toString());
        edt(() -> ctrl.cancel());
        assertEquals(1, built().size());
    }

    @Test
    void ellipseFromItsCentreAndAxes() throws Exception {
        mark(60, 60, 90, 60, 70, 70);
        run(new EllipseActionListener(frame, ctrl));
        // The second point gives axis A, 30 from the centre; the third gives axis B, 10, so (60,
        // 50), 10 below the centre, is on the ellipse.
        clicks(60, 60, 90, 60, 70, 70);
        final Ellipse2D ellipse = (Ellipse2D) built().get(0);
        assertEquals(30, ellipse.getAxisA(), 1e-6);
        assertEquals(10, ellipse.getAxisB(), 1e-6);
        assertTrue(ellipse.isOnLine(new Point2D(60, 50)));
    }

    @Test
    void circleAndEllipseSavedReopenTheSame() throws Exception {
        mark(60, 60, 90, 60, 70, 70);
        run(new CircleCenterPointListener(frame, ctrl));
        clicks(60, 60, 90, 60);
        run(new EllipseActionListener(frame, ctrl));
        clicks(60, 60, 90, 60, 70, 70);
        // Compared through toString, since the reopened objects are new ones.
        final List<Object> reopened = reopen().getListElement().stream().map(e -> (Object) e.getObj()).toList();
        assertEquals(built().toString(), reopened.toString());
    }
}
