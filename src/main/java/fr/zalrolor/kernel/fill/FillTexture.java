package fr.zalrolor.kernel.fill;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.loader.LoaderXmlUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A fill repeating an image. The size of one image is, by the size mode: the size of the bitmap
 * (0), the size of the figure filled (1) or a size given by the user (2). The image is turned by
 * an angle and shifted by an offset, or centred on the figure.
 */
public class FillTexture extends AbstractFill {

    /** Size mode: the size of the bitmap. */
    private static final int SIZE_BITMAP = 0;

    /** Size mode: the size of the figure filled. */
    private static final int SIZE_FIGURE = 1;

    /** The millimetres of one pixel of the bitmap (at 96 pixels per inch). */
    private static final double MM_PER_PIXEL = 25.4 / 96.;

    /** The image. */
    private final BufferedImage image;

    /** The angle of the image, in radians, counterclockwise. */
    private double angle;

    /** The horizontal offset of the image, in millimetres. */
    private double deltaX;

    /** The vertical offset of the image, in millimetres (up). */
    private double deltaY;

    /** The size mode: 0 bitmap size, 1 figure size, 2 user size. */
    private int size;

    /** The width given by the user, in millimetres. */
    private double widthUser;

    /** The height given by the user, in millimetres. */
    private double heightUser;

    /** <code>true</code> to keep the ratio of the image in the figure size. */
    private boolean proportion = true;

    /** <code>true</code> to centre the image on the figure instead of shifting it. */
    private boolean center;

    /** <code>true</code> when the image follows the changes of the figure it fills. */
    private boolean adaptatif;

    /**
     * Creates a texture of the bitmap size; the user size starts at the bitmap size.
     * @param name the name of the fill.
     * @param image the image.
     */
    public FillTexture(final String name, final BufferedImage image) {
        super(name);
        this.image = image;
        this.widthUser = getWidthBitmap();
        this.heightUser = getHeightBitmap();
    }

    /**
     * @return the width of the bitmap, in millimetres.
     */
    public double getWidthBitmap() {
        return image.getWidth() * MM_PER_PIXEL;
    }

    /**
     * @return the height of the bitmap, in millimetres.
     */
    public double getHeightBitmap() {
        return image.getHeight() * MM_PER_PIXEL;
    }

    /**
     * @return the angle of the image, in radians.
     */
    public double getAngle() {
        return angle;
    }

    /**
     * @param angle the angle of the image, in radians.
     */
    public void setAngle(final double angle) {
        this.angle = angle;
    }

    /**
     * @return the horizontal offset, in millimetres.
     */
    public double getDX() {
        return deltaX;
    }

    /**
     * @param deltaX the horizontal offset, in millimetres.
     */
    public void setDeltaX(final double deltaX) {
        this.deltaX = deltaX;
    }

    /**
     * @return the vertical offset, in millimetres.
     */
    public double getDY() {
        return deltaY;
    }

    /**
     * @param deltaY the vertical offset, in millimetres.
     */
    public void setDeltaY(final double deltaY) {
        this.deltaY = deltaY;
    }

    /**
     * @return the size mode: 0 bitmap size, 1 figure size, 2 user size.
     */
    public int getSize() {
        return size;
    }

    /**
     * @param size the size mode: 0 bitmap size, 1 figure size, 2 user size.
     */
    public void setSize(final int size) {
        this.size = size;
    }

    /**
     * @return the width given by the user, in millimetres.
     */
    public double getWidthUser() {
        return widthUser;
    }

    /**
     * @param widthUser the width given by the user, in millimetres.
     */
    public void setWidthUser(final double widthUser) {
        this.widthUser = widthUser;
    }

    /**
     * @return the height given by the user, in millimetres.
     */
    public double getHeightUser() {
        return heightUser;
    }

    /**
     * @param heightUser the height given by the user, in millimetres.
     */
    public void setHeightUser(final double heightUser) {
        this.heightUser = heightUser;
    }

    /**
     * @return <code>true</code> to keep the ratio of the image in the figure size.
     */
    public boolean isProportion() {
        return proportion;
    }

    /**
     * @param proportion <code>true</code> to keep the ratio of the image in the figure size.
     */
    public void setProportion(final boolean proportion) {
        this.proportion = proportion;
    }

    /**
     * @return <code>true</code> to centre the image on the figure.
     */
    public boolean isCenter() {
        return center;
    }

    /**
     * @param center <code>true</code> to centre the image on the figure.
     */
    public void setCenter(final boolean center) {
        this.center = center;
    }

    /**
     * @return <code>true</code> when the image follows the changes of the figure it fills.
     */
    public boolean isAdaptatif() {
        return adaptatif;
    }

