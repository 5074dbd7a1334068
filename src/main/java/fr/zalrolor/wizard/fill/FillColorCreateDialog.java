package fr.zalrolor.wizard.fill;

import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.gui.library.standard.toolbar.ColorToolBar;
import fr.zalrolor.kernel.data.ListFill;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The dialog giving a new colour fill its name and its colours: one for a solid colour, a start
 * and an end colour for a gradient.
 */
class FillColorCreateDialog extends AbstractDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The name of the fill.
     */
    private final JTextField nameValue = new JTextField(12);

    /**
     * The labels of the colours.
     */
    private final String[] labels;

    /**
     * The buttons choosing the colours.
     */
    private final JButton[] colorButtons;

    /**
     * The colours chosen.
     */
    private final Color[] colors;

    /**
     * The fills whose names are taken.
     */
    private final transient ListFill listFill;

    /**
     * The messages refusing an empty name and a name taken.
     */
    private final String[] errors;

    /**
     * Builds the dialog.
     *
     * @param owner the frame of the wizard
     * @param title the title of the dialog
     * @param aListFill the fills whose names are taken
     * @param someErrors the messages refusing an empty name and a name taken
     * @param someLabels the labels of the colours
     * @param someColors the colours at first, one a label
     */
    FillColorCreateDialog(final Frame owner, final String title, final ListFill aListFill, final String[] someErrors,
            final String[] someLabels, final Color... someColors) {
        super(owner, AbstractTranslation.getInstance().translateStr(title));
        listFill = aListFill;
        errors = someErrors;
        labels = someLabels;
        colors = someColors;
        colorButtons = new JButton[colors.length];
        for (int i = 0; i < colors.length; i++) {
            colorButtons[i] = new JButton();
            colorButtons[i].addActionListener(this);
            updateColorButton(i);
        }
        init();
    }

    /**
     * @return the name given.
     */
    String getFillName() {
        return nameValue.getText();
    }

    /**
     * @return the colours chosen, in the order of their labels.
     */
    Color[] getColors() {
        return colors;
    }

    @Override
    protected JPanel createClientPanel() {
        final AbstractTranslation translate = AbstractTranslation.getInstance();
        final JPanel panel = new JPanel(new GridLayout(colors.length + 1, 2, 10, 10));
        panel.setBorder(new EmptyBorder(10, 10, 0, 10));
        panel.add(new JLabel(translate.translateStr("Nom")));
        panel.add(nameValue);
        for (int i = 0; i < colors.length; i++) {
            panel.add(new JLabel(translate.translateStr(labels[i])));
            panel.add(colorButtons[i]);
        }
        return panel;
    }

    @Override
    public void actionPerformed(final ActionEvent theEvent) {
        super.actionPerformed(theEvent);
        for (int i = 0; i < colors.length; i++) {
            if (theEvent.getSource() == colorButtons[i]) {
                final Color chosen = JColorChooser.showDialog(this,
                        AbstractTranslation.getInstance().translateStr("Choix de la couleur"), colors[i]);
                if (chosen != null) {
                    colors[i] = chosen;
                    updateColorButton(i);
                }
            }
        }
    }

    /**
     * Shows a colour on its button.
     *
     * @param index the index of the colour
     */
    private void updateColorButton(final int index) {
        colorButtons[index].setIcon(new ImageIcon(ColorToolBar.createImagColorString(
                AbstractTranslation.getInstance().translateStr("Couleur"), colors[index])));
    }

    /**
     * OK: an empty name, or the name of a fill of the list, is refused with a message and the
     * dialog stays open.
     */
    @Override
    protected void treatOkButton() {
        final String name = nameValue.getText();
        if (name.isEmpty()) {
            showError(errors[0]);
        } else if (listFill.getFill(name) != null) {
            showError(errors[1]);
        } else {
            super.treatOkButton();
        }
    }
}
