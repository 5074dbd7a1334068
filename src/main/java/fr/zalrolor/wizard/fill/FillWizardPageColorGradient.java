package fr.zalrolor.wizard.fill;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.data.NewColorGradient;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.FillColorGradient;
import fr.zalrolor.kernel.fill.FillHatching;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardSettings;
import fr.zalrolor.makers.Point2DMaker;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.obj.Surface2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.ListMapSearch;
import fr.zalrolor.segment.Segment2D;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class manages the creation and the edition of a color gradient for
 * fill.
 */
class FillWizardPageColorGradient extends AbstractWizardPage implements ActionListener, ChangeListener {

    /**
     * This class implements a panel in which we can draw a fill.
     */
    private class DrawPanel extends JPanel {

        /**
         * The fixed border frame.
         */
        private static final int BORDER_FRAME = 10;

        /**
         * The serial version UID.
         */
        @SuppressWarnings("PMD")
        private static final long serialVersionUID = 1L;

        /**
         * Constructor.
         */
        DrawPanel() {
            super();
        }

        /**
         * @see javax.swing.JComponent#paint(java.awt.Graphics)
         */
        @Override
        @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
        public void paint(final Graphics theG) {
            // The caller's color is saved and restored in the finally block, so the shared
            // Graphics leaves this method unchanged even if drawing throws.
            final Color oldPaintColor = theG.getColor();
            try {
                super.paint(theG);
                // The fill preview needs Graphics2D. With any other Graphics only the standard
                // panel painting is done.
                if (theG instanceof Graphics2D) {
                    final Graphics2D g2D = (Graphics2D) theG;
                    final Dimension dim = this.getSize();

                    // on calcule l'espace de référence par rapport à la zone de
                    // visualisation.
                    final DocVisuInfo docVisuInfo = new DocVisuInfo(getResolution());

                    // on dessine le cadre
                    theG.setColor(Color.BLACK);
                    // The minus one keeps the frame inside the panel, since drawRect covers width
                    // + 1 by height + 1 pixels.
                    theG.drawRect(0, 0, dim.width - 1, dim.height - 1);

                    // on récupère le remplissage sélectionné.
                    final int comboIndex = getjChoiceColorComboBox().getSelectedIndex();
                    final ListFill listHatch = getListColorGradient();
                    // The combo index is used as an index into getFillNameList. This relies on the
                    // combo listing fills in the same order as that list and on an item being
                    // selected.
                    final String hatchName = listHatch.getFillNameList().get(comboIndex);
                    final AbstractFill fill = listHatch.getFill(hatchName);

                    // on calcule le point en pixel
                    final Point2D ptTLref = docVisuInfo.getPoint2D(1,
                            new Point(BORDER_FRAME, dim.height - BORDER_FRAME));
                    // Both corners are inset by BORDER_FRAME, and the rows are swapped: the
                    // top-left reference uses the bottom row. A 200 by 180 panel gives pixels (10,
                    // 170) and (190, 10).
                    final Point2D ptBRref = docVisuInfo.getPoint2D(1,
                            new Point(dim.width - BORDER_FRAME, BORDER_FRAME));

                    // on calcule le rectangle englobant
                    final double xPtRef = ptTLref.getAbscisse();
                    final double yPtRef = ptTLref.getOrdonnee();
                    final double xPtBR = ptBRref.getAbscisse();
                    final double yPtBR = ptBRref.getOrdonnee();

                    // on crée les points.
                    final Point2D ptTL = new Point2D(xPtRef, yPtRef);
                    // The four corners are rebuilt from the abscissas and ordinates of the two
                    // reference points, so ptTL and ptBR are opposite corners of an axis-aligned
                    // rectangle.
                    final Point2D ptTR = new Point2D(xPtBR, yPtRef);
                    final Point2D ptBR = new Point2D(xPtBR, yPtBR);
                    final Point2D ptBL = new Point2D(xPtRef, yPtBR);

                    // on construit le rectangle de clipping.
                    final RectangleClip2D rectClip = new RectangleClip2D(ptTL, ptBR, false);

                    // on décrit la zone à dessiner.
                    final Segment2D seg0 = new Segment2D(ptTL, ptTR);
                    final Segment2D seg1 = new Segment2D(ptTR, ptBR);
                    final Segment2D seg2 = new Segment2D(ptBR, ptBL);
                    final Segment2D seg3 = new Segment2D(ptBL, ptTL);
                    // Segments are added in the order TL, TR, BR, BL, so each starts where the
                    // previous one ends and the last closes back on ptTL.
                    final CloseLine2D logical = new CloseLine2D();
                    logical.add(seg0);
                    logical.add(seg1);
                    logical.add(seg2);
                    logical.add(seg3);
                    final Surface2D area = new Surface2D(logical);

                    // on dessine le remplissage, au zoom du curseur autour du centre du panneau.
                    docVisuInfo.setWindowInPoints(dim.width, dim.height);
                    docVisuInfo.setZoom(slider.getValue() / 100.);
                    g2D.clipRect(BORDER_FRAME, BORDER_FRAME, dim.width - 2 * BORDER_FRAME,
                            dim.height - 2 * BORDER_FRAME);
                    final Point2D ptMiddle = Point2DMaker.makeMiddlePoint(ptTL, ptBR);
                    // The fill is anchored at the centre of the rectangle with a scale of 1.0, and
                    // clipped to rectClip.
                    fill.getNewObject2D(ptMiddle, area, 1.0).draw(g2D, 0, null, rectClip, null, docVisuInfo,
                            false, false);
                }
            } catch (final NullVector2DException e) {
                // paint cannot declare checked exceptions. The rectangle is built from the panel's
                // own corners, so these cases are wrapped and rethrown unchecked.
                throw new NeverHappendException(e);
            } catch (final NullRectangle2DException e) {
                throw new NeverHappendException(e);
            } finally {
                theG.setColor(oldPaintColor);
            }
        }
    }

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The button to create a fill.
     */
    private final JButton colorButton = new JButton();

