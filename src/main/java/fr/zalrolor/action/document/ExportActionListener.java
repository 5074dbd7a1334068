package fr.zalrolor.action.document;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.file.filter.FileFilterEPS;
import fr.zalrolor.file.filter.FileFilterEmf;
import fr.zalrolor.file.filter.FileFilterGIF;
import fr.zalrolor.file.filter.FileFilterJPG;
import fr.zalrolor.file.filter.FileFilterPNG;
import fr.zalrolor.file.filter.FileFilterPS;
import fr.zalrolor.file.filter.FileFilterSeparator;
import fr.zalrolor.file.filter.FileFilterTiff;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.actionlistener.document.AbstractExportDocument;
import fr.zalrolor.kernel.document.DocFormat;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.xml.transform.TransformerFactoryConfigurationError;

/**
 * Document export action. This is the action handler that deals with the document export.
 */
 public class ExportActionListener extends AbstractExportDocument {
 
	/** Serializable. */
	private static final long serialVersionUID = 1L;
	
	 /** Document resolution converting in an image.  */
	 private static final double RESOLUTION_IMAG = 600;
	/**
	 * record the save treatment.
	 */
	static class ResultSave {
		/**
		 *  message.
		 */
		private String str;
		/**
		 *  message type.
		 */
		private String type;
		/**
		 * Constructs or initializes a {@code ResultSave} object.
		 */
		public ResultSave() {
			super();
			
			str = "";
			type = "normal";
		}
		/**
		 *  {@code str} getter.
		 *  @return {@link #str}
		 */
		public String getStr() {
			return str;
		}
		/**
		 *  {@code type} getter.
		 *  @return {@link #type}
		 */
		public String getType() {
			return type;
		}
		/**
		 *  {@code str} setter.
		 *  @param pStr
		 *  			{@link #str}
		 */
		public void setStr(final String pStr) {
			str = pStr;
		}
		/**
		 *  {@code type} setter.
		 *  @param pType
		 *  			{@link #type}
		 */
		public void setType(final String pType) {
			type = pType;
		}

	 }

 	 /**
 	  * Constructs or initializes a {@code ExportActionListener} object.
 	  * @param frame application
 	  * @param docCtrl
 	  * 			application controller
 	  */
 	public ExportActionListener(final JFrame frame, final DocCtrl docCtrl) {
		super(frame, docCtrl);
	}

	/**
	 * These hooks do nothing, so exporting draws no preview and keeps no state to reset between
	 * steps.
	 */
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
		// The export dialog opens as soon as the action starts, with no interaction on the
		// drawing.
		super.init();
		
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
	/**
	 * Choose the formats for export.
	 * @param fc file chooser
	 */
	protected void addExtension(final JFileChooser fc) {
		// The last filter set, PS, is the one selected when the dialog opens. The extension
		// listener is added only after this call, so these changes never rewrite the file name.
		fc.setFileFilter(new FileFilterGIF(null));
		fc.setFileFilter(new FileFilterJPG(null));
		fc.setFileFilter(new FileFilterPNG(null));
		fc.setFileFilter(new FileFilterTiff(null));
		fc.setFileFilter(new FileFilterSeparator(null));
		fc.setFileFilter(new FileFilterEmf(null));
		fc.setFileFilter(new FileFilterEPS());
		fc.setFileFilter(new FileFilterPS());
	}
	
	/**
	 * Show an export FileChooser.
	 * @param frame application
	 * @param view current window
	 * @return {@code true} if an export has been done
	 * @param resultSave message for final user.
	 */
	private boolean export(final JFrame frame, final AbstractDocView view, final ResultSave resultSave) {
		boolean exported = false;
		
		try {
			final DocFormat docFormat = view.getDoc().getDocFormat();
			String baseName = docFormat.getFileName();
			final String path = docFormat.getPath();
			//
			// Prepare for export
			//
			// Remove the extension from the base name.
			final int index = baseName.indexOf('.');
			// The cut is at the first dot, so "plan.v2.x" becomes "plan". A name starting with a
			// dot, where index is 0, is kept whole.
			if (index > 0) {
				baseName = baseName.substring(0, index);
			}
			
			// The default locale must be set before the chooser is built, because it applies only
			// to components created afterwards.
			JComponent.setDefaultLocale(Locale.getDefault());
			final JFileChooser fc = new JFileChooser();
			
			fc.setCurrentDirectory(new File(path));
			fc.setSelectedFile(new File(baseName));
			// Only the program's filters are offered: each one gives the format and the extension.
			fc.setAcceptAllFileFilterUsed(false);
			addExtension(fc);
			// This is a final copy for the listener below. It is the extension-free base name
			// fixed when the dialog opened.
			final String name = baseName;
					
			// Add listener to change extension of selected file. This listener
			// is notifed if the file filter changes.
			fc.addPropertyChangeListener("fileFilterChanged", new PropertyChangeListener() {
				@Override
				public void propertyChange(final PropertyChangeEvent evt) {
					// Every filter the chooser can switch between must be an
					// AbstractZalroLorFileFilter, because both values are cast and dereferenced.
					final AbstractZalroLorFileFilter oldFilter = (AbstractZalroLorFileFilter) evt.getOldValue();
					final AbstractZalroLorFileFilter newFilter = (AbstractZalroLorFileFilter) evt.getNewValue();
					final String oldExt = oldFilter.getExtension();
					final String newExt = newFilter.getExtension();
					final String newName;
					
					// The new name is built from the fixed base name, not from the field, so a
					// name typed by the user is replaced on each filter change. Since the base
					// usually has no extension, the else branch normally applies. replace()
					// changes every occurrence of oldExt.
					if (name.endsWith(oldExt)) {
						newName = name.replace(oldExt, newExt);
					} else {
						newName = name + newExt;
					}
					fc.setSelectedFile(new File(newName));
				}
			});
		
			if (fc.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
				File file = fc.getSelectedFile();
				final AbstractZalroLorFileFilter zalroLorFileFilter = (AbstractZalroLorFileFilter) fc.getFileFilter();
				
				// The existence check and the write both use the path returned by the chosen
				// filter, not the raw selection.
				file = zalroLorFileFilter.treatExtension(file.getAbsolutePath());
		
				// Show overwrite dialog box
				if (file.exists()) {
					final String title = AbstractTranslation.getInstance().translateStr("Enregistrement");
					final String strMsg = AbstractTranslation.getInstance().translateStr("Le fichier existe déjà.");
					final String strQuestion = AbstractTranslation.getInstance().translateStr("Souhaitez-vous le remplacer ?");
					final List<String> listStr = new ArrayList<String>();
					listStr.add(strMsg);
					listStr.add(strQuestion);
					final MessageDialog alert = new MessageDialog(frame, title, listStr, JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.WARNING_MESSAGE);
					alert.setVisible(true);
					if (alert.isOK()) {
						// The file name is stored only when the export goes ahead. If overwriting
						// is declined, the method returns false and resultSave keeps its empty
						// "normal" message.
						docFormat.setFileName(file.getName());
		
						exported = export(view, file, zalroLorFileFilter, resultSave);
					}
				} else {
					docFormat.setFileName(file.getName());
					exported = export(view, file, zalroLorFileFilter, resultSave);
				}
		
				// Update path in fc
				docFormat.setPath(fc.getCurrentDirectory().getAbsolutePath());
				} else {
					final String strMsg = AbstractTranslation.getInstance().translateStr("L’opération en cours a été annulée.");
					
					resultSave.setStr(strMsg);
						
					resultSave.setType("normal");
					}
		} catch (TransformerFactoryConfigurationError e) {
				// Only this error is turned into a user message; any other exception propagates to
				// the caller.
				final String strMsg = AbstractTranslation.getInstance().translateStr("Erreur d’enregistrement du fichier.");
								
				resultSave.setStr(strMsg);
									
				resultSave.setType("error");
			}
		return exported;
	}	
	/**
	 * Export the view to specified file.
	 * @param view document view
	 * @param file destination file
	 * @param fileFilter file filter of the chosen format
	 * @param result message for final user.
	 * @return {@code true} if there is no error
	 */
	protected boolean export(final AbstractDocView view, final File file, final FileFilter fileFilter, final ResultSave result) {
		try {
			// The four raster formats are rendered at RESOLUTION_IMAG before being written. EMF,
			// PS and EPS are written straight from the view.
			if (fileFilter instanceof FileFilterTiff) {
				treatTiff(imagProcess(RESOLUTION_IMAG, view), file);
				result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
				result.setType("successful");
				return true;
			} else if (fileFilter instanceof FileFilterGIF) {
				treatGIF(imagProcess(RESOLUTION_IMAG, view), file);
				result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
				result.setType("successful");
				return true;
			} else if (fileFilter instanceof FileFilterJPG) {
				treatJPG(imagProcess(RESOLUTION_IMAG, view), file);
				result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
				result.setType("successful");
				return true;
			} else if (fileFilter instanceof FileFilterPNG) {
				treatPNG(imagProcess(RESOLUTION_IMAG, view), file);
				result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
				result.setType("successful");
				return true;
		} else if (fileFilter instanceof FileFilterEmf) {
			treatEMF(view, file);
			result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
			result.setType("successful");
			return true;
		} else if (fileFilter instanceof FileFilterPS) {
			treatPS(view, file);
			result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
			result.setType("successful");
			return true;
		} else if (fileFilter instanceof FileFilterEPS) {
			treatEPS(view, file);
			result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est un succès."));
			result.setType("successful");
			return true;
		} else {
			// Any other filter, such as the separator, exports nothing and leaves the result
			// message unchanged.
			return false;
			}
		} catch (final NotPossibleException e) {
			// Only NotPossibleException is reported as a failed write; other exceptions propagate.
			result.setStr(AbstractTranslation.getInstance().translateStr("L’enregistrement du fichier [")  + file.getName() + AbstractTranslation.getInstance().translateStr("] est impossible."));
			result.setType("error");
			return false;
		}
	}
	
	/**
	 * Process a standard and static image. 
	 * @param resolution Resolution that must be applied for the image.
	 * @param docView current document view.
	 * @return a standard and static image
	 */
	@Nullable
	private static BufferedImage imagProcess(final double resolution, final AbstractDocView docView) {
		final DocFormat docFormat = docView.getDoc().getDocFormat();
		final DocVisuInfo docVisuInfo = new DocVisuInfo(docFormat, resolution);
		// The pixel size comes from the document's own width and height at the given resolution.
		final int width = docVisuInfo.getPoints(1, docVisuInfo.getDocDef().getWidth());
		final int height = docVisuInfo.getPoints(1, docVisuInfo.getDocDef().getHeight());
		// TYPE_INT_RGB has no alpha and starts all black, so any area imagView does not paint
		// stays black.
		final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = image.createGraphics();

		// The clip keeps drawing inside the image bounds.
		g.setClip(0, 0, width, height);
		docView.imagView(g, docVisuInfo);
		
		return image;
	}	
	
	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	protected SelectedLineDesignList getListObjSelectedTreat() {
		// Each call returns a new empty list and never null: the export works on the whole view,
		// not on a selection.
		return new SelectedLineDesignList();
	}

	@SuppressWarnings("deprecation")
	@Override
	@Nullable
	protected List<IsGraphicDesign<?>> getListObjTreat() {
		return new ArrayList<IsGraphicDesign<?>>();
	}
	
	@Override
	public void treat() {
		final ResultSave resultSave = new ResultSave();
		
		// The boolean result is ignored; the outcome reaches the user only through the log below.
		export(getFrame(), getDocCtrl().getViewActive(), resultSave);
				
		// The log is written on every call, even when the message is still empty, as after a
		// declined overwrite.
		getDocCtrl().log(resultSave.getStr(), resultSave.getType());
	}	
}
