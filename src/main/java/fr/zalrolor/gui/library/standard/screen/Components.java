package fr.zalrolor.gui.library.standard.screen;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Builds the standard components of the interface, their sizes given in millimetres.
 */
public final class Components {

    /**
     * No instance.
     */
    private Components() {
        super();
    }

    /**
     * Builds a standard button.
     *
     * @return a new button, without text
     */
    public static JButton getJButton() {
        final JButton button = new JButton();
        button.setFocusPainted(false);
        return button;
    }

    /**
     * Builds a text field of a physical size.
     *
     * @param width the width in millimetres
     * @param height the height in millimetres
     * @return a new text field of that preferred size on the screen
     */
    public static JTextField getJTextField(final double width, final double height) {
        final ScreenResolution resolution = ScreenResolution.getInstance();
        final JTextField field = new JTextField();
        final Dimension size = new Dimension(resolution.getInPoints(width), resolution.getInPoints(height));
        field.setPreferredSize(size);
        field.setMinimumSize(size);
        return field;
    }
}