    /**
     * Used to managed the map of hatch for creation or edition.
     */
    private transient ListMapSearch<AbstractFill, AbstractFill> defHatchs;

    /**
     * The button to delete a fill.
     */
    private final JButton deleteColorButton = new JButton();

    /**
     * The list of fill.
     */
    private final ComboBoxFill jChoiceColorComboBox;

    /**
     * Used to managed fill list.
     */
    private transient ListFill listColorGradient;

    /**
     * Used to create a color gradient fill.
     */
    private transient NewColorGradient newColorGradient;

    /**
     * The graphical resolution of the document.
     */
    private final double resolution;

    /**
     * The slider to change the zoom value.
     */
    private final JSlider slider = new JSlider();

    /**
     * The parent frame to show dialog.
     */
    private final Frame theFrame;

    /**
     * The panel to view fill.
     */
    private final DrawPanel visuPanel = new DrawPanel();

    /**
     * constructor.
     *
     * @param theFrame
     *            the parent frame
     * @param newColorGradient
     *            the color gradient fill to create
     * @param resolution
     *            the graphical resolution of the document
     */
    FillWizardPageColorGradient(final Frame theFrame, final NewColorGradient newColorGradient, final double resolution) {
        super("", AbstractTranslation.getInstance().translateStr("Création d’une couleur dégradée"));
        this.resolution = resolution;
        this.theFrame = theFrame;
        // From here on the page edits the fill list held by the given NewColorGradient, and
        // treatOk writes the selection and list back into the same object.
        this.newColorGradient = newColorGradient;
        listColorGradient = newColorGradient.getListFill();
        final String defautFillName = newColorGradient.getSelectedFillName();
        final AbstractFill currentFill = listColorGradient.getFill(defautFillName);
        jChoiceColorComboBox = new ComboBoxFill(listColorGradient, currentFill, resolution,
                new Dimension(170, 45));
        jChoiceColorComboBox.setActionListener(this);
        // The combo starts on the fill currently selected in the document.
        jChoiceColorComboBox.initComboBox(currentFill);

        // on initialise la table de correspondance.
        defHatchs = new ListMapSearch<AbstractFill, AbstractFill>();
        for (final AbstractFill myFill : listColorGradient.values()) {
            // Each fill is paired in defHatchs with a clone of itself, so the page keeps both
            // objects for each entry.
            defHatchs.add(myFill.clone(), myFill);
        }
        // The list is emptied and rebuilt from defHatchs.getListFieldOne() instead of from the
        // original values.
        listColorGradient.clear();
        listColorGradient.addAll(defHatchs.getListFieldOne());
        add(createClientPanel());
    }

    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(final ActionEvent theEvent) {
        final Object oSource = theEvent.getSource();
        if (oSource instanceof JButton) {
            final JButton button = (JButton) oSource;
            // Buttons are told apart by reference, not by text, so translated labels do not
            // matter.
            if (button == colorButton) {
                treatColorButton();
            } else if (button == deleteColorButton) {
                treatDeleteColorButton();
            }
        }
        // A change of selection only repaints the preview. The selected index is read again at
        // paint time and in treatOk.
        if (oSource instanceof ComboBoxFill && oSource == jChoiceColorComboBox) {
            visuPanel.repaint();
        }
    }

    /**
     * Return the combo box listing the color gradient fills.
     *
     * @return the combo box listing the color gradient fills
     */
    public @Nullable ComboBoxFill getjChoiceColorComboBox() {
        return jChoiceColorComboBox;
    }

