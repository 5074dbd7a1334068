package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.exception.ElementBadDefinedtException;
import fr.zalrolor.kernel.segment.Segment2DDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a cross centred on a point.
 */
public abstract class AbstractCross extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The width of the cross, in millimetres.
     */
    private double width;

    /**
     * The height of the cross, in millimetres.
     */
    private double height;

    /**
     * The line the cross is drawn with.
     */
    private AbstractDefLine definitionLine;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractCross(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the width of the cross, in millimetres.
     *
     * @param width the width, in the document unit
     */
    protected void setWidth(final double width) {
        this.width = toMillimetres(width);
    }

    /**
     * Set the height of the cross, in millimetres.
     *
     * @param height the height, in the document unit
     */
    protected void setHeight(final double height) {
        this.height = toMillimetres(height);
    }

    /**
     * Set the line the cross is drawn with.
     *
     * @param definitionLine the line definition
     */
    protected void setDefinitionLine(final AbstractDefLine definitionLine) {
        this.definitionLine = definitionLine;
    }

    /**
     * Build the cross centred on the point clicked, in one undo step: a horizontal segment of the
     * width and a vertical one of the height, with the line set, else the line of the document.
     * The click is then dropped.
     */
    @Override
    public void treat() {
        final Point2D center = getLastPoint();
        if (this.width <= 0 || this.height <= 0) {
            error("La largeur et la hauteur de la croix doivent \u00eatre positives.");
        } else if (center != null) {
            final AbstractDefLine line = this.definitionLine != null ? this.definitionLine
                    : getDocCtrl().getDocActif().getLineSelected();
            try {
                final List<Segment2DDesign> cross = Arrays.asList(
                        new Segment2DDesign(new Segment2D(center.translation(-this.width / 2, 0),
                                center.translation(this.width / 2, 0)), line),
                        new Segment2DDesign(new Segment2D(center.translation(0, -this.height / 2),
                                center.translation(0, this.height / 2)), line));
                cancelled();
                getDocCtrl().addList(cross, new ErrorList(), true);
                cancelledEnd();
            } catch (final NullVector2DException | ElementBadDefinedtException e) {
                throw new NeverHappendException(e);
            }
        }
        reboot();
    }
}
