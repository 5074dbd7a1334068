package fr.zalrolor.wizard.fill;

import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.specific.ColorChooserDialog;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.gui.library.standard.toolbar.ColorToolBar;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.makers.Point2DMaker;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * This class treats fills.
 * 
 * 
 */
abstract class AbstractFillWizardPage extends AbstractWizardPage implements ActionListener {
	
	/**
	 * The serial id of this class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * THe frame of this dialog.
	 */
	private transient Frame theFrame;

	/**
	 * The panel where the hatching is drawn.
	 */
	private transient DrawPanel visuPanel;
	
	/**
	 * The button to delete current hatching.
	 */
	private transient JButton deleteHatchingButton;
	
	/**
	 * The list of fill of this dialog.
	 */
	private transient ComboBoxFill jChoiceHatchingComboBox;
	
	/**
	 * The list of fill.
	 */
	private transient ListFill listHatching;
	
	/**
	 * The new hathcing to create.
	 */
	private transient NewHatching newHatching;
	
	/**
	 * The new line to create.
	 */
	private transient NewLine newLines;
	
	/**
	 * The zoom in the document.
	 */
	private double zoom = 1.;
	
	/**
	 * The resolution of this screen.
	 */
	private final double resolution;

	/**
	 * This constructor create the dialog to change the fill.
	 * @param theFrame the frame of the dialog.
	 * @param title the title of this dialog.
	 * @param newLines the new line to create.
	 * @param newHatching the new hatching to update.
	 * @param resolution the resoluton of the document.
	 */
	AbstractFillWizardPage(final Frame theFrame, final String title, final NewLine newLines, final NewHatching newHatching,
			final double resolution) {
		super("", title);
		this.resolution = resolution;
		this.theFrame = theFrame;
		this.newLines = newLines;
		this.newHatching = newHatching;
		// The page edits this fill list in place; treatOk() stores it back into newHatching.
		listHatching = newHatching.getListFill();
		deleteHatchingButton = new JButton();
		visuPanel = new DrawPanel();
		final String hatchingName = newHatching.getSelectedFillName();
		// The combo starts on the fill whose name newHatching reports as selected.
		final AbstractFill current = listHatching.getFill(hatchingName);
		jChoiceHatchingComboBox = new ComboBoxFill(listHatching,
				current, resolution, new Dimension(170, 45));
		// The page listens to the combo so a new choice repaints the preview.
		jChoiceHatchingComboBox.setActionListener(this);
		jChoiceHatchingComboBox.initComboBox(current);
	}

	/**
	 * This treats alle action in this dialog.
	 * @param e the event that make call.
	 */
	public void actionPerformed(final ActionEvent e) {
		// The source is matched by identity; the button and combo checks are independent, and any
		// other source is ignored.
		final Object source = e.getSource();

		if (source instanceof JButton) {
			final JButton button = (JButton) source;
			if (button == deleteHatchingButton) {
				treatDeleteHatchingButton();
			}
		}

		if (source instanceof ComboBoxFill) {
			final ComboBoxFill comboBox = (ComboBoxFill) source;
			if (comboBox == jChoiceHatchingComboBox) {
				visuPanel.repaint();
			}
		}
	}

	/**
	 * @return the deleteHatchingButton
	 */
	public JButton getDeleteHatchingButton() {
		return deleteHatchingButton;
	}

	/**
	 * @return the jChoiceHatchingComboBox
	 */
	public ComboBoxFill getjChoiceHatchingComboBox() {
		return jChoiceHatchingComboBox;
	}

	/**
	 * @return the listHatching
	 */
	public ListFill getListHatching() {
		return listHatching;
	}

	/**
	 * @return the newHatching
	 */
	public NewHatching getNewHatching() {
		return newHatching;
	}

	/**
	 * @return the newLines
	 */
	public NewLine getNewLines() {
		return newLines;
	}

	/**
	 * @return the theFrame
	 */
	public Frame getTheFrame() {
		return theFrame;
	}

	/**
	 * @return the visuPanel
	 */
	public DrawPanel getVisuPanel() {
		return visuPanel;
	}

	/**
	 * @return the zoom
	 */
	public double getZoom() {
		return zoom;
	}

	/**
	 * @param zoom the zoom to set
	 */
	public void setZoom(final double zoom) {
		this.zoom = zoom;
	}

	/**
	 * This method creates the configuration panel.
	 * @return the configuration panel.
	 */
	protected abstract JPanel createConfigurationPanel();

	/**
	 * This method creates the panel where the selected fill is shown.
	 * @return the visualization panel.
	 */
	protected JPanel createVisualizationPanel() {
		// Both sides use the same converted size, so the preview is square on screen.
		final int widthEsthetic = ScreenResolution.getInstance().getInPoints(50.);
		final int heightEsthetic = ScreenResolution.getInstance().getInPoints(50.);
		visuPanel.setBackground(Color.WHITE);
		visuPanel.setPreferredSize(new Dimension(widthEsthetic, heightEsthetic));
		return visuPanel;
	}

