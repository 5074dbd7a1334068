package fr.zalrolor.wizard.fill;

import fr.zalrolor.around.CloseLine2D;
import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.gui.library.standard.combobox.ComboBoxFill;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.data.NewColorSolid;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.kernel.fill.FillColorSolid;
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
import java.io.Serial;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The wizard page which defines if the color is solid or hatched.
 */
class FillWizardPageColorSolid extends AbstractWizardPage implements ActionListener {

    /**
     * The Serial Version UID
     */
    @Serial
    private final static long serialVersionUID = 1L;
    private final ComboBoxFill choiceColorComboBox;
    private final JButton colorButton;
    /**
     * The loaded list version which handle the hatching.
     */
    private transient ListMapSearch<AbstractFill, AbstractFill> defHatchs;
    private final JButton deleteColorButton;
    /**
     * The list of the solid colors.
     */
    private transient ListFill listColorSolid;
    /**
     * The color solid data being edited.
     */
    private transient NewColorSolid newColorSolid;
    /**
     * The document resolution in micrometer.
     */
    private double resolution;
    /**
     * The parent frame of this dialog.
     */
    private final Frame theFrame;
    /**
     * The preview panel; createVisualizationPanel returns this same instance, so repaint calls on
     * the field redraw the panel on screen.
     */
    private final DrawPanel visuPanel;

    /**
     * Create the color solid wizard page.
     *
     * @param theFrame     the parent frame
     * @param newColorSolid All the fill colors with the loaded one.
     * @param resolution   the document resolution in micrometer.
     */
    FillWizardPageColorSolid(Frame theFrame, NewColorSolid newColorSolid, double resolution) {

        super("", AbstractTranslation.getInstance().translateStr("Création d’une couleur pleine"));

        this.resolution = resolution;
        this.theFrame = theFrame;
        this.newColorSolid = newColorSolid;

        this.listColorSolid = this.newColorSolid.getListFill();

        this.colorButton = new JButton();
        this.deleteColorButton = new JButton();
        this.visuPanel = new DrawPanel();

        final String firstHatch = this.newColorSolid.getSelectedFillName();
        final AbstractFill firstFill = this.listColorSolid.getFill(firstHatch);

        // The combo box is built while the list still holds the original fills, before the list is
        // refilled with the clones below.
        this.choiceColorComboBox = new ComboBoxFill(this.listColorSolid, firstFill, resolution, new Dimension(170, 45));
        this.choiceColorComboBox.setActionListener(this);
        this.choiceColorComboBox.initComboBox(firstFill);

        // searching
        this.defHatchs = new ListMapSearch<>();

        // Each fill is cloned and stored as a pair, the clone first and the original second. The
        // list is then refilled from the first members of those pairs, so edits on this page act
        // on the clones until treatOk calls initListHatching.
        for (AbstractFill solid : this.listColorSolid.values()) {

            this.defHatchs.add(solid.clone(), solid);
        }

        // clear and addAll keep the same ListFill object that the combo box above was given; only
        // its contents change.
        this.listColorSolid.clear();
        this.listColorSolid.addAll(this.defHatchs.getListFieldOne());
        this.add(createClientPanel());
    }

    /**
     * Return The Action Listener.
     *
     * @param e Call action.
     */
    public void actionPerformed(ActionEvent e) {

        final Object source = e.getSource();

        if (source instanceof JButton) {

            final JButton button = (JButton) source;

            if (button == this.colorButton) {

                treatColorButton();

            } else if (button == this.deleteColorButton) {

                treatDeleteColorButton();
            }
        }

        if (source instanceof ComboBoxFill && source == this.choiceColorComboBox) {

            // Any change of the combo box redraws the preview, because DrawPanel.paint reads the
            // current selection.
            this.visuPanel.repaint();
        }
    }

    /**
     * Return the combo box choice.
     *
     * @return The combo box choice.
     */
    public ComboBoxFill getChoiceColorComboBox() {
        return choiceColorComboBox;
    }

