package fr.zalrolor.gui.library.standard.dialog.specific;

import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A dialog showing a sample of what it defines at its real size on the screen, on white framed
 * in black, painted again while a field is typed.
 */
abstract class AbstractSampleDialog extends AbstractDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

    /**
     * The number of pixels for one millimetre.
     */
    private final double scale;

    /**
     * The sample.
     */
    private final JPanel sample = new SamplePanel();

    /**
     * Builds the dialog.
     *
     * @param owner the parent frame
     * @param title the title
     * @param resolution the screen resolution, in pixels per inch
     */
    AbstractSampleDialog(final Frame owner, final String title, final double resolution) {
        super(owner, title);
        this.scale = resolution / MM_PER_INCH;
    }

    /**
     * Sizes the sample and paints it again while a field is typed.
     *
     * @param size the size of the sample, in pixels
     * @param field the field whose value the sample shows
     */
    protected final void initSample(final Dimension size, final JTextField field) {
        sample.setPreferredSize(size);
        sample.setBackground(Color.WHITE);
        sample.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        field.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(final DocumentEvent event) {
                sample.repaint();
            }

            @Override
            public void removeUpdate(final DocumentEvent event) {
                sample.repaint();
            }

            @Override
            public void changedUpdate(final DocumentEvent event) {
                sample.repaint();
            }
        });
    }

    /**
     * @return the sample
     */
    protected final JPanel getSample() {
        return sample;
    }

    /**
     * @return the number of pixels for one millimetre
     */
    protected final double getScale() {
        return scale;
    }

    /**
     * Paints the sample over its white ground.
     *
     * @param graphics the graphics of the sample
     * @param width the width of the sample, in pixels
     * @param height the height of the sample, in pixels
     */
    protected abstract void paintSample(Graphics2D graphics, int width, int height);

    /**
     * The sample panel.
     */
    private final class SamplePanel extends JPanel {

        /**
         * The serial version UID.
         */
        private static final long serialVersionUID = 1L;

        @Override
        protected void paintComponent(final Graphics graphics) {
            super.paintComponent(graphics);
            paintSample((Graphics2D) graphics, getWidth(), getHeight());
        }
    }
}
