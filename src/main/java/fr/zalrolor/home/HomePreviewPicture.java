package fr.zalrolor.home;

import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.view.AbstractViewerPanel;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.MouseInputListener;

/**
 * This class is the picture viewer. It shown all one document (a picture), in fact a
 * file.
 *
 */
class HomePreviewPicture extends JPanel implements MouseInputListener {

  /**
   * True while the mouse is over the picture.
   */
  private boolean   mouseEntered;

  /**
   * Distance between the delete icon and the picture border.
   */
  private static final int   CROSS_BORDER          = 10;

  /**
   * Delete icon size, the icon fits in a square.
   */
  private static final int   CROSS_SIZE            = 20;

  /**
   * Thickness of the cross lines.
   */
  private static final int   CROSS_TICKNESS        = 2;

  /**
   * Half length of the cross lines.
   */
  private static final int   CROSS_VALUE           = 5;

  /**
   * the set color of the delete icon.
   */
  private static final Color CROSS_COLOR           = new Color(200, 0, 0);

  /**
   * the background color of the picture.
   */
  private static final Color BACKGROUND            = new Color(200, 200, 200);

  /**
   * Value for serialization.
   */
  private static final long  serialVersionUID      = 1L;

  /**
   * Listener to know when the picture changed.
   */
  private transient List<HomePictureChangeListener> changeListeners;

  /**
   * Listener to know when the picture is closed.
   */
  private transient List<HomePictureCloseListener>  closeListeners;

  /**
   * Listener to open new document (file, picture...).
   */
  private transient List<HomePictureOpenListener>   openListeners;

  /**
   * The document.
   */
  private final File        file;

  /**
   * Constructor.
   *
   * @param viewer
   *          to see the preview
   *
   * @param oFile
   *          to import and display the preview
   */
  HomePreviewPicture(final AbstractViewerPanel viewer, final File oFile) {

    // The viewer is added above the file name label because the panel uses a vertical BoxLayout.
    // All three listener lists start empty.
    this.file = oFile;

    closeListeners = new ArrayList<>();
    openListeners = new ArrayList<>();
    changeListeners = new ArrayList<>();
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBackground(BACKGROUND);

    final JLabel label = new JLabel();
    label.setText(file.getName());
    label.setAlignmentX(Component.CENTER_ALIGNMENT);
    // The title font size comes from the screen resolution, so the label scales with the display.
    final Font policeTitle = new Font("ARIAL", Font.ITALIC, ScreenResolution.getInstance().getInPoints(4.0));
    label.setForeground(Color.BLUE);
    label.setFont(policeTitle);
    add(viewer);
    add(label);

    // The panel listens to motion as well as clicks, because mouseMoved switches the cursor over
    // the delete icon.
    addMouseListener(this);
    addMouseMotionListener(this);
  }

  /**
   * This method add a picture change listener.
   *
   * @param listener
   *          to add
   */
  public void addPictureChangeListener(final HomePictureChangeListener listener) {

    changeListeners.add(listener);
  }

  /**
   * This method add a picture close listener.
   *
   * @param listener
   *          to add
   */
  public void addPictureCloseListener(final HomePictureCloseListener listener) {

    closeListeners.add(listener);
  }

  /**
   * This method add a picture open listener.
   *
   * @param listener
   *          to add
   */
  public void addPictureOpenListener(final HomePictureOpenListener listener) {

    openListeners.add(listener);
  }

  /**
   * to get the file.
   *
   * @return the file
   */
  public File getFile() {
    return file;
  }

  @Override
  public void mouseClicked(final MouseEvent e) {

    final Point p = e.getPoint();
    final Dimension size = getSize();
    // Hit area of the delete icon. It must match the square painted in cross(). For a width of 200
    // it is x 170..189 and y 10..29.
    final Rectangle r = new Rectangle(size.width - CROSS_SIZE - CROSS_BORDER, CROSS_BORDER, CROSS_SIZE, CROSS_SIZE);
    // A click on the icon only notifies the close listeners. It never also opens the file.
    if (r.contains(p)) {
      for (final HomePictureCloseListener l : closeListeners) {
        l.closePicture(this);
      }
    } else {
      // Any click outside the icon asks every open listener to open this file.
      for (final HomePictureOpenListener l : openListeners) {
        l.openFile(file);
      }
    }
  }

