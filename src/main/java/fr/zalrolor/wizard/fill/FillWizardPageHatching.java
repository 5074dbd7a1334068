/*
 * Builds the last page of a Swing fill wizard, where the user picks, creates, deletes and
 * recolours hatchings, with a nested dialog that assembles a new FillHatching. The constructor
 * lays out a two-column client panel: the configuration column (hatching combo box, create, delete
 * and colour buttons) and the visualization panel from the base class. Button and combo events
 * reach actionPerformed, which dispatches by component identity. A confirmed creation dialog adds
 * its hatching to the base class's list, reloads the combo box, refreshes the colour button and
 * repaints the preview. Inside the dialog, two on-screen lists mirror, index for index, the
 * hatching's bounding lines and its defining elements; name and angle are written to the hatching
 * only when OK passes validation.
 */
package fr.zalrolor.wizard.fill;

import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxLines;
import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.dialog.specific.ColorChooserDialog;
import fr.zalrolor.gui.library.standard.list.ListLines;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.data.ListLine;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.data.NewLine;
import fr.zalrolor.kernel.definition.line.AbstractDefLine;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.fill.HatchingElement;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardSettings;
import fr.zalrolor.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The fill wizard hatching page.<br>
 * 
 */
class FillWizardPageHatching extends AbstractFillWizardPage {
	/**
	 * The main border margin.
	 */
	private static final double MARGE_BORDER_MAIN = 2.0;
	/**
	 * The border margin.
	 */
	private static final double MARGE_BORDER = 1.0;
	
	/**
	 * The id for information that can be serialized. It is present to avoid warning during the
	 * compilation phase. 
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * A color button. 
	 */
	private final JButton jColorButton = new JButton();
	/**
	 * An hatching button. 
	 */
	private final JButton jHatchingButton = new JButton();
	
	/**
	 * Constructor used to save variables.
	 * @param theFrame
	 * 			The frame
	 * @param theNewLines
	 *			The new lines created by the user
	 * @param theNewHatching
	 * 			The new hatching created by the user
	 * @param theResolution
	 * 			The resolution
	 */
	FillWizardPageHatching(final Frame theFrame, final NewLine theNewLines, final NewHatching theNewHatching,
			final double theResolution) {

		// The base constructor runs first and stores the frame, line data, hatching data and
		// resolution. createClientPanel depends on that state, because it uses the base class's
		// combo box, delete button and visualization panel.
		super(theFrame, AbstractTranslation.getInstance().translateStr("Création d’une hachure"), theNewLines, theNewHatching, theResolution);
		this.add(createClientPanel());
	}
	
	/**
	 * Method used to treat the action fired and did not treat in the base class.
	 * @param theActionEvent
	 * 			The action fired
	 */
	public void actionPerformed(final ActionEvent theActionEvent) {
		// The base class sees every event first. This override only adds handling for the create
		// and colour buttons and for the hatching combo box.
		super.actionPerformed(theActionEvent);
		
		final Object source = theActionEvent.getSource();
		if (source instanceof JButton) {
			final JButton jButton = (JButton) source;
			// Buttons are matched by reference, so only these exact instances trigger the create
			// or colour handlers.
			if (jButton == jHatchingButton) {
				treatHatchingButton();
			} else 	if (jButton == jColorButton) {
				treatColorHatchingButton();
			}
		}
		
		// Choosing another hatching in the combo box re-initializes the colour button so it
		// follows the new selection.
		if ((source instanceof ComboBoxFill) && (source == super.getjChoiceHatchingComboBox())) {
			initColorButton(jColorButton);
		}
	}
	
	/**
	 * @return the jColorButton
	 */
	public JButton getjColorButton() {
		// ColorOkActionListener uses this getter to reach the button it refreshes after a colour
		// is accepted.
		return jColorButton;
	}
	
	@Override
	public void rendering(final List<AbstractWizardPage> theWizardPageList,
			final WizardSettings theWizardSetting) {
		// This page ends the wizard, so Finish and Cancel are enabled and Next is disabled.
		setCancelEnabled(true);
		setFinishEnabled(true);
		setNextEnabled(false);
	}
	
