package fr.zalrolor.gui.library.standard.screen;

import fr.zalrolor.gui.library.standard.resources.GraphicResources;

import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * The resolution of the screen, in pixels per inch, and the conversions of sizes given in
 * millimetres into screen pixels (called points here), so that the interface keeps the same
 * physical size on every screen. It starts with the resolution the toolkit reports; the
 * application sets the calibrated one (read from its configuration or given by the screen
 * calibration wizard) at start, before building its windows.
 */
public final class ScreenResolution {

    /**
     * Millimetres in one inch.
     */
    private static final double MM_PER_INCH = 25.4;

    /**
     * The resolution used when there is no screen (headless run), in pixels per inch.
     */
    private static final double HEADLESS_RESOLUTION = 96.0;

    /**
     * The single instance.
     */
    private static ScreenResolution instance;

    /**
     * The screen resolution, in pixels per inch.
     */
    private double resolution;

    /**
     * Builds the resolution with the value the toolkit reports.
     */
    private ScreenResolution() {
        super();
        resolution = GraphicsEnvironment.isHeadless() ? HEADLESS_RESOLUTION
                : Toolkit.getDefaultToolkit().getScreenResolution();
    }

    /**
     * Gets the screen resolution.
     *
     * @return the single instance
     */
    public static synchronized ScreenResolution getInstance() {
        if (instance == null) {
            instance = new ScreenResolution();
        }
        return instance;
    }

    /**
     * Gets the screen resolution.
     *
     * @return the resolution in pixels per inch
     */
    public double getResolution() {
        return resolution;
    }

    /**
     * Sets the screen resolution.
     *
     * @param aResolution the calibrated resolution, in pixels per inch
     */
    public void setResolution(final double aResolution) {
        this.resolution = aResolution;
    }

    /**
     * Converts a length into screen pixels.
     *
     * @param millimeters the length in millimetres
     * @return the nearest number of pixels
     */
    public int getInPoints(final double millimeters) {
        return (int) Math.round(millimeters * resolution / MM_PER_INCH);
    }

    /**
     * Loads an image of the resources and scales it to fit a square, keeping its proportions.
     *
     * @param resource the absolute resource path of the image
     * @param size the side of the square, in millimetres
     * @return the scaled image
     */
    public Image getScaledImage(final String resource, final double size) {
        final Image image = new ImageIcon(GraphicResources.getURLResource(resource)).getImage();
        final int side = Math.max(1, getInPoints(size));
        final int width = image.getWidth(null);
        final int height = image.getHeight(null);
        final double ratio = (double) side / Math.max(width, height);
        final int newWidth = Math.max(1, (int) Math.round(width * ratio));
        final int newHeight = Math.max(1, (int) Math.round(height * ratio));
        final BufferedImage scaled = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D graphics = scaled.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        graphics.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        graphics.drawImage(image, 0, 0, newWidth, newHeight, null);
        graphics.dispose();
        return scaled;
    }

    /**
     * Loads an image of the resources as an icon fitting a square, keeping its proportions.
     *
     * @param resource the absolute resource path of the image
     * @param size the side of the square, in millimetres
     * @return the icon
     */
    public ImageIcon getScaledImageIcon(final String resource, final double size) {
        return new ImageIcon(getScaledImage(resource, size));
    }
}