    /**
     * Return the list fill of the current color gradient fill.
     *
     * @return the list fill of the current color gradient fill
     */
    public @Nullable ListFill getListColorGradient() {
        return listColorGradient;
    }

    /**
     * Return the graphical resolution of the document.
     * 
     * @return the graphical resolution of the document
     */
    public double getResolution() {
        return resolution;
    }

    /**
     * Return the parent frame to show dialog.
     * 
     * @return the parent frame to show dialog
     */
    public Frame getTheFrame() {
        return theFrame;
    }

    /**
     * @see fr.zalrolor.kernel.wizard.AbstractWizardPage#rendering(java.util.List,
     *      fr.zalrolor.kernel.wizard.WizardSettings)
     */
    @Override
    public void rendering(final List<AbstractWizardPage> thePageList, final WizardSettings theSettings) {
        setCancelEnabled(true);
        setFinishEnabled(true);
        setNextEnabled(false);
    }

    /**
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    @Override
    @SuppressWarnings("PMD.NullAssignment")
    public void stateChanged(final ChangeEvent theEvent) {
        // The preview reads the slider's zoom when it is repainted.
        visuPanel.repaint();
    }

    /**
     * Treat OK button.
     *
     * @return the new current color gradient name fill
     */
    protected @Nullable NewColorGradient treatOk() {
        // on reporte le choix du remplissage.
        final int comboIndex = jChoiceColorComboBox.getSelectedIndex();
        // The selection is captured by name before initListHatching removes and re-adds entries.
        // The chosen fill is then found by name, wherever re-added entries land in the rebuilt
        // list.
        final String hatchName = listColorGradient.getFillNameList().get(comboIndex);

        // on initialise la liste de remplissage
        initListHatching();

        // On positionne la nouvelle liste de remplissage.
        newColorGradient.setSelectedName(hatchName);
        // The selected name is set before the list it refers to is handed back.
        newColorGradient.setListFill(listColorGradient);
        return newColorGradient;
    }

    /**
     * Create client panel.
     *
     * @return client panel
     */
    private @Nullable JPanel createClientPanel() {
        final JPanel jClientPanel = new JPanel();
        // The 1 by 2 grid gives the configuration and preview panels equal halves of the width.
        jClientPanel.setLayout(new GridLayout(1, 2));

        // on crée le panneau de paramétrage.
        final JPanel configurationPanel = createConfigurationPanel();

        // on crée le panneau de visualization.
        final JPanel visualizationPanel = createVisualizationPanel();
        jClientPanel.add(configurationPanel);
        jClientPanel.add(visualizationPanel);

        // on crée le panneau de zoom
        final JPanel jZoomPanel = new JPanel();
        jZoomPanel.setLayout(new BoxLayout(jZoomPanel, BoxLayout.Y_AXIS));
        final JLabel labelZoom = new JLabel(AbstractTranslation.getInstance()
                .translateStr("Zoom de la zone de visualisation"), SwingConstants.CENTER);
        labelZoom.setAlignmentX(JComponent.CENTER_ALIGNMENT);
        labelZoom.setBorder(new EmptyBorder(20, 0, 0, 0));
        jZoomPanel.add(labelZoom);
        slider.setBorder(new EmptyBorder(10, 10, 10, 10));

        // on initialise le composant slider
        slider.setOrientation(SwingConstants.HORIZONTAL);
        // Range 0 to 200 starting at 100. The labels every 25 from 0 give the nine marks 0, 25,
        // ..., 200.
        slider.setMinimum(0);
        slider.setMaximum(200);
        slider.setValue(100);

        // on fixe le label
        final Hashtable<Integer, JComponent> labelTable = slider.createStandardLabels(25, 0);
        slider.setLabelTable(labelTable);
        slider.setMajorTickSpacing(25);
        slider.setMinorTickSpacing(1);
        slider.setPaintTicks(true);
        slider.setPaintLabels(true);
        slider.addChangeListener(this);
        jZoomPanel.add(slider);

        // on crée le panneau global
        final JPanel globalPanel = new JPanel();
        globalPanel.setLayout(new BoxLayout(globalPanel, BoxLayout.Y_AXIS));
        globalPanel.add(jClientPanel);
        globalPanel.add(jZoomPanel);
        return globalPanel;
    }

