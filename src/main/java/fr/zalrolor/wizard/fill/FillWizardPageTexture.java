/*
 * Builds a wizard page where image files become textures and the selected texture's placement can
 * be tuned, with a live preview. The page puts the fill combo box and three buttons beside the
 * preview panel, with a zoom slider below. Choosing an image reads it with ImageIO, wraps it in a
 * deletable FillTexture named after the file, adds it to the shared hatching list and selects it
 * in the combo box. The advanced options button opens HatchingCreateDialog on the selected
 * texture; the dialog's listeners write each field or toggle straight into that texture and
 * repaint the dialog's own preview. Afterwards the page repaints its preview and relists a renamed
 * texture.
 */
package fr.zalrolor.wizard.fill;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.file.filter.FileFilterBMP;
import fr.zalrolor.file.filter.FileFilterGIF;
import fr.zalrolor.file.filter.FileFilterJPG;
import fr.zalrolor.file.filter.FileFilterJpeg;
import fr.zalrolor.file.filter.FileFilterPNG;
import fr.zalrolor.file.filter.FileFilterTiff;
import fr.zalrolor.file.viewer.ViewerImagePanel;
import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.data.NewHatching;
import fr.zalrolor.kernel.fill.FillTexture;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Fill texture is manager with this class.
 */
class FillWizardPageTexture extends AbstractFillWizardPage implements ChangeListener {
    /**
     * The default height of the frame.
     */
    private static final int HEIGHT_WINDOW = 300;
    /**
     * The default UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The default width of the frame.
     */
    private static final int WIDTH_WINDOW = 300;
    /**
     * Button used for opening the advanced options of the texture.
     */
    private final JButton jColorButton;
    /**
     * Zoom slider.
     */
    private final JSlider jSlider;
    /**
     * Button used for choosing picture and generating the texture.
     */
    private final JButton jTextureButton = new JButton();

    /**
     * Builder.
     *
     * @param frame     frame
     * @param hatching  hatching
     * @param zoom      zoom for the visualisation panel
     */
    FillWizardPageTexture(final Frame frame, final NewHatching hatching, final double zoom) {
        // The title is translated once here. The hatching and zoom go to the superclass, whose
        // inherited accessors (list, combo box, preview, frame) are used throughout this page.
        super(frame, AbstractTranslation.getInstance().translateStr("Création d’une texture"), null, hatching,
                zoom);
        // jColorButton and jSlider are assigned before createClientPanel runs, because that method
        // and createConfigurationPanel configure them. jTextureButton is already set by its field
        // initializer.
        jColorButton = new JButton();
        jSlider = new JSlider();
        // The whole page content is built once and added here, after every field of this class
        // exists.
        this.add(createClientPanel());
    }

    /**
     * Performed when an event occurs.
     *
     * @param e
     *            the event
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // The superclass sees every action first. Only the two buttons owned by this page are
        // dispatched below, by identity, and any other source falls through with no further effect
        // here.
        super.actionPerformed(e);
        Object object = e.getSource();
        if (object instanceof JButton) {
            JButton button = (JButton) object;
            if (button == jTextureButton) {
                treatTextureButton();
            } else if (button == jColorButton) {
                treatColorButton();
            }
        }
    }

    /**
     * Rendering.
     *
     * @param vList
     *            wizard panels list
     * @param wizardSettings
     *            wizard options
     */
    public void rendering(final List<AbstractWizardPage> vList,
            final WizardSettings wizardSettings) {
        /* Buttons Finish and Cancel are enabled, Next is disabled. */
        setCancelEnabled(true);
        // Both parameters are ignored; the button states are the same whatever the wizard's pages
        // or settings.
        setFinishEnabled(true);
        setNextEnabled(false);
    }

    /**
     * Invoked when the state of the property changes. It is used for modifying the zoom of the opened file.
     *
     * @param event
     *            the Change event
     */
    @Override
    public void stateChanged(final ChangeEvent event) {
        // The slider works in percent and 100.0 forces floating division. A value of 150 gives a
        // zoom of 1.5, whereas 150 / 100 would give 1. The range 0..200 maps to 0.0..2.0.
        double zoom = ((JSlider) event.getSource()).getValue() / 100.0;
        setZoom(zoom);
        // JSlider sends change events continuously while it is dragged, so the preview follows the
        // zoom during the drag.
        getVisuPanel().repaint();
    }

