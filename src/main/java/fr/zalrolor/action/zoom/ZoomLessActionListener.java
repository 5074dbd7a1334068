package fr.zalrolor.action.zoom;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.zoom.AbstractZoomLess;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * La classe {@code ZoomLessActionListener} correspond à un objet de type javax.swing.Action pour la
 * diminution du zoom.
 */
public final class ZoomLessActionListener extends AbstractZoomLess {

    private static final long serialVersionUID=1L;

    /**
     * Instancie un nouvel objet {@code ZoomLessActionListener}.
     * @param frame JFrame, la fenêtre contenant les menus
     * @param docCtrl DocCtrl, le contrôleur de la vue du document
     * @param docView DocView, la vue du document
     */
    public ZoomLessActionListener(final JFrame frame, final DocCtrl docCtrl,
	    final DocView docView) {
	super(frame, docCtrl, docView);
    }

    public void configuration() {
    }

    public void draw(final CloseLineList<AbstractCloseLine<?>> closeLines,
	    final List<AbstractExtremityLine<?>> extremityLines) {
    }

    public void draw(final Graphics2D g2, final AbstractDocView docView,
	    final RectangleClip2D rectangleClip) {
    }

    public void finish() {
    }

    @Override
    public void init() {
	// Base initialisation first, then one zoom-out step is applied at once.
	super.init();
	treat();
    }

    public void moveTreat() {
    }

    public void reboot() {
    }

    /**
     * Does nothing unless the view is a DocView. setZoomLess returns the new factor, which is
     * copied to the zoom value and the zoom field so all three agree.
     */
    public void treat() {
	final AbstractDocView abstractDocView=getDocView();
	if (abstractDocView instanceof DocView) {
	    final DocView docView=(DocView) abstractDocView;
	    final DocVisuInfo docVisuInfo=docView.getDocVisuInfo();
	    final double zoomFact=docVisuInfo.setZoomLess();
	    docView.setZoomValue(zoomFact);
	    // The zoom field is in percent and the cast truncates: a factor of 0.755 gives 75, 0.5 gives
	    // 50.
	    docView.setZoomText((int) (zoomFact*100.));
	    // The repaint flag stays off only while both scroll bars are rebuilt, then is restored
	    // before the one repaint.
	    docVisuInfo.setScrollBarRepaint(false);
	    docView.initDocumentHorScrollBar();
	    docView.initDocumentVerScrollBar();
	    docVisuInfo.setScrollBarRepaint(true);
	    docView.repaint();
	}
    }

    /**
     * Renvoie la liste des objets sélectionnés à traiter, ici vide.
     * @return une liste vide
     */
    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	// Never null; a new empty list on each call.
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
}