    /**
     * Return the loaded list of colors with the newly list colors.
     *
     * @return The loaded list of colors with the newly list colors.
     */
    public ListFill getListColorSolid() {
        return this.listColorSolid;
    }

    /**
     * Return The document resolution in micrometer.
     *
     * @return The document resolution in micrometer.
     */
    public double getResolution() {
        return this.resolution;
    }

    /**
     * Return The parent frame of this dialog.
     *
     * @return The parent frame of this dialog.
     */
    public Frame getTheFrame() {
        return theFrame;
    }

    /**
     * Enable the cancel and finish buttons and disable the next button.
     */
    public void rendering(List<AbstractWizardPage> pageList, WizardSettings wizardSettings) {
        // This is the last page: finishing is allowed, and moving on is not.
        setCancelEnabled(true);
        setFinishEnabled(true);
        setNextEnabled(false);
    }

    /**
     * Change the resolution which is expressed is micrometer.
     *
     * @param resolution The new resolution
     */
    public void setResolution(double resolution) {
        // DrawPanel reads the resolution on each paint, so a new value takes effect
        // at the next repaint.
        this.resolution = resolution;
    }

    /**
     * Return the new color solid.
     *
     * @return The new color solid.
     */
    protected NewColorSolid treatOk() {

        // The name is read by index before initListHatching runs, because that call removes and
        // re-adds entries and may change which name an index points to. The combo box must have a
        // selection here: an index of -1 makes get throw.
        final String selectedFill = this.listColorSolid.getFillNameList().get(this.choiceColorComboBox.getSelectedIndex());

        initListHatching();

        // The NewColorSolid passed to the constructor is updated and returned; no new object is
        // made.
        this.newColorSolid.setSelectedName(selectedFill);
        this.newColorSolid.setListFill(this.listColorSolid);

        return this.newColorSolid;
    }

    /**
     * Initialize the hatching page.
     *
     * @return The client panel
     */
    private JPanel createClientPanel() {

        final JPanel clientPanel = new JPanel();
        clientPanel.setLayout(new GridLayout(1, 2));

        final JPanel configurationPanel = createConfigurationPanel();
        final JPanel visuPanel = createVisualizationPanel();

        clientPanel.add(configurationPanel);
        clientPanel.add(visuPanel);

        return clientPanel;
    }