	@Override
	protected JPanel createConfigurationPanel() {
		final JPanel configPanel = new JPanel();
		configPanel.setLayout(new GridBagLayout());
		
		// Each size is converted to points through ScreenResolution. The combo box is 15 tall, the
		// gap under it is 2.0 × 10.0 = 20, the create and delete buttons are 7 and the colour
		// button is 10.
		final int jChoiceHatchingComboBoxHeight = ScreenResolution.getInstance().getInPoints(15.0);
		final int jChoiceHatchingComboBoxBorderHeight = ScreenResolution.getInstance().getInPoints(MARGE_BORDER_MAIN * 10.0);
		final int jHatchingButtonBorderHeight = ScreenResolution.getInstance().getInPoints(7.0);
		final int jColorButtonBorderHeight = ScreenResolution.getInstance().getInPoints(10.0);

		final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER_MAIN);

		final AbstractTranslation translation = AbstractTranslation.getInstance();
		
		// This page is registered as a listener so actionPerformed can resync the colour button
		// when the selection changes. Each preferred width keeps the component's current width,
		// and the grid's horizontal fill stretches every row anyway, so only the chosen height
		// matters.
		super.getjChoiceHatchingComboBox().addActionListener(this);
		super.getjChoiceHatchingComboBox().setPreferredSize(new Dimension(super.getjChoiceHatchingComboBox().getWidth(),
				jChoiceHatchingComboBoxHeight));
		jHatchingButton.setText(translation.translateStr("Création d’une hachure"));
		jHatchingButton.addActionListener(this);
		jHatchingButton.setPreferredSize(new Dimension(jHatchingButton.getWidth(), jHatchingButtonBorderHeight));
		super.getDeleteHatchingButton().setText(translation.translateStr("Suppression d’une hachure"));
		super.getDeleteHatchingButton().addActionListener(this);
		super.getDeleteHatchingButton().setPreferredSize(new Dimension(super.getDeleteHatchingButton().getWidth(),
				jHatchingButtonBorderHeight));
		// The colour button is initialized from the current selection before its listener is
		// added, so it is correct from the first display.
		initColorButton(jColorButton);
		jColorButton.addActionListener(this);
		jColorButton.setPreferredSize(new Dimension(jColorButton.getWidth(), jColorButtonBorderHeight));
		