	/**
	 * Initialisation du bouton de color.
	 * @param colorJButton the button showing the color of the selected hatching.
	 */
	protected void initColorButton(final JButton colorJButton) {
		// The combo index is used as an index into getFillNameList(), so both must keep the same
		// order.
		final int index = jChoiceHatchingComboBox.getSelectedIndex();
		final String hatchingName = listHatching.getFillNameList().get(index);
		// The selected fill must be a FillHatching, or this cast throws ClassCastException.
		final FillHatching current = (FillHatching) listHatching.getFill(hatchingName);
		Color newColor = current.getColor();
		// A fill with no color is shown as black.
		if (newColor == null) 
			newColor = Color.BLACK;
		final BufferedImage imG = ColorToolBar.createImagColorString(
				AbstractTranslation.getInstance().translateStr("Couleur"), newColor);
		final ImageIcon icon = new ImageIcon(imG);
		colorJButton.setIcon(icon);
	}
	
	/**
	 * This creates a color chooser dialog.
	 * @return the color chooser.
	 */
	protected ColorChooserDialog treatColorHatchingButton() {
		final int index = jChoiceHatchingComboBox.getSelectedIndex();
		final String hatchingName = listHatching.getFillNameList().get(index);
		final FillHatching current = (FillHatching) listHatching.getFill(hatchingName);
		// With no color set, the chooser starts on black.
		Color newColor = current.getColor();
		if (newColor == null) 
			newColor = Color.BLACK;
		return new ColorChooserDialog(newColor);
	}
	
	/**
	 * Listener for the cancel of the color chooser.
	 *
	 */
	static class ColorCancelActionListener implements ActionListener {

		/**
		 * This do nothing.
		 * @param e the event of this action.
		 */
		public void actionPerformed(final ActionEvent e) {
			//Rien faire
		}
		
	}
	
	/**
	 * The is the drawing panel.
	 * 
	 * 
	 */
	protected class DrawPanel extends JPanel {
		
        /**
         * For wizard dialog.
         */
    	private static final long serialVersionUID = 1L;
    	
		/**
		 * A border between two frame.
		 */
		private static final int BORDER_FRAME = 10;

		/**
		 * This creates the drawing panel.
		 */
		DrawPanel() {
		}
		
		/**
		 * The paint method draws the selected fill in a framed rectangle.
		 * 
         * @param graphics the basic graphics
		 */
		public void paint(final Graphics graphics) {

			// The caller's color is saved and restored in finally, even if drawing throws.
			final Color oldColor = graphics.getColor();

			try {

				super.paint(graphics);

				// Nothing is filled while the list is empty (no texture chosen yet).
				if (graphics instanceof Graphics2D && getjChoiceHatchingComboBox().getSelectedIndex() >= 0) {

					final Graphics2D graphics2D = (Graphics2D) graphics;

					graphics.setColor(Color.BLACK);
					final Dimension dim = getSize();
					// Width and height minus one keep the right and bottom edges of the frame
					// inside the panel.
					graphics.drawRect(0, 0, dim.width - 1, dim.height - 1);
					final DocVisuInfo docVisuInfoLocal = new DocVisuInfo(getResolution());
					final int selectedIndex = getjChoiceHatchingComboBox().getSelectedIndex();
					final ListFill listHatchingLocal = getListHatching();
					final AbstractFill selectedItem = listHatchingLocal.getFill(
							listHatchingLocal.getFillNameList().get(selectedIndex));
					// Screen y grows downward, so the minimum corner is bottom-left and the
					// maximum top-right. For a 100 x 80 panel they are (10, 70) and (90, 10).
					final Point ptMinDisp = new Point(BORDER_FRAME, dim.height - BORDER_FRAME);
					// Converts to document coordinates at the page resolution so the fill is drawn
					// as in the document.
					final Point2D ptMin = docVisuInfoLocal.getPoint2D(1, ptMinDisp);
					final Point ptMaxDisp = new Point(dim.width - BORDER_FRAME, BORDER_FRAME);
					final Point2D ptMax = docVisuInfoLocal.getPoint2D(1, ptMaxDisp);
					final double xMin = ptMin.getAbscisse();
					final double yMin = ptMin.getOrdonnee();
					final double xMax = ptMax.getAbscisse();
					final double yMax = ptMax.getOrdonnee();
					// The four corners run around the rectangle, and each segment starts where the
					// previous one ends, so the outline closes back on pt1.
					final Point2D pt1 = new Point2D(xMin, yMin);
					final Point2D pt2 = new Point2D(xMax, yMin);
					final Point2D pt3 = new Point2D(xMax, yMax);
					final Point2D pt4 = new Point2D(xMin, yMax);
					// The clip is given by two opposite corners of the same rectangle.
					final RectangleClip2D windowFrameAbs = new RectangleClip2D(pt1, pt3, false);
					final Segment2D line1 = new Segment2D(pt1, pt2);
					final Segment2D line2 = new Segment2D(pt2, pt3);
					final Segment2D line3 = new Segment2D(pt3, pt4);
					final Segment2D line4 = new Segment2D(pt4, pt1);
					final CloseLine2D closeLine = new CloseLine2D();
					closeLine.add(line1);
					closeLine.add(line2);
					closeLine.add(line3);
					closeLine.add(line4);
					final Surface2D parallelSurface = new Surface2D(closeLine);
					// The fill is centered on the midpoint of the diagonal, its pattern at the zoom of
					// the page (set by its slider).
					final Point2D centre2D = Point2DMaker.makeMiddlePoint(pt1, pt3);
					selectedItem.getNewObject2D(centre2D, parallelSurface, getZoom())
							.draw(graphics2D, 0, null, windowFrameAbs, null, docVisuInfoLocal, false, false);
				}
			} catch (final NullVector2DException e) {
				// These checked exceptions are treated as impossible here and rethrown unchecked;
				// finally still restores the color.
				throw new NeverHappendException(e);
			} catch (final NullRectangle2DException e) {
				throw new NeverHappendException(e);
			} finally {
				graphics.setColor(oldColor);
			}
		}
	}