    /**
     * Return the JPanel where the user choose the hatching.
     *
     * @return The configuration panel.
     */
    private JPanel createConfigurationPanel() {

        final JPanel configurationPanel = new JPanel();
        configurationPanel.setLayout(new GridBagLayout());

        final AbstractTranslation at = AbstractTranslation.getInstance();

        this.choiceColorComboBox.addActionListener(this);
        this.choiceColorComboBox.setPreferredSize(new Dimension(this.choiceColorComboBox.getWidth(), 70));

        this.colorButton.setText(at.translateStr("Création d’une couleur"));
        this.colorButton.addActionListener(this);
        this.colorButton.setPreferredSize(new Dimension(this.colorButton.getWidth(), 45));

        this.deleteColorButton.setText(at.translateStr("Suppression d’une couleur"));
        this.deleteColorButton.addActionListener(this);
        this.deleteColorButton.setPreferredSize(new Dimension(this.deleteColorButton.getWidth(), 45));

        // creation
        configurationPanel.add(this.choiceColorComboBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        configurationPanel.add(this.colorButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        configurationPanel.add(this.deleteColorButton, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));

        return configurationPanel;
    }

    /**
     * Return the visualization panel.
     *
     * @return The visualization panel.
     */
    private JPanel createVisualizationPanel() {

        // No new panel is made here; the field itself is styled and returned.
        final JPanel visualisationPanel = this.visuPanel;

        visualisationPanel.setBackground(Color.WHITE);
        visualisationPanel.setPreferredSize(new Dimension(200, 180));

        return visualisationPanel;
    }

    /**
     * Adding all the hatching contains in the loaded list and the newly created list.
     */
    private void initListHatching() {
        // Removals and additions are collected first and applied after the loop, so the list is
        // not changed while its values are being iterated.
        final List<FillColorSolid> toRemove = new ArrayList<>();
        final List<AbstractFill> toAdd = new ArrayList<>();

        for (FillColorSolid solid : (List<FillColorSolid>) (List) this.listColorSolid.values()) {

            // The paired fill from defHatchs takes the color chosen on this page and then replaces
            // the edited fill in the list. Fills added through treatColorButton were never
            // recorded in defHatchs. The cast needs every entry to be a FillColorSolid.
            final FillColorSolid original = (FillColorSolid) this.defHatchs.getFieldOne(solid);

            if (original != null) {

                toRemove.add(solid);
                toAdd.add(original);

                original.setColor(solid.getColor());
            }
        }

        for (AbstractFill solid : toRemove) {
            this.listColorSolid.removeFieldTwo(solid);
        }

        for (AbstractFill solid : toAdd) {
            this.listColorSolid.addFill(solid);
        }
    }

    /**
     * Open a dialog allowing the user to create and define a new color.
     */
    private void treatColorButton() {

        // create the color
        final FillColorCreateDialog colorCreateDialog = new FillColorCreateDialog(this.theFrame,
                "Création d’une couleur", this.listColorSolid, new String[] {"Le nom de la couleur doit être renseigné.",
                    "Une couleur de ce nom existe déjà."}, new String[] {"Couleur"}, Color.BLACK);
        // The name, the color and isOK are read as soon as setVisible returns, so the dialog's
        // result must be settled by then. If the dialog is not confirmed, the list stays as it was.
        colorCreateDialog.setVisible(true);

        // update the combobox if the dialog was validated
        if (colorCreateDialog.isOK()) {
            final FillColorSolid newColorSolid = new FillColorSolid(colorCreateDialog.getFillName(),
                    colorCreateDialog.getColors()[0]);
            newColorSolid.setDeletable(true);
            // The combo box is given the updated list and selects the new fill, so the repaint
            // below previews it.
            this.listColorSolid.addFill(newColorSolid);
            this.choiceColorComboBox.setListFill(this.listColorSolid);
            this.choiceColorComboBox.initComboBox(newColorSolid);

            this.visuPanel.repaint();
        }
    }

    /**
     * Remove the hatching currently displayed if not a default color.
     */
    private void treatDeleteColorButton() {

        // Search the current color
        final int index = this.choiceColorComboBox.getSelectedIndex();
        // The combo box must have a selection; an index of -1 makes get throw.
        final String colorName = this.listColorSolid.getFillNameList().get(index);

        // Only a fill whose isDeletable() returns true may be erased. Any other fill is kept as a
        // default color, and the user gets a message instead.
        if (this.listColorSolid.getFill(colorName).isDeletable()) {

            // erase the color
            this.listColorSolid.deleteFill(colorName);

            this.choiceColorComboBox.setListFill(this.listColorSolid);
            // The combo box is given the list again because the erased entry is gone, and
            // CLASSIC_45 becomes the selection.
            this.choiceColorComboBox.initComboBox(FillHatching.CLASSIC_45);

            this.visuPanel.repaint();

        } else {

            final AbstractTranslation at = AbstractTranslation.getInstance();

            final String title = at.translateStr("Suppression d’une couleur");

            final List<String> lDetails = new ArrayList<>();
            lDetails.add(at.translateStr("La couleur est une couleur par défaut."));

            new MessageDialog(this.theFrame, title, lDetails, 3, JOptionPane.QUESTION_MESSAGE).setVisible(true);
        }
    }

    /**
     * The JPanel used to display the visual part of the hatching wizard page.
     */
    private class DrawPanel extends JPanel {

        /**
         * Distance between the frame and the border.
         */
        private static final int BORDER_FRAME = 10;
        /**
         * The Serial Version UID
         */
        @Serial
        private static final long serialVersionUID = 1L;

        /**
         * Instantiate the top panel.
         */
        DrawPanel() {
            super();
        }

        /**
         * Repaint this component.
         *
         * @param g the component to repaint
         */
        public void paint(Graphics g) {

            // save the color
            final Color saveColor = g.getColor();

            try {

                super.paint(g);

                if (g instanceof Graphics2D) {

                    final Graphics2D g2D = (Graphics2D) g;

                    final Dimension dim = getSize();

                    // document info
                    final DocVisuInfo docSize = new DocVisuInfo(FillWizardPageColorSolid.this.getResolution());

                    // draw a rectangle in the zone client
                    g.setColor(Color.BLACK);
                    // drawRect covers width + 1 by height + 1 pixels, so subtracting one keeps the
                    // frame inside the panel. At 200 x 180 it spans pixels 0..199 and 0..179.
                    g.drawRect(0, 0, dim.width - 1, dim.height - 1);

                    // Get the current fill
                    final int index = FillWizardPageColorSolid.this.getChoiceColorComboBox().getSelectedIndex();
                    final ListFill listFill = FillWizardPageColorSolid.this.getListColorSolid();
                    // The combo box must have a selection; an index of -1 makes get throw during
                    // painting.
                    final String name = listFill.getFillNameList().get(index);
                    final AbstractFill fill = listFill.getFill(name);

                    // The fill area is inset by BORDER_FRAME pixels on every side. At 200 x 180
                    // the corners are the pixels (10, 170) and (190, 10), converted to document
                    // coordinates at scale 1.
                    final Point2D firstCorner = docSize.getPoint2D(1, new Point(BORDER_FRAME, dim.height - BORDER_FRAME));
                    final Point2D secondCorner = docSize.getPoint2D(1, new Point(dim.width - BORDER_FRAME, BORDER_FRAME));

                    final double x1 = firstCorner.getAbscisse();
                    final double y1 = firstCorner.getOrdonnee();
                    final double x2 = secondCorner.getAbscisse();
                    final double y2 = secondCorner.getOrdonnee();

                    final Point2D tl = new Point2D(x1, y1);
                    final Point2D tr = new Point2D(x2, y1);
                    final Point2D br = new Point2D(x2, y2);
                    final Point2D bl = new Point2D(x1, y2);

                    final RectangleClip2D visibleRectangle = new RectangleClip2D(tl, br, false);

                    // Each segment starts where the previous one ends, and the last one returns to
                    // the first point. The four sides therefore form one closed chain for
                    // CloseLine2D.
                    final Segment2D top = new Segment2D(tl, tr);
                    final Segment2D right = new Segment2D(tr, br);
                    final Segment2D bottom = new Segment2D(br, bl);
                    final Segment2D left = new Segment2D(bl, tl);

                    final CloseLine2D cl = new CloseLine2D();

                    cl.add(top);
                    cl.add(right);
                    cl.add(bottom);
                    cl.add(left);

                    final Surface2D surface = new Surface2D(cl);

                    // the scale factor is 1
                    final Point2D middlePoint = Point2DMaker.makeMiddlePoint(tl, br);

                    // The fill builds its drawable object for the surface around the middle point
                    // at scale 1.0. It is drawn clipped to the same rectangle as the surface.
                    fill.getNewObject2D(middlePoint, surface, 1.0)
                            .draw(g2D, 0, null, visibleRectangle, null, docSize, false, false);
                }

            } catch (NullVector2DException e) {
                throw new NeverHappendException(e);

            } catch (NullRectangle2DException e) {
                throw new NeverHappendException(e);

            } finally {
                // The color was set to black for the frame, so it is restored here even when
                // drawing throws.
                g.setColor(saveColor);
            }
        }
    }
}
