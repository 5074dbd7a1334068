/*
 * Creates a new document from the format the user approves in a dialog, then opens it in the
 * workspace. init runs treat right after the parent's init, so the action acts as soon as it
 * starts. On approval, treat refreshes the format combo box and stores the edited format list in
 * the shared singleton. It then builds a document with default line and hatching settings and a
 * created layer, and shows its view. Finally it removes the welcome dockables and passes a
 * translated message to initAction.
 */
package fr.zalrolor.action.document;

import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.specific.NewDialog;
import fr.zalrolor.kernel.actionlistener.document.AbstractNewDocument;
import fr.zalrolor.kernel.data.DocFormatList;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.ZalroLorView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * New document action. This is the action handler that deals with the creation of a new document.
 */
 public final class NewDocumentActionListener extends AbstractNewDocument {
	
	/** Serializable. */
	private static final long serialVersionUID = 1L;

 	 /**
 	  * Constructs or initializes a {@code NewDocumentActionListener} object.
 	  * @param frame
 	  *            frame
 	  * @param docCtrl
 	  *            controller document
 	  */
 	public NewDocumentActionListener(final JFrame frame, final DocCtrl docCtrl) {
		super(frame, docCtrl);
	}

	@Override
	public void draw(final CloseLineList<AbstractCloseLine<?>> closeLineList,
			final List<AbstractExtremityLine<?>> extremityLineList) {
		// nothing
	}

	@Override
	public void configuration() {
		// nothing
	}

	@Override
	public void init() {
		super.init();
		
		// Because treat runs from init, the dialog appears with no further user step once the
		// action starts.
		treat();
	}

	@Override
	public void moveTreat() {
		// nothing
	}

	@Override
	public void draw(final Graphics2D g2, final AbstractDocView docView, final RectangleClip2D pClip) {
		// nothing
	}

	@Override
	protected void reboot() {
		// nothing
	}

	@Override
	public void finish() {
		// nothing
	}
	
	@Override
	public void treat() {
		final ZalroLorSingleton zalroLorSingle = ZalroLorSingleton.getInstance();
		final DocFormatList listFormatDocument = zalroLorSingle.getDocFormatList();
		final NewDialog newDialog = new NewDialog(getFrame(), listFormatDocument, "mm");

		// isOK is read right after setVisible returns, so the dialog must stay open until the user
		// closes it.
		newDialog.setVisible(true);

		// On cancel nothing changes: the singleton's list, the combo box and the workspace stay as
		// they were.
		if (newDialog.isOK()) {
			final DocFormat docFormat = newDialog.getDocFormat();
			final DocFormatList editedListFormatDocument = newDialog.getListFormatDocument();
			final AbstractDocCtrl ctrl = getDocCtrl();
			
			// A controller of any other type drops the approved dialog silently, so no document is
			// made and no list is changed.
			if (ctrl instanceof DocCtrl) {
				final DocCtrl docCtrl = (DocCtrl) ctrl;
				docCtrl.getFormat().initComboBox(editedListFormatDocument, docFormat.getSelectedFormat());
					
				// Stored after the combo box update so the next new-document dialog starts from
				// the edited list.
				zalroLorSingle.setDocFormatList(editedListFormatDocument);
						
				final NewHatching newHatching = new NewHatching();
				newHatching.initDefault();
				
				final NewLine newLine = new NewLine();
				newLine.initDefault();
						
				final Document document = new Document(docFormat, newLine, newHatching);
				document.createLayer();
						
				final ZalroLorView docDesignView = docCtrl.createView(document);

				zalroLorSingle.getWkDoc().show(docDesignView);
				
				final CControl control = zalroLorSingle.getControl();
				final DefaultMultipleCDockable welcome = zalroLorSingle.getWelcome();
				
				// Both placeholders are removed only when a welcome dockable exists; a null
				// welcome leaves the control untouched.
				if (welcome != null) {
					control.removeDockable(welcome);
					control.removeDockable(zalroLorSingle.getWithoutTitleDoc());
				}

				// Brought to the front after the placeholders are gone.
				docDesignView.toFront();

				final AbstractTranslation abstractTranslation = AbstractTranslation.getInstance();

				docCtrl.initAction(abstractTranslation.translateStr("Création d’un nouveau document."));
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// New empty list each call; this action works on no selected objects.
		return new SelectedLineDesignList();
	}

	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}

}