    /**
     * Creates the panel for configuration.
     *
     * @return the configuration's panel
     */
    @Override
    @Nullable
    protected JPanel createConfigurationPanel() {
        // One column with four rows: combo box, texture button, delete button, options button.
        // Weightx 1.0 lets the column take all spare width, and weighty 0 keeps each row at its
        // preferred height.
        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        AbstractTranslation translate = AbstractTranslation.getInstance();
        // The combo box's actions reach actionPerformed, and through it the superclass.
        getjChoiceHatchingComboBox().addActionListener(this);
        // Only the height is really fixed here: 70 for the combo box, 45 for the two middle
        // buttons and 60 for the options button. The width is read from the component's current
        // width, and the horizontal fill below stretches it to the column.
        getjChoiceHatchingComboBox().setPreferredSize(new Dimension(getjChoiceHatchingComboBox().getWidth(), 70));
        jTextureButton.setText(translate.translateStr("Sélection d’une texture"));
        jTextureButton.addActionListener(this);
        jTextureButton.setPreferredSize(new Dimension(jTextureButton.getWidth(), 45));
        // The delete button comes from the superclass; this page only relabels it and listens to
        // it.
        getDeleteHatchingButton().setText(translate.translateStr("Suppression d’une texture"));
        getDeleteHatchingButton().addActionListener(this);
        getDeleteHatchingButton().setPreferredSize(new Dimension(getDeleteHatchingButton().getWidth(), 45));
        jColorButton.setText(translate.translateStr("Options avancées"));
        jColorButton.addActionListener(this);
        jColorButton.setPreferredSize(new Dimension(jColorButton.getWidth(), 60));
        panel.add(getjChoiceHatchingComboBox(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        // Unlike the other rows, the texture button uses BOTH fill.
        panel.add(jTextureButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        panel.add(getDeleteHatchingButton(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        panel.add(jColorButton, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        return panel;
    }

    /**
     * Creates the primary frame panel.
     *
     * @return the primary frame panel
     */
    @Nullable
    private JPanel createClientPanel() {
        // A one-row, two-column grid gives the configuration and the preview equal halves of the
        // width.
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(1, 2));

        JPanel jConfigurationPanel = createConfigurationPanel();
        JPanel jVisualisationPanel = createVisualizationPanel();
        // Adding order sets the sides: configuration on the left, preview on the right.
        panel.add(jConfigurationPanel);
        panel.add(jVisualisationPanel);

        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

        JLabel label = new JLabel();
        label.setText(AbstractTranslation.getInstance().translateStr("Zoom de la zone de visualisation"));
        label.setAlignmentX(JLabel.CENTER_ALIGNMENT);
        label.setBorder(new EmptyBorder(20, 0, 0, 0));
        mainPanel.add(label);

        // The range 0..200 starting at 100 matches stateChanged's zoom of 1.0. Labels every 25
        // from 0 give nine labels, 0, 25, ..., 200.
        jSlider.setBorder(new EmptyBorder(10, 10, 10, 10));
        jSlider.setOrientation(JSlider.HORIZONTAL);
        jSlider.setMinimum(0);
        jSlider.setMaximum(200);
        jSlider.setValue(100);
        Hashtable labelTable = jSlider.createStandardLabels(25, 0);
        jSlider.setLabelTable(labelTable);
        jSlider.setMajorTickSpacing(25);
        jSlider.setMinorTickSpacing(1);
        jSlider.setPaintTicks(true);
        jSlider.setPaintLabels(true);
        // The listener is attached only after setValue(100), so building the slider never calls
        // setZoom. The zoom passed to the constructor stays in force until the user moves the
        // slider.
        jSlider.addChangeListener(this);

        mainPanel.add(jSlider);

        // The side-by-side halves sit above the zoom label and slider.
        JPanel allPanel = new JPanel();
        allPanel.setLayout(new BoxLayout(allPanel, BoxLayout.Y_AXIS));
        allPanel.add(panel);
        allPanel.add(mainPanel);
        return allPanel;
    }

    /**
     * Treat action on button.
     */
    private void treatColorButton() {
        // The combo index is used directly as an index into getFillNameList(), so the combo box
        // must list fills in that list's order.
        int index = getjChoiceHatchingComboBox().getSelectedIndex();
        String nameFill = getListHatching().getFillNameList().get(index);
        // The fill found under that name must be a FillTexture, otherwise this cast throws a
        // ClassCastException.
        final FillTexture hatching = (FillTexture) getListHatching().getFill(nameFill);
        // The dialog keeps this very FillTexture reference and calls its setters, so nameFill
        // still holds the name from before editing.
        final HatchingCreateDialog dialog = new HatchingCreateDialog(getTheFrame(), hatching);
        // isOK() is read as soon as setVisible returns.
        dialog.setVisible(true);
        // The dialog writes into the texture as its fields change, and its name on OK. OK only
        // decides whether the preview is repainted here, and a renamed texture is listed again
        // under its new name, selected.
        if (dialog.isOK()) {
            // The texture's name only changes in the dialog's treatOkButton, so a mismatch here
            // means OK was pressed with a new name.
            if (!nameFill.equals(hatching.getName())) {
                // The list is updated before the combo box is refilled from it, and initComboBox
                // selects the texture only after the refill. Swapping these steps would select
                // from stale entries.
                getListHatching().removeFieldTwo(hatching);
                getListHatching().addFill(hatching);
                getjChoiceHatchingComboBox().setListFill(getListHatching());
                getjChoiceHatchingComboBox().initComboBox(hatching);
            }
            // The repaint happens on every OK, renamed or not.
            getVisuPanel().repaint();
        }
    }

    /**
     * Lets the user choose an image, which becomes a new texture, selected and previewed.
     */
    private void treatTextureButton() {
        try {
            JFileChooser fileChooser;
            // This changes the default locale for every JComponent created later, not only for
            // this chooser.
            JComponent.setDefaultLocale(Locale.getDefault());
            fileChooser = new JFileChooser();
            // With the constants this is 700 by 410: 300 * 2 + 100 wide and 300 + 110 high.
            fileChooser.setPreferredSize(new Dimension(WIDTH_WINDOW * 2 + 100, HEIGHT_WINDOW + 110));
            // The chooser opens in the process's working directory.
            fileChooser.setCurrentDirectory(new File("."));
            JPanel disablePanel = new JPanel();
            // The same 300 by 300 panel is handed to all six filters.
            disablePanel.setPreferredSize(new Dimension(WIDTH_WINDOW, HEIGHT_WINDOW));
            // Each call replaces the current filter, so the last one, the TIFF filter, is the
            // current filter when the chooser opens.
            fileChooser.setFileFilter(new FileFilterBMP(disablePanel));
            fileChooser.setFileFilter(new FileFilterGIF(disablePanel));
            fileChooser.setFileFilter(new FileFilterJpeg(disablePanel));
            fileChooser.setFileFilter(new FileFilterJPG(disablePanel));
            fileChooser.setFileFilter(new FileFilterPNG(disablePanel));
            fileChooser.setFileFilter(new FileFilterTiff(disablePanel));
            fileChooser.setAccessory(new ViewerImagePanel());
            // Cancelling or closing the chooser leaves the list and the selection untouched.
            if (fileChooser.showOpenDialog(getTheFrame()) == JFileChooser.APPROVE_OPTION) {
                // ImageIO.read returns null when no installed reader accepts the file, and throws
                // IOException when reading fails. Neither case adds a texture.
                final BufferedImage image = ImageIO.read(fileChooser.getSelectedFile());
                if (image != null) {
                    // The name keeps the extension, for example "brick.png". Being deletable also
                    // makes the name editable in HatchingCreateDialog.
                    final FillTexture texture = new FillTexture(fileChooser.getSelectedFile().getName(), image);
                    texture.setDeletable(true);
                    // Same order as a rename: add to the list, refill the combo box, select the
                    // new texture, then repaint the preview.
                    getListHatching().addFill(texture);
                    getjChoiceHatchingComboBox().setListFill(getListHatching());
                    getjChoiceHatchingComboBox().initComboBox(texture);
                    getVisuPanel().repaint();
                }
            }
        } catch (HeadlessException | IOException hl) {
        }
    }

    /**
     * This class allows to client to set properties of texture.
     */
    private class HatchingCreateDialog extends AbstractDialog implements ChangeListener, PropertyChangeListener {
        /**
         * UID.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Choice of size of bitmap.
         */
        private final JRadioButton choiceSizeBitmap;
        /**
         * Choice of size of figure where is applied the texture.
         */
        private final JRadioButton choiceSizeImage;
        /**
         * Choice of size made by user.
         */
        private final JRadioButton choiceSizeUser;
        /**
         * Used to edit angle of the texture.
         */
        private final NumberFormat dFormatAngle;
        /**
         * Used to edit dx of the texture.
         */
        private final NumberFormat dFormatDx;
        /**
         * Used to edit dy of the texture.
         */
        private final NumberFormat dFormatDy;
        /**
         * Used to edit height of the texture.
         */
        private final NumberFormat dFormatHeight;
        /**
         * used to edit width of the texture.
         */
        private final NumberFormat dFormatWidth;
        /**
         * Texture to edit.
         */
        private final FillTexture fillTexture;
        /**
         * It is used to regroup button.
         */
        private final ButtonGroup group = new ButtonGroup();
        /**
         * Adaptative mode of the texture.
         */
        private final JCheckBox jAdaptatif;
        /**
         * Angle label of the texture.
         */
        private final JLabel jAngleLabel;
        /**
         * Texture angle in degrees.
         */
        private final JFormattedTextField jAngleValue;
        /**
         * Center mode of the texture.
         */
        private final JCheckBox jCenter;
        /**
         * dx label.
         */
        private final JLabel jDxLabel;
        /**
         * dx value.
         */
        private final JFormattedTextField jDxValue;
        /**
         * dy label.
         */
        private final JLabel jDyLabel;
        /**
         * dy value.
         */
        private final JFormattedTextField jDyValue;
        /**
         * Height label of the texture.
         */
        private final JLabel jHeightLabel;
        /**
         * Height value of the texture.
         */
        private final JFormattedTextField jHeightValue;
        /**
         * Name label of the texture.
         */
        private final JLabel jNameLabel;
        /**
         * Name of the texture.
         */
        private final JTextField jNameValue;
        /**
         * Proportion mode of the texture.
         */
        private final JCheckBox jProportion;
        /**
         * Visualisation panel.
         */
        private final DrawPanel jVisualisationPanel = new DrawPanel();
        /**
         * Width label of the texture.
         */
        private final JLabel jWidthLabel;
        /**
         * Width value of the texture.
         */
        private final JFormattedTextField jWidthValue;

        /**
         * Builder.
         *
         * @param parent
         *            parent frame of this
         * @param aFillTexture
         *            fill texture
         */
        HatchingCreateDialog(final Frame parent, final FillTexture aFillTexture) {
            // Every field set below is final and must be assigned in this constructor before use.
            super(parent, AbstractTranslation.getInstance().translateStr("Options avancées d’une texture"));

            choiceSizeBitmap = new JRadioButton();
            choiceSizeImage = new JRadioButton();
            choiceSizeUser = new JRadioButton();
            // Each field gets its own format. Each format shows exactly three decimals in the
            // default locale, so 12.5 appears as 12.500 in an English locale.
            dFormatAngle = NumberFormat.getNumberInstance();
            dFormatDx = NumberFormat.getNumberInstance();
            dFormatDy = NumberFormat.getNumberInstance();
            dFormatHeight = NumberFormat.getNumberInstance();
            dFormatWidth = NumberFormat.getNumberInstance();
            fillTexture = aFillTexture;
            jAdaptatif = new JCheckBox();
            jAngleLabel = new JLabel();
            jAngleValue = new JFormattedTextField(dFormatAngle);
            jCenter = new JCheckBox();
            jDxLabel = new JLabel();
            jDxValue = new JFormattedTextField(dFormatDx);
            jDyLabel = new JLabel();
            jDyValue = new JFormattedTextField(dFormatDy);
            jHeightLabel = new JLabel();
            jHeightValue = new JFormattedTextField(dFormatHeight);
            jNameLabel = new JLabel();
            jNameValue = new JTextField();
            jProportion = new JCheckBox();
            jWidthLabel = new JLabel();
            jWidthValue = new JFormattedTextField(dFormatWidth);

            // The formats are changed after the fields were built on them, and the values are only
            // set afterwards, so they display with three decimals.
            dFormatAngle.setMinimumFractionDigits(3);
            dFormatAngle.setMaximumFractionDigits(3);
            dFormatWidth.setMinimumFractionDigits(3);
            dFormatWidth.setMaximumFractionDigits(3);
            dFormatHeight.setMinimumFractionDigits(3);
            dFormatHeight.setMaximumFractionDigits(3);
            dFormatDx.setMinimumFractionDigits(3);
            dFormatDx.setMaximumFractionDigits(3);
            dFormatDy.setMinimumFractionDigits(3);
            dFormatDy.setMaximumFractionDigits(3);
            // The texture stores radians and the field shows degrees, so π/4 appears as 45.000.
            jAngleValue.setValue(Math.toDegrees(fillTexture.getAngle()));
            // Width and height start from the bitmap size whatever the mode; stateChanged reloads
            // them in user mode.
            jWidthValue.setValue(fillTexture.getWidthBitmap());
            jHeightValue.setValue(fillTexture.getHeightBitmap());
            jDxValue.setValue(fillTexture.getDX());
            jDyValue.setValue(fillTexture.getDY());
            // These values are set before the property listeners are attached, so loading them
            // does not call propertyChange.
            init();
            // Change listeners are attached before the selections below are restored. Each
            // setSelected that changes a button therefore runs stateChanged, which sets which
            // fields are enabled and rewrites the same mode or flag into the texture.
            choiceSizeBitmap.addChangeListener(this);
            choiceSizeImage.addChangeListener(this);
            choiceSizeUser.addChangeListener(this);
            jCenter.addChangeListener(this);
            jProportion.addChangeListener(this);
            jAdaptatif.addChangeListener(this);
            jAngleValue.addPropertyChangeListener("value", this);
            jWidthValue.addPropertyChangeListener("value", this);
            jHeightValue.addPropertyChangeListener("value", this);
            jDxValue.addPropertyChangeListener("value", this);
            jDyValue.addPropertyChangeListener("value", this);
            jNameValue.setText(fillTexture.getName());
            // The name can only be edited when the texture reports isDeletable. Otherwise the field
            // is read-only.
            if (!fillTexture.isDeletable()) {
                jNameValue.setEnabled(false);
            }
            /* mode: 0 bitmap size, 1 figure size, 2 user size. */
            if (aFillTexture.getSize() == 0) {
                // Mode 0 rewrites the bitmap size already in the fields; equal values send no
                // "value" event.
                choiceSizeBitmap.setSelected(true);
            } else if (aFillTexture.getSize() == 1) {
                choiceSizeImage.setSelected(true);
            }
            // If getSize() is none of 0, 1 or 2, no radio button is selected and stateChanged sets
            // no field states here.
            if (aFillTexture.getSize() == 2) {
                // Mode 2 loads the stored user size into the fields. Because jProportion is only
                // restored afterwards, that load runs propertyChange without any proportional
                // rescaling.
                choiceSizeUser.setSelected(true);
            }
            // Restoring the checkboxes last means a box that differs from its default fires
            // stateChanged. For jCenter, that disables the offset fields.
            jProportion.setSelected(aFillTexture.isProportion());
            jCenter.setSelected(aFillTexture.isCenter());
            jAdaptatif.setSelected(aFillTexture.isAdaptatif());
        }

        /**
         * Reacts to a property change.
         *
         * @param evt
         *            change evt
         */
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            // This listener is only registered for "value" on the five formatted fields, so the
            // source is always one of them.
            JFormattedTextField field = (JFormattedTextField) evt.getSource();
            // The ratio always comes from the bitmap, not from the user size. A 200 by 100 bitmap
            // gives 2.0.
            double ratio = fillTexture.getWidthBitmap() / fillTexture.getHeightBitmap();
            // Both sizes are read on every event, including angle and offset edits, which do not
            // use them.
            Number width = (Number) jWidthValue.getValue();
            double widthValue = width.doubleValue();
            Number height = (Number) jHeightValue.getValue();
            double heightValue = height.doubleValue();
            if (field == jAngleValue) {
                Number propertyValue = ((Number) jAngleValue.getValue());
                // For example, typing 90 stores π/2, about 1.5708 radians.
                double angle = Math.toRadians(propertyValue.doubleValue());
                fillTexture.setAngle(angle);
            } else if (field == jDxValue) {
                Number propertyValue = ((Number) jDxValue.getValue());
                double dx = propertyValue.doubleValue();
                // Offsets are stored as typed, with no conversion.
                fillTexture.setDeltaX(dx);
            } else if (field == jDyValue) {
                Number propertyValue = ((Number) jDyValue.getValue());
                double dy = propertyValue.doubleValue();
                fillTexture.setDeltaY(dy);
            } else if (field == jWidthValue) {
                // With the ratio at 2.0, typing width 300 sets the height field to 150. That fires
                // this method again for the height, where 150 * 2 gives 300, equal to the width,
                // so nothing is reset and the exchange stops.
                if (jProportion.isSelected()) {
                    double calculateHeight = widthValue / ratio;
                    // Double.compare prevents the two fields from updating each other endlessly.
                    if (Double.compare(calculateHeight, heightValue) != 0) {
                        // The nested height event runs inside this call, before the width is
                        // stored below.
                        jHeightValue.setValue(calculateHeight);
                        if (choiceSizeUser.isSelected()) {
                            fillTexture.setHeightUser(calculateHeight);
                        }
                    }
                }
                // The texture's user size is only written in user mode; in the other modes the
                // fields merely display values.
                if (choiceSizeUser.isSelected()) {
                    fillTexture.setWidthUser(widthValue);
                }
            } else if (field == jHeightValue) {
                if (jProportion.isSelected()) {
                    double calculateWidth = heightValue * ratio;
                    if (Double.compare(calculateWidth, widthValue) != 0) {
                        jWidthValue.setValue(calculateWidth);
                        if (choiceSizeUser.isSelected()) {
                            fillTexture.setWidthUser(calculateWidth);
                        }
                    }
                }
                if (choiceSizeUser.isSelected()) {
                    fillTexture.setHeightUser(heightValue);
                }
            }
            // Every accepted value is shown at once in the dialog's preview.
            jVisualisationPanel.repaint();
        }

        /**
         * Invoked when a CheckBox' state changes.
         *
         * @param e
         *            the CheckBox' source event
         */
        @Override
        public void stateChanged(final ChangeEvent e) {
            // Buttons send change events for rollover, press and arming as well as selection, so
            // this runs often. Each run reapplies the current state, rewriting the mode and
            // reloading the size fields in modes 0 and 2.
            Object source = e.getSource();
            if (source instanceof JRadioButton) {
                JRadioButton button = (JRadioButton) source;
                // Whichever radio sends the event, the branch follows the one that is currently
                // selected.
                if ((button == choiceSizeBitmap) || (button == choiceSizeImage) || (button == choiceSizeUser)) {
                    // Mode 0 shows the bitmap size read-only, and adaptive mode cannot be changed.
                    if (choiceSizeBitmap.isSelected()) {
                        jWidthValue.setEnabled(false);
                        jHeightValue.setEnabled(false);
                        jAdaptatif.setEnabled(false);
                        fillTexture.setSize(0);
                        jWidthValue.setValue(fillTexture.getWidthBitmap());
                        jHeightValue.setValue(fillTexture.getHeightBitmap());
                    } else if (choiceSizeImage.isSelected()) {
                        // The image takes the figure's size: only the adaptive option applies.
                        jWidthValue.setEnabled(false);
                        jHeightValue.setEnabled(false);
                        jAdaptatif.setEnabled(true);
                        fillTexture.setSize(1);
                    } else if (choiceSizeUser.isSelected()) {
                        // Mode 2 makes the size editable and loads the stored user width and
                        // height. Loading them fires propertyChange, which writes them back to the
                        // texture.
                        jWidthValue.setEnabled(true);
                        jHeightValue.setEnabled(true);
                        jAdaptatif.setEnabled(false);
                        fillTexture.setSize(2);
                        jWidthValue.setValue(fillTexture.getWidthUser());
                        jHeightValue.setValue(fillTexture.getHeightUser());
                    }
                }
            } else if (source instanceof JCheckBox) {
                JCheckBox box = (JCheckBox) source;
                if (box == jCenter) {
                    // While centring is on, the offset fields are disabled, but their values stay
                    // in the texture.
                    jDxValue.setEnabled(!jCenter.isSelected());
                    jDyValue.setEnabled(!jCenter.isSelected());
                    fillTexture.setCenter(jCenter.isSelected());
                } else if (box == jProportion) {
                    // Only the flag is stored here; propertyChange reads the checkbox itself to
                    // couple width and height.
                    fillTexture.setProportion(jProportion.isSelected());
                } else if (box == jAdaptatif) {
                    fillTexture.setAdaptatif(jAdaptatif.isSelected());
                }
            }
            // The preview repaints on every change event, including rollover events.
            jVisualisationPanel.repaint();
        }

        /**
         * Creates the panel of client.
         *
         * @return the panel object
         */
        @Override
        protected JPanel createClientPanel() {
            JPanel clientPanel = new JPanel();
            // Two equal columns: options on the left, the white preview on the right.
            clientPanel.setLayout(new GridLayout(1, 2));
            jVisualisationPanel.setBackground(Color.WHITE);
            clientPanel.setBorder(new EmptyBorder(10, 10, 10, 10));

            JPanel optionPane = new JPanel();
            optionPane.setLayout(new BoxLayout(optionPane, BoxLayout.Y_AXIS));

            JPanel configurationPane = new JPanel();
            configurationPane.setLayout(new GridBagLayout());
            /* name field. */
            AbstractTranslation translate = AbstractTranslation.getInstance();
            jNameLabel.setText(translate.translateStr("Nom"));
            jNameValue.setPreferredSize(new Dimension(200,
                    jNameValue.getPreferredSize().height));
            /* angle field. */
            jAngleLabel.setText(translate.translateStr("Angle"));
            jAngleValue.setPreferredSize(new Dimension(50,
                    jAngleValue.getPreferredSize().height));
            /* radio buttons. */
            choiceSizeBitmap.setText(translate.translateStr("Taille de l’image d’origine"));
            choiceSizeImage.setText(translate.translateStr("Taille de la figure à remplir"));
            choiceSizeUser.setText(translate.translateStr("Taille définie par l’utilisateur"));
            // The group makes the three radios exclusive. Selecting one deselects the previous
            // one, and both send change events.
            group.add(choiceSizeBitmap);
            group.add(choiceSizeImage);
            group.add(choiceSizeUser);
            /* for user size. */
            JPanel userSizePane = new JPanel();
            // Labels sit in column 0 indented by 100 pixels and fields in column 1. An empty panel
            // with weightx 1.0 in column 2 absorbs the spare width, so the fields keep their
            // 50-pixel preferred width.
            userSizePane.setLayout(new GridBagLayout());
            userSizePane.add(jWidthLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
            userSizePane.add(jWidthValue, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
            userSizePane.add(new JPanel(), new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
            userSizePane.add(jHeightLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 100, 0, 0), 0, 0));
            userSizePane.add(jHeightValue, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 0), 0, 0));
            userSizePane.add(new JPanel(), new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
            jWidthLabel.setText(translate.translateStr("Largeur"));
            jWidthValue.setPreferredSize(new Dimension(50,
                    jWidthValue.getPreferredSize().height));
            jHeightLabel.setText(translate.translateStr("Hauteur"));
            jHeightValue.setPreferredSize(new Dimension(50,
                    jHeightValue.getPreferredSize().height));
            /* delta. */
            JPanel deltaPane = new JPanel();
            // Same three-column layout as the user size block, for the X and Y offsets.
            deltaPane.setLayout(new GridBagLayout());
            deltaPane.add(jDxLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 100, 0, 0), 0, 0));
            deltaPane.add(jDxValue, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 0), 0, 0));
            deltaPane.add(new JPanel(), new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
            deltaPane.add(jDyLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 100, 0, 0), 0, 0));
            deltaPane.add(jDyValue, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 0), 0, 0));
            deltaPane.add(new JPanel(), new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
            jAdaptatif.setText(translate.translateStr("Adaptatif aux modifications"));
            jProportion.setText(translate.translateStr("Conserver les proportions"));
            jCenter.setText(translate.translateStr("Centrer"));
            jDxLabel.setText(translate.translateStr("Décalage en X"));
            // The offset fields borrow the preferred heights of the width and height fields, so
            // all four match.
            jDxValue.setPreferredSize(new Dimension(50,
                    jWidthValue.getPreferredSize().height));
            jDyLabel.setText(translate.translateStr("Décalage en Y"));
            jDyValue.setPreferredSize(new Dimension(50,
                    jHeightValue.getPreferredSize().height));
            // Rows 0 to 9: name, angle, proportion, the bitmap radio, the figure radio with the
            // adaptive box indented to 60 beneath it, the user radio with its size block, then
            // centring and its offset block.
            configurationPane.add(jNameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
            // The name field spans columns 1 and 2, so it is wider than the angle field below it.
            configurationPane.add(jNameValue, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
            configurationPane.add(jAngleLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 0, 10, 10), 0, 0));
            configurationPane.add(jAngleValue, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), 0, 0));
            configurationPane.add(new JPanel(), new GridBagConstraints(2, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10), 0, 0));
            configurationPane.add(jProportion, new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 20, 10, 0), 0, 0));
            configurationPane.add(choiceSizeBitmap, new GridBagConstraints(0, 3, 3, 1, 1.0, 0.0,
                    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0), 0, 0));
            configurationPane.add(choiceSizeImage, new GridBagConstraints(0, 4, 3, 1, 1.0, 0.0,
                    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0), 0, 0));
            configurationPane.add(jAdaptatif, new GridBagConstraints(0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 60, 0, 0), 0, 0));
            configurationPane.add(choiceSizeUser, new GridBagConstraints(0, 6, 3, 1, 1.0, 0.0,
                    GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 20, 0, 0), 0, 0));
            configurationPane.add(userSizePane, new GridBagConstraints(0, 7, 3, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            configurationPane.add(jCenter, new GridBagConstraints(0, 8, 3, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 0), 0, 0));
            configurationPane.add(deltaPane, new GridBagConstraints(0, 9, 3, 1, 1.0, 0.0, GridBagConstraints.NORTH,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            /* configuration and visualisation. */
            clientPanel.add(configurationPane);
            clientPanel.add(jVisualisationPanel);
            return clientPanel;
        }

        /**
         * OK button algo. There are some tests to accept or reject the modification.
         */
        @Override
        protected void treatOkButton() {
            // Only an empty string is refused; a name made only of spaces passes.
            if (jNameValue.getText().isEmpty()) {
                AbstractTranslation translate = AbstractTranslation.getInstance();
                final String title = translate.translateStr("Hachure");
                String message = translate.translateStr("Le nom de la hachure doit être renseigné.");
                List<String> listString = new ArrayList<>();
                listString.add(message);
                // The message is parented to the outer page's frame, reached through
                // FillWizardPageTexture.this.
                final MessageDialog dialog = new MessageDialog(FillWizardPageTexture.this.getTheFrame(), title,
                        listString, 3, JOptionPane.QUESTION_MESSAGE);
                dialog.setVisible(true);
            } else {
                // Only a non-empty name reaches the superclass and is given to the texture.
                // Otherwise the dialog stays open after the message.
                fillTexture.setName(jNameValue.getText());
                // The name is written before the superclass handles OK, so treatColorButton
                // already sees the new name when it compares it with nameFill.
                super.treatOkButton();
            }
        }

    }

}