    /**
     * @param adaptatif <code>true</code> when the image follows the changes of the figure it
     *        fills.
     */
    public void setAdaptatif(final boolean adaptatif) {
        this.adaptatif = adaptatif;
    }

    /**
     * Paints the shape with the image repeated, its first copy placed at the anchor (shifted by
     * the offset) or centred on the shape.
     * @param g the graphics.
     * @param shape the shape to fill, in pixels.
     * @param anchor the point of the screen the image is placed on.
     * @param scale the number of pixels for one millimetre of the pattern.
     */
    @Override
    public void fill(final Graphics2D g, final Shape shape, final java.awt.geom.Point2D anchor, final double scale) {
        final Rectangle2D bounds = shape.getBounds2D();
        double width;
        double height;
        if (size == SIZE_BITMAP) {
            width = getWidthBitmap() * scale;
            height = getHeightBitmap() * scale;
        } else if (size == SIZE_FIGURE) {
            width = bounds.getWidth();
            height = bounds.getHeight();
            if (proportion) {
                final double ratio = Math.min(width / image.getWidth(), height / image.getHeight());
                width = image.getWidth() * ratio;
                height = image.getHeight() * ratio;
            }
        } else {
            width = widthUser * scale;
            height = heightUser * scale;
        }
        if (width <= 0. || height <= 0.) {
            return;
        }
        final double x;
        final double y;
        if (center) {
            x = bounds.getCenterX();
            y = bounds.getCenterY();
        } else {
            x = anchor.getX() + deltaX * scale;
            y = anchor.getY() - deltaY * scale;
        }
        // The image is painted in a frame turned around the point (screen y down); the shape is
        // turned back into that frame.
        final AffineTransform old = g.getTransform();
        final Paint oldPaint = g.getPaint();
        g.rotate(-angle, x, y);
        g.setPaint(new TexturePaint(image, new Rectangle2D.Double(x - width / 2., y - height / 2., width, height)));
        g.fill(AffineTransform.getRotateInstance(angle, x, y).createTransformedShape(shape));
        g.setPaint(oldPaint);
        g.setTransform(old);
    }

    /**
     * Writes the placement of the image, and the image itself, in PNG and base 64, as the text of
     * the element.
     */
    @Override
    public Element save(final Document xml) {
        final Element elt = createElement(xml, "fillTexture");
        elt.setAttribute("angle", Double.toString(angle));
        elt.setAttribute("deltaX", Double.toString(deltaX));
        elt.setAttribute("deltaY", Double.toString(deltaY));
        elt.setAttribute("size", Integer.toString(size));
        elt.setAttribute("widthUser", Double.toString(widthUser));
        elt.setAttribute("heightUser", Double.toString(heightUser));
        elt.setAttribute("proportion", Boolean.toString(proportion));
        elt.setAttribute("center", Boolean.toString(center));
        elt.setAttribute("adaptatif", Boolean.toString(adaptatif));
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
        elt.setTextContent(Base64.getEncoder().encodeToString(png.toByteArray()));
        return elt;
    }

    /**
     * Reads a texture written by {@link #save(Document)}, but its name.
     * @param elt the XML element.
     * @return the texture.
     * @throws LoadXmlFileException if an attribute or the image is wrong.
     */
    static FillTexture loadFill(final Element elt) throws LoadXmlFileException {
        final BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(elt.getTextContent().trim())));
        } catch (final IOException | IllegalArgumentException e) {
            throw new LoadXmlFileException("Erreur de traitement de l\u2019image de la texture", e);
        }
        if (img == null) {
            throw new LoadXmlFileException("Erreur de traitement de l\u2019image de la texture");
        }
        final FillTexture texture = new FillTexture(null, img);
        texture.angle = LoaderXmlUtils.loadDouble(elt, "angle", 0.);
        texture.deltaX = LoaderXmlUtils.loadDouble(elt, "deltaX", 0.);
        texture.deltaY = LoaderXmlUtils.loadDouble(elt, "deltaY", 0.);
        texture.size = LoaderXmlUtils.loadInt(elt, "size", SIZE_BITMAP);
        texture.widthUser = LoaderXmlUtils.loadDouble(elt, "widthUser", texture.widthUser);
        texture.heightUser = LoaderXmlUtils.loadDouble(elt, "heightUser", texture.heightUser);
        texture.proportion = Boolean.parseBoolean(LoaderXmlUtils.loadString(elt, "proportion", "true"));
        texture.center = Boolean.parseBoolean(elt.getAttribute("center"));
        texture.adaptatif = Boolean.parseBoolean(elt.getAttribute("adaptatif"));
        return texture;
    }
}