  @Override
  public void mouseDragged(final MouseEvent e) {
    // nothing
  }

  @Override
  public void mouseEntered(final MouseEvent e) {

    mouseEntered = true;
    // Change listeners receive this file on enter and null on exit, so they can show or clear its
    // properties.
    printInfo(file);
    repaint();
  }

  @Override
  public void mouseExited(final MouseEvent e) {

    mouseEntered = false;
    printInfo(null);
    repaint();
  }

  @Override
  public void mouseMoved(final MouseEvent e) {

    final Point p = e.getPoint();
    final Dimension size = getSize();
    // Same rectangle as in mouseClicked, so the hand cursor appears exactly where a click closes
    // the picture.
    final Rectangle r = new Rectangle(size.width - CROSS_SIZE - CROSS_BORDER, CROSS_BORDER, CROSS_SIZE, CROSS_SIZE);
    if (r.contains(p)) {
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    } else {
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }

  @Override
  public void mousePressed(final MouseEvent e) {
    // nothing
  }

  @Override
  public void mouseReleased(final MouseEvent e) {
    // nothing
  }

  @Override
  public void paint(final Graphics g) {

    // Activate real (work) paint
    super.paint(g);

    // The overlay is painted after super.paint, so it lies on top of the viewer and label
    // children. It needs Graphics2D for the alpha composite.
    if (g instanceof Graphics2D) {

      final Graphics2D g2D = (Graphics2D) g;

      if (mouseEntered) {

        final Dimension size = getSize();
        // The tint is drawn before the cross, so the cross stays fully opaque above it.
        backGround(g2D, size);
        cross(g2D, size);
      }
    }
  }

  /**
   * This method call all librairy listeners.
   *
   * @param pictureFile
   *          the new current picture
   */
  private void printInfo(final File pictureFile) {
    for (final HomePictureChangeListener l : changeListeners) {
      l.changeFile(pictureFile);
    }
  }

  /**
   * paint a translucent blue rectangle over the picture.
   *
   * @param g2D
   *          the object to paint
   *
   * @param dim
   *          the dimension
   */
  private static void backGround(final Graphics2D g2D, final Dimension dim) {
    // Blue at 25% opacity over the whole panel marks the picture under the mouse.
    final AlphaComposite ac = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.25f);

    g2D.setColor(Color.BLUE);
    g2D.setComposite(ac);
    g2D.fillRect(0, 0, dim.width, dim.height);
    // Restores an opaque composite, otherwise the cross would also be drawn translucent.
    g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
  }

  /**
   * paint the cross.
   *
   * @param g2D
   *          the object to paint
   *
   * @param dim
   *          the dimension
   */
  private static void cross(final Graphics2D g2D, final Dimension dim) {
    g2D.setColor(CROSS_COLOR);
    // The filled circle and the outline use the same square as the hit rectangle in mouseClicked
    // and mouseMoved.
    g2D.fillOval(dim.width - CROSS_SIZE - CROSS_BORDER, CROSS_BORDER, CROSS_SIZE, CROSS_SIZE);
    g2D.setColor(Color.WHITE);
    g2D.drawOval(dim.width - CROSS_SIZE - CROSS_BORDER, CROSS_BORDER, CROSS_SIZE, CROSS_SIZE);
    g2D.setStroke(new BasicStroke(CROSS_TICKNESS));
    // The lines are centred on the icon: x = width - 20 and y = 20, with 5 on each side. For width
    // 200 this line runs (175,15) to (185,25) and the next one runs (185,15) to (175,25).
    g2D.drawLine(dim.width - CROSS_BORDER - CROSS_SIZE / 2 - CROSS_VALUE, CROSS_BORDER + CROSS_VALUE, dim.width - CROSS_BORDER - CROSS_SIZE / 2 + CROSS_VALUE, CROSS_BORDER + CROSS_SIZE - CROSS_VALUE);
    g2D.drawLine(dim.width - CROSS_BORDER - CROSS_SIZE / 2 + CROSS_VALUE, CROSS_BORDER + CROSS_VALUE, dim.width - CROSS_BORDER - CROSS_SIZE / 2 - CROSS_VALUE, CROSS_BORDER + CROSS_SIZE - CROSS_VALUE);
  }
}
