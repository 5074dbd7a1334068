package fr.zalrolor.kernel.wizard;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * A panel of a wizard page showing a picture, drawn at a position and a size given in pixels.
 * Without a preferred size of its own, the panel asks for the room of the picture.
 */
public class WizardPagePanelPicture extends JPanel {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The picture (null draws nothing).
     */
    private transient Image image;

    /**
     * The left of the picture.
     */
    private int posX;

    /**
     * The top of the picture.
     */
    private int posY;

    /**
     * The width of the picture.
     */
    private int pictureWidth;

    /**
     * The height of the picture.
     */
    private int pictureHeight;

    /**
     * Builds a panel without picture.
     */
    public WizardPagePanelPicture() {
        super();
    }

    /**
     * Sets the picture.
     *
     * @param aImage the picture
     */
    public void setImage(final Image aImage) {
        this.image = aImage;
        repaint();
    }

    /**
     * Sets the left of the picture.
     *
     * @param x the abscissa, in pixels
     */
    public void setPosX(final int x) {
        this.posX = x;
        repaint();
    }

    /**
     * Sets the top of the picture.
     *
     * @param y the ordinate, in pixels
     */
    public void setPosY(final int y) {
        this.posY = y;
        repaint();
    }

    /**
     * Sets the width of the picture.
     *
     * @param width the width, in pixels
     */
    public void setWidth(final int width) {
        this.pictureWidth = width;
        repaint();
    }

    /**
     * Sets the height of the picture.
     *
     * @param height the height, in pixels
     */
    public void setHeight(final int height) {
        this.pictureHeight = height;
        repaint();
    }

    @Override
    public Dimension getPreferredSize() {
        if (isPreferredSizeSet()) {
            return super.getPreferredSize();
        }
        return new Dimension(posX + pictureWidth, posY + pictureHeight);
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        super.paintComponent(graphics);
        if (image != null) {
            graphics.drawImage(image, posX, posY, pictureWidth, pictureHeight, this);
        }
    }
}