	/**
	 * This method returns the resolution.
	 * @return the resolution.
	 */
	double getResolution() {
		return resolution;
	}
	
	/**
	 * This method treat delete hatching press on button.
	 */
	protected void treatDeleteHatchingButton() {

		final ListFill listHatchingLocal = getListHatching();
		final int iHatch = jChoiceHatchingComboBox.getSelectedIndex();
		final String hatchingName = listHatchingLocal.getFillNameList().get(iHatch);
		final AbstractFill theFill = listHatchingLocal.getFill(hatchingName);
		final AbstractTranslation translate = AbstractTranslation.getInstance();
		// Only fills whose isDeletable() returns true can be removed; for the others an information
		// message is shown instead.
		if (theFill.isDeletable()) {
			final String titre = translate.translateStr("Suppression d\u2019une hachure");
			final String message = translate
					.translateStr("Confirmez-vous la suppression de la hachure ?");
			final List<String> listePhrases = new ArrayList<>();
			listePhrases.add(message);
			final MessageDialog newDialog = new MessageDialog(
					theFrame, titre, listePhrases,
					JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.INFORMATION_MESSAGE);
			newDialog.setVisible(true);
			// Nothing is removed unless the user confirms.
			if (newDialog.isOK()) {
				listHatchingLocal.deleteFill(hatchingName);
				// After deletion the combo gets the updated list and moves to CLASSIC_45, so its
				// index still points at an existing entry.
				jChoiceHatchingComboBox.setListFill(listHatchingLocal);
				jChoiceHatchingComboBox.initComboBox(FillHatching.CLASSIC_45);
				visuPanel.repaint();
			}
		} else {
			final String titre = translate.translateStr("Suppression d\u2019une hachure");
			final String message = translate
					.translateStr("La hachure est une hachure par d\u00e9faut.");
			final List<String> listePhrases = new ArrayList<>();
			listePhrases.add(message);
			new MessageDialog(getTheFrame(), titre, listePhrases,
					3,
					JOptionPane.QUESTION_MESSAGE).setVisible(true);
		}
	}
	
	/**
	 * The class treats the color.
	 * 
	 *
	 */
	protected class ColorOkActionBase implements ActionListener {

		/**
		 * The dialog for the color.
		 */
		final private ColorChooserDialog dialog;

		/**
		 * This constant create the color to apply fill selected.
		 * @param dialog the dialog with the color.
		 */
		ColorOkActionBase(final ColorChooserDialog dialog) {
			this.dialog = dialog;
		}

		/**
		 * This method treats the color and apply it to hachingFill.
		 */
		public void actionPerformed(final ActionEvent e) {
			final int index = getjChoiceHatchingComboBox().getSelectedIndex();
			final String hachingName = getListHatching().getFillNameList().get(index);
			final FillHatching hatching = (FillHatching) getListHatching().getFill(hachingName);
			// The color is set on the fill object held by the list, so treatOk() passes it on.
			hatching.setColor(dialog.getColor());
			// Reinitialized on the changed fill so the combo's rendering shows the new color.
			getjChoiceHatchingComboBox().initComboBox(hatching);
			getVisuPanel().repaint();
		}
	}
	
	/**
	 * This method returns the modified hatching.
	 * @return the new hatching.
	 */
	protected NewHatching treatOk() {
		final ListFill listHatchingLocal = getListHatching();
		// Stores the edited list and returns the same NewHatching passed to the constructor.
		newHatching.setListFill(listHatchingLocal);
		return newHatching;
	}

}