		// All four controls sit in a single column of rows 0 to 3, and each has weightx 1.0 so it
		// spans the column. The right inset of each row separates the column from the
		// visualization panel. The larger bottom inset under the combo box sets it apart from the
		// buttons.
		configPanel.add(super.getjChoiceHatchingComboBox(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
						jChoiceHatchingComboBoxBorderHeight, margin), 0, 0));
		configPanel.add(jHatchingButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0,
						margin, margin), 0, 0));
		configPanel.add(super.getDeleteHatchingButton(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
						margin, margin), 0, 0));
		configPanel.add(jColorButton, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0,
						0, margin), 0, 0));
		return configPanel;
	}
	
 	/**
 	 * The base class supplies the ColorChooserDialog, which serves as the chooser component inside
 	 * a modal JColorChooser dialog with no parent window. The dialog is modal, so setVisible
 	 * blocks until OK or Cancel is pressed, and the OK listener refreshes the colour button. The
 	 * chooser is returned to callers.
 	 */
 	protected ColorChooserDialog treatColorHatchingButton() {
 		final ColorChooserDialog dialog = super.treatColorHatchingButton();
 		JColorChooser.createDialog(null, AbstractTranslation.getInstance().translateStr("Choix de la couleur courante"),
				true, dialog, new ColorOkActionListener(dialog), new ColorCancelActionListener()).setVisible(true);
 		return dialog;
 	}

	/**
	 * Once the base class has deleted a hatching, the colour button is re-initialized for whatever
	 * selection remains.
	 */
	protected void treatDeleteHatchingButton() {
		super.treatDeleteHatchingButton();
		initColorButton(jColorButton);
	}
	
	private JPanel createClientPanel() {
		// Configuration panel on the left, visualization panel on the right
		final JPanel clientPanel = new JPanel();
		// GridLayout(1, 2) gives the configuration column and the preview equal widths.
		clientPanel.setLayout(new GridLayout(1, 2));
		
		final JPanel selectionPanel = createConfigurationPanel();
		final JPanel visuPanel = createVisualizationPanel();
		
		clientPanel.add(selectionPanel);
		clientPanel.add(visuPanel);
		return clientPanel;
	}

	/**
	 * The result is read right after setVisible returns, so the flow needs the dialog to block
	 * until it is closed. The hatching is fetched in every case but is stored only when isOK
	 * reports success. The combo box is then reloaded from the whole list before the new hatching
	 * is selected in it.
	 */
	private void treatHatchingButton() {
		final HatchingCreateDialog hatchingDialog = new HatchingCreateDialog(super.getTheFrame());
		hatchingDialog.setVisible(true);
		final FillHatching theHatching = hatchingDialog.getHatching();
		if (hatchingDialog.isOK()) {
			super.getListHatching().addFill(theHatching);
			super.getjChoiceHatchingComboBox().setListFill(super.getListHatching());
			super.getjChoiceHatchingComboBox().initComboBox(theHatching);
			initColorButton(jColorButton);
			getVisuPanel().repaint();
		}
	}
	
	/**
	 * The color ok action listener class. <br>
	 * The color ok action listener is used to handle the result of the press on
	 * jOkButton.
	 */
	protected class ColorOkActionListener extends ColorOkActionBase {
		/**
		 * Constructor used to save variables.
		 * 
		 * @param theColorChooserDialog
		 *            The JColorChooser used to choose a color
		 */
		public ColorOkActionListener(final ColorChooserDialog theColorChooserDialog) {
			super(theColorChooserDialog);
		}
		
		/**
		 * After the base handling of the accepted colour, the colour button is re-initialized so
		 * it matches the hatching.
		 */
		public void actionPerformed(final ActionEvent theActionEvent) {
			super.actionPerformed(theActionEvent);
			initColorButton(getjColorButton());
		}
	}

	/**
	 * A dialog that builds one new FillHatching. Its left column holds the name, the bounding-line
	 * combo with add and delete buttons, and the defining-line combo with spacing and add and
	 * delete buttons. Its right column holds the angle and two lists: lineList mirrors
	 * hatching.getDefLines(), and lineDefinitionList mirrors hatching.getHatchingElementList().
	 * Deletions depend on each pair keeping the same order.
	 */
	private class HatchingCreateDialog extends AbstractDialog {
		/**
		 * The id for information that can be serialized. It is present to avoid warning during the
		 * compilation phase. 
		 */
		private static final long serialVersionUID = 1L;
		/**
		 * Formatted double for precision.
		 */
		private final NumberFormat doubleFormat = NumberFormat.getNumberInstance();
		/**
		 * The hatching being created.
		 */
		private final FillHatching hatching;
		/**
		 * The JButton jAddButton.
		 */
		private final JButton jAddButton;
		/**
		 * The JButton jAddDefinitionButton.
		 */
		private final JButton jAddDefinitionButton;
		/**
		 * The JLabel jAngleLabel.
		 */
		private final JLabel jAngleLabel;
		/**
		 * The JFormattedTextField jAngleValue.
		 */
		private final JFormattedTextField jAngleValue;
		/**
		 * The ComboBoxLines jChoiceLineOneComboBox.
		 */
		private final ComboBoxLines jChoiceLineOneComboBox;
		/**
		 * The JLabel jChoiceLineOneLabel.
		 */
		private final JLabel jChoiceLineOneLabel;
		/**
		 * The ComboBoxLines jChoiceLineTwoComboBox.
		 */
		private final ComboBoxLines jChoiceLineTwoComboBox;
		/**
		 * The JLabel jChoiceLineTwoLabel.
		 */
		private final JLabel jChoiceLineTwoLabel;
		/**
		 * The JButton jDeleteButton.
		 */
		private final JButton jDeleteButton;
		/**
		 * The JButton jDeleteDefinitionButton.
		 */
		private final JButton jDeleteDefinitionButton;
		/**
		 * The JLabel jNameLabel.
		 */
		private final JLabel jNameLabel;
		/**
		 * The JTextField jNameValue.
		 */
		private final JTextField jNameValue;
		/**
		 * The JLabel jSpaceLabel.
		 */
		private final JLabel jSpaceLabel;
		/**
		 * The JLabel jSpaceUnitLabel.
		 */
		private final JLabel jSpaceUnitLabel;
		/**
		 * The JFormattedTextField jSpaceValue.
		 */
		private final JFormattedTextField jSpaceValue;
		/**
		 * The ListLines lineDefinitionList.
		 */
		private final ListLines lineDefinitionList;
		/**
		 * The JScrollPane lineDefinitionListScroll.
		 */
		private final JScrollPane lineDefinitionListScroll;
		/**
		 * The ListLines lineList.
		 */
		private final ListLines lineList;
		/**
		 * The JScrollPane lineListScroll.
		 */
		private final JScrollPane lineListScroll;

		/**
		 * @param theFrame
		 * 			The parent frame
		 */
		HatchingCreateDialog(final Frame theFrame) {
			super(theFrame, AbstractTranslation.getInstance().translateStr("Création d’une hachure"));
			hatching = new FillHatching();
			// Every hatching made by this dialog is flagged deletable.
			hatching.setDeletable(true);
			jAddButton = new JButton();
			jAddDefinitionButton = new JButton();
			jAngleLabel = new JLabel();
			// The angle field starts at 0 as an Integer. treatOkButton reads it with intValue, so
			// the hatching angle is built from whole degrees only.
			jAngleValue = new JFormattedTextField(Integer.valueOf(0));
			final ListLine listLine = getNewLines().getListLine();
			// Both line combos list every line of the NewLine data and start on the line currently
			// selected there, each shown at 40 × 10 points.
			final AbstractDefLine startLine = listLine.getLine(getNewLines().getSelectedLineName());
			final int width = ScreenResolution.getInstance().getInPoints(40.0);
			final int height = ScreenResolution.getInstance().getInPoints(10.0);
			jChoiceLineOneComboBox = new ComboBoxLines(listLine, null, startLine, getResolution(), new Dimension(width, height));
			jChoiceLineOneLabel = new JLabel();
			jChoiceLineTwoComboBox = new ComboBoxLines(listLine, null, startLine, getResolution(), new Dimension(width, height));
			jChoiceLineTwoLabel = new JLabel();
			jDeleteButton = new JButton();
			jDeleteDefinitionButton = new JButton();
			jNameLabel = new JLabel();
			jNameValue = new JTextField();
			jSpaceLabel = new JLabel();
			jSpaceUnitLabel = new JLabel();
			jSpaceValue = new JFormattedTextField(doubleFormat);
			final int widthJList = ScreenResolution.getInstance().getInPoints(40.0);
			final int heightJList = ScreenResolution.getInstance().getInPoints(30.0);
			// Both lists start empty (null contents) and share the same 40 × 30 point preferred
			// size.
			lineDefinitionList = new ListLines(null, null, null, getResolution(), new Dimension(widthJList, heightJList));
			lineList = new ListLines(null, null, null, getResolution(), new Dimension(widthJList, heightJList));

			lineListScroll = new JScrollPane(lineList);
			// Each scroll pane is 10 pixels larger than its list in both directions, leaving room
			// for the 2-pixel black border.
			lineListScroll.setPreferredSize(new Dimension(widthJList + 10, heightJList + 10));
			lineListScroll.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			lineDefinitionListScroll = new JScrollPane(lineDefinitionList);
			lineDefinitionListScroll.setPreferredSize(new Dimension(widthJList + 10, heightJList + 10));
			lineDefinitionListScroll.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
			
			// The spacing is shown with exactly three decimals, so a spacing of 2.5 displays as
			// 2.500 with the locale's decimal separator.
			doubleFormat.setMinimumFractionDigits(3);
			doubleFormat.setMaximumFractionDigits(3);
			jSpaceValue.setValue(Double.valueOf(0.0));

			// init is called only after every field has been assigned, so anything it reaches in
			// this class finds non-null components.
			init();
		}
		
		/**
		 * Method used to treat the action fired and did not treat in the base class.
		 * 
		 * @param theActionEvent
		 *            The action fired
		 */
		public void actionPerformed(final ActionEvent theActionEvent) {
			// The base dialog handles the event first. The four buttons here are then matched by
			// reference.
			super.actionPerformed(theActionEvent);
			
			final Object source = theActionEvent.getSource();
			if (source instanceof JButton) {
				final JButton jButton = (JButton) source;
				if (jButton == jAddButton) {
					treatAddButton();
				} else if (jButton == jDeleteButton) {
					treatDeleteButton();
				} else	if (jButton == jAddDefinitionButton) {
					treatAddDefinitionButton();
				} else if (jButton == jDeleteDefinitionButton) {
					treatDeleteDefinitionButton();
				}
			}
		}
		
		/**
		 * @return the hatching
		 */
		public FillHatching getHatching() {
			return hatching;
		}

		/**
		 * Two equal columns: the name, combos, spacing and action buttons go on the left, and the
		 * angle and the two lists go on the right.
		 */
		protected JPanel createClientPanel() {
			final JPanel clientPanel = new JPanel();
			clientPanel.setLayout(new GridLayout(1, 2));
			
			final JPanel leftPanel = createLeftPanel();
			final JPanel rightPanel = createRightPanel();
			clientPanel.add(leftPanel);
			clientPanel.add(rightPanel);
			return clientPanel;
		}
		
		/**
		 * An empty name shows a message and returns before the base OK handling, so nothing is
		 * stored. A name made only of spaces counts as non-empty. The angle field's intValue goes
		 * through Utils.degreesToRadians, so 45.9 entered becomes 45 degrees before conversion.
		 * Name and angle are set on the hatching after the base OK handling has run.
		 */
		protected void treatOkButton() {
			final String theName = jNameValue.getText();
			final double theAngle = Utils.degreesToRadians(((Number) jAngleValue.getValue()).intValue());
		
			if (theName.isEmpty()) {
				final AbstractTranslation translation = AbstractTranslation.getInstance();
				final String boxTitle = translation.translateStr("Hachure");
				final String text1 = translation.translateStr("Le nom de la hachure doit être renseigné.");
				final List<String> textList = new ArrayList<>();
				textList.add(text1);
				new MessageDialog(getTheFrame(), boxTitle, textList, 3, JOptionPane.QUESTION_MESSAGE).setVisible(true);
				return;
			}
			super.treatOkButton();
			hatching.setName(theName);
			hatching.setAngle(theAngle);
		}
		
		private JPanel createActionDefPanel() {
			final JPanel actionDefPanel = new JPanel();
			actionDefPanel.setLayout(new GridLayout(1, 2));

			final int width = ScreenResolution.getInstance().getInPoints(20.0);
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jAddDefinitionButton.setText(translation.translateStr("Ajouter"));
			// Height is width / 3 in integer division, so a width of 61 pixels gives a height of
			// 20.
			jAddDefinitionButton.setPreferredSize(new Dimension(width, width / 3));
			jAddDefinitionButton.addActionListener(this);
			jDeleteDefinitionButton.setText(translation.translateStr("Supprimer"));
			jDeleteDefinitionButton.setPreferredSize(new Dimension(width, width / 3));
			jDeleteDefinitionButton.addActionListener(this);
			actionDefPanel.add(jAddDefinitionButton);
			actionDefPanel.add(jDeleteDefinitionButton);
			final int border = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			actionDefPanel.setBorder(new EmptyBorder(border, border, border, border));
			return actionDefPanel;
		}
		
		private JPanel createActionPanel() {
			final JPanel actionPanel = new JPanel();
			actionPanel.setLayout(new GridLayout(1, 2));

			final int width = ScreenResolution.getInstance().getInPoints(20.0);
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jAddButton.setText(translation.translateStr("Ajouter"));
			jAddButton.setPreferredSize(new Dimension(width, width / 3));
			jAddButton.addActionListener(this);
			jDeleteButton.setText(translation.translateStr("Supprimer"));
			jDeleteButton.setPreferredSize(new Dimension(width, width / 3));
			jDeleteButton.addActionListener(this);
			actionPanel.add(jAddButton);
			actionPanel.add(jDeleteButton);
			final int border = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			actionPanel.setBorder(new EmptyBorder(border, border, border, border));
			return actionPanel;
		}
		
		/**
		 * The angle field is 10 points wide and borrows the name field's preferred height.
		 * createLeftPanel, called earlier, has already set that height, so the two rows match.
		 */
		private JPanel createAnglePanel() {
			final JPanel anglePanel = new JPanel();
			anglePanel.setLayout(new GridBagLayout());

			final int width = ScreenResolution.getInstance().getInPoints(10.0);
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jAngleLabel.setText(translation.translateStr("Angle"));
			jAngleValue.setPreferredSize(new Dimension(width, jNameValue.getPreferredSize().height));
			final JLabel jAngleUnitLabel = new JLabel(translation.translateStr("degrés"));
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			anglePanel.add(jAngleLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							margin), 0, 0));
			anglePanel.add(jAngleValue, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, margin, 0,
							margin), 0, 0));
			anglePanel.add(jAngleUnitLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, margin, 0,
							0), 0, 0));
			anglePanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return anglePanel;
		}
		
		private JPanel createComboBoxDefPanel() {
			final JPanel comboBoxDefPanel = new JPanel();
			comboBoxDefPanel.setLayout(new BorderLayout());
			comboBoxDefPanel.add(jChoiceLineTwoComboBox);
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			comboBoxDefPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return comboBoxDefPanel;
		}
		
		private JPanel createComboBoxPanel() {
			final JPanel comboBoxPanel = new JPanel();
			comboBoxPanel.setLayout(new BorderLayout());
			// The bounding-line combo is the only child of a BorderLayout, so it fills the panel
			// inside its margin.
			comboBoxPanel.add(jChoiceLineOneComboBox);
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			comboBoxPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return comboBoxPanel;
		}
		
		/**
		 * Placed in the last row with weighty 1.0, this panel absorbs spare vertical space so the
		 * rows above stay packed at the top.
		 */
		private JPanel createEmptyPanel() {
			final JPanel emptyPanel = new JPanel();
			emptyPanel.setLayout(new BorderLayout());
			return emptyPanel;
		}

		private JPanel createLabelPanel() {
			final JPanel labelPanel = new JPanel();
			labelPanel.setLayout(new GridBagLayout());
			
			final int width = ScreenResolution.getInstance().getInPoints(20.0);
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jNameLabel.setText(translation.translateStr("Nom"));
			// Only the width is forced to 20 points; the field keeps its natural preferred height.
			jNameValue.setPreferredSize(new Dimension(width, jNameValue.getPreferredSize().height));
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			labelPanel.add(jNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							margin), 0, 0));
			labelPanel.add(jNameValue, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, margin, 0,
							0), 0, 0));
			labelPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return labelPanel;
		}
		
		/**
		 * Nine rows in one column. Rows 0 to 3 hold the name and bounding-line group, rows 4 to 7
		 * the defining-line group, and row 8 is the filler panel.
		 */
		private JPanel createLeftPanel() {
			final JPanel leftPanel = new JPanel();
			leftPanel.setLayout(new GridBagLayout());
			
			final JPanel nameLabelPanel = this.createLabelPanel();
			final JPanel titlePanel = this.createTitlePanel();
			final JPanel comboBoxPanel = this.createComboBoxPanel();
			final JPanel actionPanel = this.createActionPanel();
			
			final JPanel titleDefPanel = this.createTitleDefPanel();
			final JPanel comboBoxDefPanel = this.createComboBoxDefPanel();
			final JPanel spaceDefPanel = this.createSpaceDefPanel();
			final JPanel actionDefPanel = this.createActionDefPanel();
			final JPanel emptyPanel = this.createEmptyPanel();
			
			leftPanel.add(nameLabelPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(titlePanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(comboBoxPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(actionPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			
			leftPanel.add(titleDefPanel, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(comboBoxDefPanel, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(spaceDefPanel, new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(actionDefPanel, new GridBagConstraints(0, 7, 1, 1, 1.0, 0.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			leftPanel.add(emptyPanel, new GridBagConstraints(0, 8, 1, 1, 1.0, 1.0,
					GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			leftPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return leftPanel;
		}

		private JPanel createListDefPanel() {
			final JPanel listDefPanel = new JPanel();
			listDefPanel.setLayout(new BorderLayout());
			listDefPanel.add(lineDefinitionListScroll);
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			listDefPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return listDefPanel;
		}

		private JPanel createListPanel() {
			final JPanel listPanel = new JPanel();
			listPanel.setLayout(new BorderLayout());
			listPanel.add(lineListScroll);
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			listPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return listPanel;
		}
		
		/**
		 * BoxLayout along the Y axis stacks the angle row above the bounding-line list and the
		 * defining-line list.
		 */
		private JPanel createRightPanel() {
			final JPanel rightPanel = new JPanel();
			rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));
			
			final JPanel anglePanel = this.createAnglePanel();
			final JPanel listPanel = this.createListPanel();
			final JPanel listDefPanel = this.createListDefPanel();
			
			rightPanel.add(anglePanel);
			rightPanel.add(listPanel);
			rightPanel.add(listDefPanel);
			
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			rightPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return rightPanel;
		}
		
		private JPanel createSpaceDefPanel() {
			final JPanel spaceDefPanel = new JPanel();
			spaceDefPanel.setLayout(new GridBagLayout());

			final int width = ScreenResolution.getInstance().getInPoints(20.0);
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jSpaceLabel.setText(translation.translateStr("Espacement :"));
			// The label is forced to the same 20-point width as the field, so the label, field and
			// unit line up.
			jSpaceLabel.setPreferredSize(new Dimension(width, jSpaceLabel.getPreferredSize().height));
			jSpaceValue.setPreferredSize(new Dimension(width, jSpaceValue.getPreferredSize().height));
			jSpaceUnitLabel.setText(translation.translateStr("mm"));
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			spaceDefPanel.add(jSpaceLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2 * margin,
							margin), 0, 0));
			spaceDefPanel.add(jSpaceValue, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, margin, 2 * margin,
							margin), 0, 0));
			spaceDefPanel.add(jSpaceUnitLabel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, margin, 2 * margin,
							0), 0, 0));
			spaceDefPanel.setBorder(new EmptyBorder(margin, margin, margin, margin));
			return spaceDefPanel;
		}

		private JPanel createTitleDefPanel() {
			final JPanel titleDefPanel = new JPanel();
			titleDefPanel.setLayout(new GridBagLayout());
			
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jChoiceLineTwoLabel.setText(translation.translateStr("Traits définissant la hachure"));
			titleDefPanel.add(jChoiceLineTwoLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			// The top border is 10 × MARGE_BORDER = 10 points, separating the defining-line group
			// from the bounding-line group above. The bounding-line title gets only 2 × margin.
			final int marginMain = ScreenResolution.getInstance().getInPoints(10.0 * MARGE_BORDER);
			titleDefPanel.setBorder(new EmptyBorder(marginMain, margin, 0, 0));
			return titleDefPanel;
		}
		
		private JPanel createTitlePanel() {
			final JPanel titlePanel = new JPanel();
			titlePanel.setLayout(new GridBagLayout());
			
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			jChoiceLineOneLabel.setText(translation.translateStr("Traits délimitant la hachure"));
			titlePanel.add(jChoiceLineOneLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
							0), 0, 0));
			final int margin = ScreenResolution.getInstance().getInPoints(MARGE_BORDER);
			titlePanel.setBorder(new EmptyBorder(2 * margin, margin, 0, 0));
			return titlePanel;
		}
		
		/**
		 * The combo's selected index is used directly as an index into getLineNameList, so the
		 * combo must list lines in that same order. isPresent keeps each line at most once, and
		 * the line is added to lineList and the hatching together, so both stay aligned for
		 * treatDeleteButton. The first entry is then selected.
		 */
		private void treatAddButton() {
			final int lineChoiceForHatching = jChoiceLineOneComboBox.getSelectedIndex();
			final ListLine listLine = getNewLines().getListLine();
			final AbstractDefLine line = listLine.getLine(listLine.getLineNameList().get(lineChoiceForHatching));
			
			if (!lineList.isPresent(line)) {
				lineList.addElement(line);
				hatching.addDefLine(line);
			}
			final AbstractTranslation translation = AbstractTranslation.getInstance();
			lineList.setToolTipText(translation.translateStr("Liste des traits délimitant la hachure"));
			if (lineList.getModel().getSize() > 0) {
				lineList.setSelectedIndex(0);
			}
		}
		
		/**
		 * A spacing of zero or less is rejected with a message. Double.compare also ranks -0.0
		 * below 0.0, so a negative zero is refused as well. No duplicate check is made here, so
		 * one line may be added several times, each time with its own spacing as a separate
		 * HatchingElement. The tooltip and first-row selection are applied even when the input is
		 * rejected.
		 */
		private void treatAddDefinitionButton() {
			final int lineChoiceForHatching = jChoiceLineTwoComboBox.getSelectedIndex();
			final double space = ((Number) jSpaceValue.getValue()).doubleValue();
			final AbstractTranslation translation = AbstractTranslation.getInstance();

			if (Double.compare(space, 0.0) <= 0) {
				final String boxTitle = translation.translateStr("Hachure");
				final String text1 = translation.translateStr("L’espacement entre les deux traits");
				final String text2 = translation.translateStr("doit être supérieur à zéro.");
				final List<String> textList = new ArrayList<>();
				textList.add(text1);
				textList.add(text2);
				new MessageDialog(getTheFrame(), boxTitle, textList, 3, JOptionPane.QUESTION_MESSAGE).setVisible(true);
			} else {
				final ListLine listLine = getNewLines().getListLine();
				final AbstractDefLine line = listLine.getLine(listLine.getLineNameList().get(lineChoiceForHatching));
				lineDefinitionList.addElement(line);
				final HatchingElement element = new HatchingElement(line, space);
				hatching.addHatchingElement(element);
			}
			lineDefinitionList.setToolTipText(translation.translateStr("Liste des traits définissant la hachure"));
			if (lineDefinitionList.getModel().getSize() > 0) {
				lineDefinitionList.setSelectedIndex(0);
			}
		}
		
		/**
		 * The selected row is removed from lineList and from the list returned by
		 * hatching.getDefLines() at the same index. An index of -1 means no selection, and nothing
		 * happens.
		 */
		private void treatDeleteButton() {
			final int index = lineList.getSelectedIndex();
			if (index != -1) {
				lineList.deleteElement(index);
				hatching.getDefLines().remove(index);
			}
		}
		
		/**
		 * The same index is removed from lineDefinitionList and from the hatching's element list,
		 * which treatAddDefinitionButton filled in the same order. Nothing happens when no row is
		 * selected.
		 */
		private void treatDeleteDefinitionButton() {
			final int index = lineDefinitionList.getSelectedIndex();
			if (index != -1) {
				lineDefinitionList.deleteElement(index);
				hatching.getHatchingElementList().remove(index);
			}
		}
	}
}
