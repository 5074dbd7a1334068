package fr.zalrolor.gui.library.standard.toolbar;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.UIManager;

/**
 * Pictures of the color tools: a color swatch beside its label.
 */
public final class ColorToolBar {

    /**
     * The gap between the swatch and the text, in pixels.
     */
    private static final int GAP = 4;

    /**
     * No instance.
     */
    private ColorToolBar() {
        super();
    }

    /**
     * Draws a square swatch of a color, framed in black, followed by a text.
     *
     * @param text the text
     * @param color the color of the swatch
     * @return the picture, as high as a line of the button font
     */
    public static BufferedImage createImagColorString(final String text, final Color color) {
        final Font font = UIManager.getFont("Button.font");
        final BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D probeGraphics = probe.createGraphics();
        final FontMetrics metrics = probeGraphics.getFontMetrics(font);
        probeGraphics.dispose();
        final int side = metrics.getHeight();
        final int width = side + GAP + metrics.stringWidth(text);
        final BufferedImage image = new BufferedImage(width, side, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics = image.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setColor(color);
        graphics.fillRect(0, 0, side - 1, side - 1);
        graphics.setColor(Color.BLACK);
        graphics.drawRect(0, 0, side - 1, side - 1);
        graphics.setFont(font);
        graphics.drawString(text, side + GAP, metrics.getAscent());
        graphics.dispose();
        return image;
    }
}
