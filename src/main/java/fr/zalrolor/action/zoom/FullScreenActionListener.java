package fr.zalrolor.action.zoom;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.zoom.AbstractFullScreen;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.DocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * La classe {@code FullScreenActionListener} correspond à un objet de type javax.swing.Action pour
 * la vue du document pour l'affichage agrandie du document.
 */
public final class FullScreenActionListener extends AbstractFullScreen {

    private static final long serialVersionUID=1L;

    /**
     * Instancie un nouvel objet {@code FullScreenActionListener}.
     * @param frame JFrame, la fenêtre contenant les menus
     * @param docCtrl AbstractDocCtrl, le contrôleur de la vue du document
     * @param docView AbstractDocView, la vue du document
     */
    public FullScreenActionListener(final JFrame frame, final AbstractDocCtrl docCtrl,
	    final AbstractDocView docView) {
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
	// Base initialisation first, then the full-screen zoom is applied at once.
	super.init();
	treat();
    }

    public void moveTreat() {
    }

    public void reboot() {
    }

    /**
     * Does nothing unless the view is a DocView. The factor returned by fullScreen is copied to
     * both the zoom value and the zoom field so they agree.
     */
    public void treat() {
	final AbstractDocView abstractDocView=getDocView();
	if (abstractDocView instanceof DocView) {
	    final DocView docView=(DocView) abstractDocView;
	    final DocVisuInfo docVisuInfo=docView.getDocVisuInfo();
	    final double zoomFact=docVisuInfo.fullScreen();
	    docView.setZoomValue(zoomFact);
	    // The zoom field works in percent and the cast truncates: a factor of 1.256 gives 125, 0.5
	    // gives 50.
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
