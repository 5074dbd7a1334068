package fr.zalrolor.action.zoom;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.kernel.actionlistener.zoom.AbstractCenter;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * La classe {@code CenterActionListener} correspond à un objet de type javax.swing.Action pour le
 * centrage.
 */
public final class CenterActionListener extends AbstractCenter {

    private static final long serialVersionUID=1L;

    /**
     * Instancie un nouvel objet {@code CenterActionListener}.
     * @param frame JFrame, la fenêtre contenant les menus
     * @param docCtrl AbstractDocCtrl, le contrôleur de la vue du document
     * @param docView AbstractDocView, la vue du document
     */
    public CenterActionListener(final JFrame frame, final AbstractDocCtrl docCtrl,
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
	// Base initialisation runs first, then the centring is applied at once.
	super.init();
	treat();
    }

    public void moveTreat() {
    }

    public void reboot() {
    }

    /**
     * Recentres the view without changing the zoom, so neither the zoom value nor the zoom field is
     * updated here.
     */
    public void treat() {
	final AbstractDocView docView=getDocView();
	final DocVisuInfo docVisuInfo=docView.getDocVisuInfo();
	docVisuInfo.centerWindow();
	// The repaint flag is off only while both scroll bars are rebuilt and is back on before the
	// single repaint; keep both init calls between the two setters.
	docVisuInfo.setScrollBarRepaint(false);
	docView.initDocumentHorScrollBar();
	docView.initDocumentVerScrollBar();
	docVisuInfo.setScrollBarRepaint(true);
	docView.repaint();
    }

    /**
     * Renvoie la liste des objets sélectionnés à traiter, ici vide.
     * @return une liste vide
     */
    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
	// Never null; each call gives a new empty list.
	return new SelectedLineDesignList();
    }

    /**
     * Renvoie la liste des objets du document à traiter, ici vide.
     * @return une liste vide
     */
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
	// Never null; a new list on each call, so callers may change it freely.
	return new ArrayList<>();
    }
}