    /**
     * Create configuration panel.
     *
     * @return configuration panel
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    private @Nullable JPanel createConfigurationPanel() {
        final JPanel configurationPanel = new JPanel();
        configurationPanel.setLayout(new GridBagLayout());

        final AbstractTranslation translate = AbstractTranslation.getInstance();
        jChoiceColorComboBox.addActionListener(this);
        // getWidth() is 0 before the component is laid out, so only the heights here take effect.
        // The widths come from the HORIZONTAL or BOTH fill of the grid bag constraints.
        jChoiceColorComboBox.setPreferredSize(new Dimension(jChoiceColorComboBox.getWidth(), 70));
        colorButton.setText(translate.translateStr("Création d’une couleur"));
        colorButton.addActionListener(this);
        colorButton.setPreferredSize(new Dimension(colorButton.getWidth(), 45));
        deleteColorButton.setText(translate.translateStr("Suppression d’une couleur"));
        deleteColorButton.addActionListener(this);
        deleteColorButton.setPreferredSize(new Dimension(deleteColorButton.getWidth(), 45));
        // All three controls sit in column 0 on rows 0 to 2, and weightx 1.0 lets them take the
        // full panel width.
        configurationPanel.add(jChoiceColorComboBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints
                .NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        configurationPanel.add(colorButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        configurationPanel.add(deleteColorButton, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints
                .SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        // retourne le panneau de configuration.
        return configurationPanel;
    }

    /**
     * Create visualization panel.
     *
     * @return visualization panel
     */
    private JPanel createVisualizationPanel() {
        // on crée le panneau de visualisation.
        visuPanel.setBackground(Color.WHITE);
        visuPanel.setPreferredSize(new Dimension(200, 180));

        // on retourne le panneau
        return visuPanel;
    }

    /**
     * Initialise the list of hatching.
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    private void initListHatching() {
        // On traite les hachures à modifier
        final List<FillColorGradient> listHatchToDel = new ArrayList<FillColorGradient>();
        final List<AbstractFill> listHatchToAdd = new ArrayList<AbstractFill>();
        // Replacements are collected first and applied after the loop, so listColorGradient is not
        // changed while its values are being iterated.
        for (final FillColorGradient myGradiant : (List<FillColorGradient>) (List) listColorGradient.values()) {
            final FillColorGradient hatchScalable = (FillColorGradient) defHatchs.getFieldOne(myGradiant);
            // Fills with no entry in defHatchs are left in the list unchanged.
            if (hatchScalable != null) {
                listHatchToDel.add(myGradiant);
                listHatchToAdd.add(hatchScalable);
            }
        }

        // Suppression des hachures
        for (final AbstractFill myDel : listHatchToDel) {
            // All removals are done before any addition, so a replacement is never removed again
            // by a later step.
            listColorGradient.removeFieldTwo(myDel);
        }

        // Ajout des hachures dimensionnées.
        for (final AbstractFill myAdd : listHatchToAdd) {
            listColorGradient.addFill(myAdd);
        }
    }

    /**
     * Manage color button: the gradient given a name and two colours by the user joins the list,
     * selected and previewed.
     */
    private void treatColorButton() {
        final FillColorCreateDialog dialog = new FillColorCreateDialog(theFrame, "Création d’un dégradé",
                listColorGradient, new String[] {"Le nom du dégradé doit être renseigné.",
                    "Un dégradé de ce nom existe déjà."}, new String[] {"Couleur de départ", "Couleur d’arrivée"},
                Color.WHITE, Color.BLACK);
        dialog.setVisible(true);
        if (dialog.isOK()) {
            final FillColorGradient gradient = new FillColorGradient(dialog.getFillName(), dialog.getColors()[0],
                    dialog.getColors()[1], 0.);
            gradient.setDeletable(true);
            listColorGradient.addFill(gradient);
            jChoiceColorComboBox.setListFill(listColorGradient);
            jChoiceColorComboBox.initComboBox(gradient);
            visuPanel.repaint();
        }
    }

    /**
     * Manage delete color button.
     */
    @SuppressWarnings("PMD.AvoidInstantiatingObjectsInLoops")
    private void treatDeleteColorButton() {
        // On regarde si la hachure est supprimable.
        final int indexCombo = jChoiceColorComboBox.getSelectedIndex();
        final String gradientName = listColorGradient.getFillNameList().get(indexCombo);
        final AbstractFill myGradient = listColorGradient.getFill(gradientName);
        // Only fills whose isDeletable() returns true are removed. Any other fill keeps its place
        // and the user gets a message instead.
        if (myGradient.isDeletable()) {
            listColorGradient.deleteFill(gradientName);

            // on fixe la nouvelle liste dans le combo
            jChoiceColorComboBox.setListFill(listColorGradient);
            jChoiceColorComboBox.initComboBox(FillHatching.CLASSIC_45);
            visuPanel.repaint();
        } else {
            // on affiche un message.
            final AbstractTranslation translate = AbstractTranslation.getInstance();
            final String title = translate.translateStr("Suppression d’un dégradé");
            final String message = translate.translateStr("Le dégradé est un dégradé par défaut.");
            final List<String> texteMessage = new ArrayList<String>();
            // The message is shown in a dialog owned by the parent frame.
            texteMessage.add(message);
            (new MessageDialog(theFrame, title, texteMessage, 3, JOptionPane.QUESTION_MESSAGE)).setVisible(true);
        }
    }
}
