package fr.zalrolor.gui.library.standard.dialog.base;

import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * A modal message box: a title, lines of text and an icon, with an OK button, or OK and Annuler
 * buttons to ask a confirmation. {@code setVisible(true)} blocks until it is closed; {@link #isOK()}
 * then tells whether OK was pressed.
 */
public class MessageDialog extends JDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * True when OK was pressed.
     */
    private boolean bOK;

    /**
     * Builds a message box.
     *
     * @param owner the parent frame
     * @param title the title
     * @param lines the lines of the message, one under the other
     * @param optionType {@link JOptionPane#OK_CANCEL_OPTION} for OK and Annuler buttons, any other
     *            value for OK alone
     * @param messageType the kind of message, giving the icon: {@link JOptionPane#ERROR_MESSAGE},
     *            {@link JOptionPane#INFORMATION_MESSAGE}, {@link JOptionPane#WARNING_MESSAGE} or
     *            {@link JOptionPane#QUESTION_MESSAGE}
     */
    public MessageDialog(final Frame owner, final String title, final List<String> lines,
            final int optionType, final int messageType) {
        super(owner, title, true);
        final AbstractTranslation translation = AbstractTranslation.getInstance();
        final String ok = translation.translateStr("OK");
        final Object[] options = optionType == JOptionPane.OK_CANCEL_OPTION
                ? new Object[] {ok, translation.translateStr("Annuler")} : new Object[] {ok};
        final JOptionPane pane = new JOptionPane(lines.toArray(), messageType, JOptionPane.DEFAULT_OPTION, null,
                options, ok);
        pane.addPropertyChangeListener(JOptionPane.VALUE_PROPERTY, event -> treatValue(event, ok));
        setContentPane(pane);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setResizable(false);
        pack();
        setLocationRelativeTo(owner);
    }

    /**
     * A button was pressed: keeps whether it was OK and closes the box.
     *
     * @param event the change of the value of the option pane
     * @param ok the text of the OK button
     */
    private void treatValue(final PropertyChangeEvent event, final String ok) {
        final Object value = event.getNewValue();
        if (isVisible() && value != JOptionPane.UNINITIALIZED_VALUE) {
            bOK = ok.equals(value);
            dispose();
        }
    }

    /**
     * Tells whether OK was pressed.
     *
     * @return true after OK, false after Annuler or closing
     */
    public boolean isOK() {
        return bOK;
    }
}
