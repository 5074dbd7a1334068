package fr.zalrolor.gui.library.standard.dialog.base;

import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

/**
 * A modal dialog with OK and Annuler buttons under a client panel.
 * <p>
 * A subclass builds its components in its constructor then calls {@link #init()}, which lays out
 * {@link #createClientPanel()} above the buttons. {@code setVisible(true)} blocks until the dialog
 * is closed; {@link #isOK()} then tells whether it was confirmed. The dialog listens to its
 * buttons through {@link #actionPerformed(ActionEvent)}, which a subclass extends for its own
 * components (calling this one first); a subclass checks its values in
 * {@link #treatOkButton()} and calls this one to confirm and close.
 * </p>
 */
public abstract class AbstractDialog extends JDialog implements ActionListener {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The OK button.
     */
    private final JButton okButton;

    /**
     * The Annuler button.
     */
    private final JButton cancelButton;

    /**
     * True when the dialog was confirmed.
     */
    private boolean bOK;

    /**
     * Builds a modal dialog.
     *
     * @param owner the parent frame
     * @param title the title
     */
    protected AbstractDialog(final Frame owner, final String title) {
        super(owner, title, true);
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        okButton = new JButton(translation.translateStr("OK"));
        cancelButton = new JButton(translation.translateStr("Annuler"));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /**
     * Creates the panel of the components of the dialog.
     *
     * @return the client panel
     */
    protected abstract JPanel createClientPanel();

    /**
     * Lays out the dialog: the client panel, then OK and Annuler (Enter presses OK, Escape
     * Annuler). Called at the end of the subclass constructor.
     */
    protected void init() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createClientPanel(), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(okButton);
        getRootPane().registerKeyboardAction(event -> treatCancelButton(),
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        setResizable(false);
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Treats the OK and Annuler buttons.
     *
     * @param event the action
     */
    @Override
    public void actionPerformed(final ActionEvent event) {
        final Object source = event.getSource();
        if (source == okButton) {
            treatOkButton();
        } else if (source == cancelButton) {
            treatCancelButton();
        }
    }

    /**
     * Confirms the dialog and closes it.
     */
    protected void treatOkButton() {
        bOK = true;
        dispose();
    }

    /**
     * Closes the dialog without confirming it.
     */
    private void treatCancelButton() {
        bOK = false;
        dispose();
    }

    /**
     * Shows an error message over the dialog, which stays open.
     *
     * @param message the French message (translated here)
     */
    protected final void showError(final String message) {
        new MessageDialog((Frame) getOwner(), getTitle(),
                List.of(AbstractTranslation.getInstance().translateStr(message)), JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE).setVisible(true);
    }

    /**
     * Reads a number field, a comma or a point before the decimals.
     *
     * @param field the field
     * @return its value, or NaN when it is not a number
     */
    protected static double getDouble(final JTextField field) {
        try {
            return Double.parseDouble(field.getText().trim().replace(',', '.'));
        } catch (final NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Tells whether a value is a positive finite number.
     *
     * @param value the value
     * @return true when it is above zero and finite
     */
    protected static boolean isPositive(final double value) {
        return value > 0.0 && !Double.isInfinite(value);
    }

    /**
     * Tells whether the dialog was confirmed.
     *
     * @return true after OK, false after Annuler or closing
     */
    public boolean isOK() {
        return bOK;
    }
}
