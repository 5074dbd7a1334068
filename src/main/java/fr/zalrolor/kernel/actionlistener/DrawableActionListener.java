package fr.zalrolor.kernel.actionlistener;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.familly.AbstractLine;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.AbstractLineDesign;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.LineDesignList;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.straightline.StraightLine2D;

import java.awt.Graphics2D;
import java.util.List;

import javax.swing.JFrame;

/**
 * An action that draws while it runs: the view asks it for the lines it is building
 * ({@link #draw(CloseLineList, List)}) and lets it draw over the document
 * ({@link #draw(Graphics2D, AbstractDocView, RectangleClip2D)}); it follows the mouse with
 * {@link #moveTreat()}. It works on the objects given by {@link #getListObjTreat()} and
 * {@link #getListObjSelectedTreat()}, which popup menus fill with the object they were opened on.
 */
public abstract class DrawableActionListener extends AbstractActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The distance, in pixels, within which a click picks a line.
     */
    private static final int PICK = 4;

    /**
     * The lines picked by the user in the current run.
     */
    private final transient LineDesignList lineList;

    /**
     * Build an action on the controller's active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected DrawableActionListener(final JFrame frame, final AbstractDocCtrl docCtrl) {
        this(frame, docCtrl, null);
    }

    /**
     * Build an action bound to a view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     * @param docView the view, or null for the controller's active view
     */
    protected DrawableActionListener(final JFrame frame, final AbstractDocCtrl docCtrl,
            @Nullable final AbstractDocView docView) {
        super(frame, docCtrl, docView);
        this.lineList = new LineDesignList();
    }

    /**
     * Give the lines this action is building, to be drawn with the document; none by default.
     *
     * @param closeLineList the closed lines to fill
     * @param extremityLineList the lines with two ends to fill
     */
    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
            final List<AbstractExtremityLine<?>> extremityLineList) {
        // Nothing to give.
    }

    /**
     * Draw over the document of a view; nothing by default.
     *
     * @param graphics2D the graphics of the view
     * @param docView the view
     * @param rectangleClip2D the part drawn, in document millimetres
     */
    public void draw(final Graphics2D graphics2D, final AbstractDocView docView,
            final RectangleClip2D rectangleClip2D) {
        // Nothing to draw.
    }

    /**
     * Return the element of the active document under a point: the last drawn, on top, whose box
     * holds the point.
     *
     * @param point the point, in document millimetres
     * @return the element, or null when there is none
     */
    @Nullable
    protected AbstractElementDesign<?> getElement(final Point2D point) {
        final List<AbstractElementDesign<?>> elements = getDocCtrl().getDocActif().getListElement();
        for (int i = elements.size() - 1; i >= 0; i--) {
            final RectangleClip2D box = elements.get(i).getClipping();
            if (box != null && box.contains(point)) {
                return elements.get(i);
            }
        }
        return null;
    }

    /**
     * Return the line of the active document passing nearest to a point, within a few pixels of the
     * active view: the last drawn, on top, of those.
     *
     * @param point the point, in document millimetres
     * @return the line, or null when none passes near the point
     */
    @Nullable
    protected AbstractLineDesign<?> getLine(final Point2D point) {
        final AbstractDocView view = getDocCtrl().getViewActive();
        final List<AbstractElementDesign<?>> elements = getDocCtrl().getDocActif().getListElement();
        AbstractLineDesign<?> nearest = null;
        double best = view == null ? 0.0 : view.getDocVisuInfo().getMillimeters(0, PICK);
        for (int i = elements.size() - 1; i >= 0; i--) {
            final Object obj = elements.get(i).getObj();
            final double distance = obj instanceof AbstractLine ? ((AbstractLine<?>) obj).distance(point)
                    : obj instanceof StraightLine2D ? ((StraightLine2D) obj).distance(point) : Double.MAX_VALUE;
            if (distance <= best && elements.get(i) instanceof AbstractLineDesign) {
                best = distance;
                nearest = (AbstractLineDesign<?>) elements.get(i);
            }
        }
        return nearest;
    }

    /**
     * Return the lines picked by the user in the current run.
     *
     * @return the live list
     */
    public LineDesignList getLineList() {
        return this.lineList;
    }

    /**
     * Put a changed copy of an element in the place of the element (an element or the title block of
     * the active document) and in the selection of the active view; nothing is done when the copy is
     * the same (same XML).
     *
     * @param element the element of the document
     * @param copy the changed copy
     * @return <code>false</code> when the copy is the same
     */
    protected boolean replace(final AbstractElementDesign<?> element, final AbstractElementDesign<?> copy) {
        final org.w3c.dom.Document xml;
        try {
            xml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (final javax.xml.parsers.ParserConfigurationException e) {
            throw new fr.zalrolor.utils.NeverHappendException(e);
        }
        if (copy.save(xml).isEqualNode(element.save(xml))) {
            return false;
        }
        if (element == getDocCtrl().getDocActif().getCartouche()) {
            getDocCtrl().getDocActif().setCartouche((fr.zalrolor.kernel.cartouche.Cartouche2DDesign) copy);
            getDocCtrl().repaint();
        } else {
            getDocCtrl().deleteList(List.of(element));
            getDocCtrl().addList(List.of(copy), new ErrorList(), true);
        }
        if (getDocCtrl().getViewActive() != null && getDocCtrl().getSelectedList().remove(element)) {
            getDocCtrl().getSelectedList().add(copy);
            copy.setSelected(1);
        }
        return true;
    }

    /**
     * Follow the mouse: update what the action draws for the point under it; nothing by default.
     */
    public void moveTreat() {
        // Nothing to follow.
    }

    /**
     * Return the selected objects to treat instead of the document's selection.
     *
     * @return the objects, or null or empty for the document's selection: null here
     */
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return null;
    }

    /**
     * Return the objects to treat instead of those the user picks.
     *
     * @return the objects, or null or empty for those the user picks: null here
     */
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        return null;
    }

    /**
     * Return the selection a treatment acts on: {@link #getListObjSelectedTreat()} when it gives
     * objects, else the selection of the active view, empty when no view is open.
     *
     * @return the selection
     */
    protected SelectedLineDesignList getSelectedTreat() {
        final SelectedLineDesignList list = getListObjSelectedTreat();
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return getDocCtrl().getViewActive() == null ? new SelectedLineDesignList() : getDocCtrl().getSelectedList();
    }

    /**
     * The mouse moved: the action follows it and the view shows it.
     *
     * @param view the view
     */
    @Override
    protected void moved(final AbstractDocView view) {
        moveTreat();
        view.repaint();
    }
}
