package fr.zalrolor.action.zoom;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.zoom.AbstractZoom;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.point.Point2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * La classe {@code ZoomActionListener} correspond à un objet de type javax.swing.Action pour un zoom
 * par une fenêtre.
 */
public final class ZoomActionListener extends AbstractZoom {

    private static final double ZOOM_FACT=4.;

    private static final long serialVersionUID=1L;

    /**
     * Instancie un nouvel objet {@code ZoomActionListener}.
     * @param frame JFrame, la fenêtre contenant les menus
     * @param docCtrl AbstractDocCtrl, le contrôleur de la vue du document
     * @param docView AbstractDocView, la vue du document
     */
    public ZoomActionListener(final JFrame frame, final AbstractDocCtrl docCtrl,
	    final AbstractDocView docView) {
	super(frame, docCtrl, docView);
    }

    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLines,
	    final List<AbstractExtremityLine<?>> extremityLines) {
    }

    public void draw(final Graphics2D g2, final AbstractDocView docView,
	    final RectangleClip2D rectangleClip) {
    }

    /**
     * Picks the DocView to act on: the controller's active view when the held view is the visu
     * view, else the held view. Returns null if the controller is not a DocCtrl or the chosen view
     * is not a DocView.
     */
    @Override
    @Nullable
    public DocView getDocView() {
	final AbstractDocView activeView=getDocCtrl().getViewActive();
	final AbstractDocView heldView=super.getDocView();
	final AbstractDocCtrl docCtrl=getDocCtrl();
	if (docCtrl instanceof DocCtrl) {
	    return pickView(activeView, heldView, (DocCtrl) docCtrl);
	}
	return null;
    }

    public void moveTreat() {
    }

    @Override
    public void treat() {
	// Type 1 is a click zoom: on the visu view it only recentres the active view, elsewhere it
	// zooms the held view by ZOOM_FACT. Any other type is a window zoom. Nothing happens if the
	// controller is not a DocCtrl.
	final int typeZoom=getActionDraggedZoom().getTypeZoom();
	final AbstractDocCtrl docCtrl=getDocCtrl();
	if (docCtrl instanceof DocCtrl) {
	    final DocCtrl ctrl=(DocCtrl) docCtrl;
	    if (typeZoom==1&&ctrl.isDocVisu(super.getDocView())) {
		zoomVisuView();
	    } else if (typeZoom==1&&!ctrl.isDocVisu(super.getDocView())) {
		zoomView();
	    } else {
		zoom();
	    }
	}
    }

    /**
     * Renvoie la liste des objets sélectionnés à traiter, ici vide.
     * @return une liste vide
     */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
	return new SelectedLineDesignList();
    }

    /**
     * Renvoie la liste des objets du document à traiter, ici vide.
     * @return une liste vide
     */
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	return new ArrayList<>();
    }

    private void zoom() {
	final DocView docView=getDocView();
	if (docView!=null) {
	    // The base zoom runs only once a DocView is resolved, and getZoomValue is read after it.
	    super.treat();
	    final DocVisuInfo docVisuInfo=docView.getDocVisuInfo();
	    final double zoomVal=getZoomValue();
	    docView.setZoomValue(zoomVal);
	    docView.setZoomText((int) (zoomVal*100.));
	    docVisuInfo.setScrollBarRepaint(false);
	    docView.initDocumentHorScrollBar();
	    docView.initDocumentVerScrollBar();
	    docVisuInfo.setScrollBarRepaint(true);
	    docView.repaint();
	    // The held view may differ from the resolved one, so both are repainted.
	    super.getDocView().repaint();
	}
    }

    private void zoomView() {
	final DocView docView=getDocView();
	final DocVisuInfo docVisuInfo=docView.getDocVisuInfo();
	// The click is converted before setZoomFact changes the scale; the returned factor, not
	// ZOOM_FACT, is what the zoom field shows.
	final Point2D clickPoint=docVisuInfo.getPoint2D(1, getActionDraggedZoom().getPointClick());
	final double zoomFactCur=docVisuInfo.setZoomFact(ZOOM_FACT);
	docVisuInfo.moveToPoint(clickPoint);
	docView.setZoomValue(zoomFactCur);
	docView.setZoomText((int) (zoomFactCur*100.));
	docVisuInfo.setScrollBarRepaint(false);
	docView.initDocumentHorScrollBar();
	docView.initDocumentVerScrollBar();
	docVisuInfo.setScrollBarRepaint(true);
	docView.repaint();
    }

    private void zoomVisuView() {
	final DocVisuInfo heldVisuInfo=super.getDocView().getDocVisuInfo();
	// The click is converted with the held view's info but moved to on the resolved view; the zoom
	// and zoom field stay as they are.
	Point2D clickPoint=heldVisuInfo.getPoint2D(1, getActionDraggedZoom().getPointClick());
	final AbstractDocView docView=getDocView();
	final DocVisuInfo docVisuInfo=docView.getDocVisuInfo();
	docVisuInfo.moveToPoint(clickPoint);
	docVisuInfo.setScrollBarRepaint(false);
	docView.initDocumentHorScrollBar();
	docView.initDocumentVerScrollBar();
	docVisuInfo.setScrollBarRepaint(true);
	docView.repaint();
    }

    @Nullable
    private static DocView pickView(final AbstractDocView activeView, final AbstractDocView heldView,
	    final DocCtrl docCtrl) {
	if (docCtrl.isDocVisu(heldView)) {
	    if (activeView instanceof DocView) {
		return (DocView) activeView;
	    }
	} else {
	    if (heldView instanceof DocView) {
		return (DocView) heldView;
	    }
	}
	return null;
    }
}
