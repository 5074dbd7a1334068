package fr.zalrolor.wizard.screen;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * The manual wizard page.
 */
class ScreenWizardPageManual extends AbstractWizardPage implements ActionListener {

  /**
   * The default screen color.
   */
  static final Color COLOR = new Color(0xFF, 0xC8, 0x00);

  /**
   * The points graduations.
   */
  static final int POINTS = 50;

  /**
   * The default border.
   */
  private static final Border CREATE_EMPTY_BORDER = BorderFactory.createEmptyBorder(10, 0, 5, 0);

  /**
   * The default dimension.
   */
  private static final Dimension DIMENSION = new Dimension(100, 400);

  /**
   * The insets.
   */
  private static final Insets INSETS = new Insets(10, 10, 10, 10);

  /**
   * The panel space width.
   */
  private static final int PANEL_SPACE_WIDTH = 5;

  private static final long serialVersionUID = 1L;

  /**
   * The button less.
   */
  private final JButton buttonLess;

  /**
   * The button more.
   */
  private final JButton buttonMore;

  /**
   * The button panel.
   */
  private final JPanel buttonPanel;

  /**
   * The draw panel.
   */
  private final DrawPanel drawPanel;

  /**
   * The visualization info.
   */
  private transient DocVisuInfo visuInfo;

  /**
   * Default constructor.
   */
  ScreenWizardPageManual() {
    super("", AbstractTranslation.getInstance().translateStr("étalonnage manuel"));
    buttonLess = new JButton();
    buttonMore = new JButton();
    buttonPanel = new JPanel();
    drawPanel = new DrawPanel();
    // The ruler starts at the resolution the toolkit reports; the buttons adjust it from there.
    visuInfo = new DocVisuInfo(Toolkit.getDefaultToolkit().getScreenResolution());
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    drawPanel.setPreferredSize(DIMENSION);
    final FlowLayout layout = new FlowLayout(FlowLayout.CENTER);
    buttonPanel.setLayout(layout);
    // buttonLess is sized before buttonMore has any text, so only buttonMore ends up with the
    // larger of the two sizes.
    buttonLess();
    buttonMore();
    final JPanel panel = new JPanel();
    // Nothing is laid out yet, so getHeight is 0 here; the spacer only adds PANEL_SPACE_WIDTH
    // between the buttons.
    panel.setPreferredSize(new Dimension(PANEL_SPACE_WIDTH, buttonMore.getHeight()));
    buttonPanel.add(buttonLess);
    buttonPanel.add(panel);
    buttonPanel.add(buttonMore);
    buttonPanel.setBorder(CREATE_EMPTY_BORDER);
    add(drawPanel);
    add(buttonPanel);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void actionPerformed(final ActionEvent aEvent) {
    final Object source = aEvent.getSource();
    if (source instanceof JButton) {
      final JButton button = (JButton) source;
      // Each button changes the resolution held in visuInfo and repaints, so the ruler is redrawn
      // with it. getResolution reports that value at finish.
      if (button == buttonLess) {
        visuInfo.setValueLess();
        drawPanel.repaint();
      }
      if (button == buttonMore) {
        visuInfo.setValueMore();
        drawPanel.repaint();
      }
    }
  }

  /**
   * Get the drawing panel.
   *
   * @return The drawing panel
   */
  @Nullable
  public DrawPanel getDrawPanel() {
    return drawPanel;
  }

  /**
   * Get the current screen resolution.
   *
   * @return The current screen resolution
   */
  public double getResolution() {
    return visuInfo.getResolution();
  }

  /**
   * Get the visualization information.
   *
   * @return The visualization information
   */
  @Nullable
  public DocVisuInfo getVisuInfo() {
    return visuInfo;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void rendering(final List<AbstractWizardPage> aPageList, final WizardSettings aSettings) {
    // The manual page ends the manual path, so only Finish is enabled.
    setCancelEnabled(false);
    setFinishEnabled(true);
    setNextEnabled(false);
    return;
  }

  /**
   * The buttonLess action.
   */
  private void buttonLess() {
    buttonLess.setFont(buttonLess.getFont().deriveFont(Font.BOLD));
    buttonLess.setText(AbstractTranslation.getInstance().translateStr("<< moins"));
    buttonLess.setMargin(INSETS);
    buttonLess.setPreferredSize(new Dimension(Math.max(buttonLess.getPreferredSize().width,
      buttonMore.getPreferredSize().width), Math.max(buttonLess
        .getPreferredSize().height, buttonMore.getPreferredSize().height)));
    buttonLess.addActionListener(this);
    return;
  }

  /**
   * The buttonMore action.
   */
  private void buttonMore() {
    buttonMore.setFont(buttonMore.getFont().deriveFont(Font.BOLD));
    buttonMore.setText(AbstractTranslation.getInstance().translateStr("plus >>"));
    buttonMore.setMargin(INSETS);
    buttonMore.setPreferredSize(new Dimension(Math.max(buttonLess
      .getPreferredSize().width, buttonMore.getPreferredSize().width), Math.max(buttonLess
        .getPreferredSize().height, buttonMore.getPreferredSize().height)));
    // buttonLess was sized before this button had its text: both take the common maximum.
    buttonLess.setPreferredSize(buttonMore.getPreferredSize());
    buttonMore.addActionListener(this);
    return;
  }

  /**
   * The panel which contain drawing of the calibration.
   */
  private class DrawPanel extends JPanel {
    
    /**
     * Ten.
     */
    private static final int COEFF_10 = 10;

    /**
     * Fifteen.
     */
    private static final int COEFF_15 = 15;

    /**
     * Twenty.
     */
    private static final int COEFF_20 = 20;

    /**
     * Thirty.
     */
    private static final int COEFF_30 = 30;

    /**
     * Five.
     */
    private static final int COEFF_5 = 5;

    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    DrawPanel() {
      super();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paint(final Graphics aGraphic) {
      super.paint(aGraphic);
      // Color and font are saved and restored so the Graphics leaves this paint as it came in.
      final Color tempColor = aGraphic.getColor();
      final Font tempFont = aGraphic.getFont();
      final Dimension dim = getSize();
      treat(aGraphic, dim);
      treatGraduation(aGraphic, dim);
      restore(aGraphic, tempColor, tempFont);
      return;
    }

    /**
     * Restore color and font.
     *
     * @param aGraphic The graphics to restore
     * @param aTempColor The color to restore
     * @param aTempFont The font to restore
     */
    private void restore(final Graphics aGraphic, final Color aTempColor, final Font aTempFont) {
      aGraphic.setColor(aTempColor);
      aGraphic.setFont(aTempFont);
      return;
    }

    /**
     * Draw background.
     *
     * @param aGraphic The graphics to draw on
     * @param aDim The panel size
     */
    private void treat(final Graphics aGraphic, final Dimension aDim) {
      aGraphic.setColor(Color.LIGHT_GRAY);
      // POINTS is the margin on every side, hence width and height minus 100 (twice POINTS). The
      // 37-pixel white band at the top holds the ruler.
      aGraphic.fillRect(0, 0, aDim.width, aDim.height);
      // ecran
      aGraphic.setColor(COLOR);
      aGraphic.fillRect(POINTS, POINTS, aDim.width - 100, aDim.height - 100);
      aGraphic.setColor(Color.BLACK);
      aGraphic.drawRect(POINTS, POINTS, aDim.width - 100, aDim.height - 100);
      aGraphic.setColor(Color.WHITE);
      aGraphic.fillRect(POINTS, POINTS, aDim.width - 100, 37);
      aGraphic.setColor(Color.BLACK);
      aGraphic.drawRect(POINTS, POINTS, aDim.width - 100, 37);
      // bouton
      aGraphic.setColor(Color.LIGHT_GRAY);
      // 77 is the band bottom (POINTS + 37 = 87) less half the 20-pixel oval, so the oval is
      // centred vertically in the coloured area. At the 400 height of DIMENSION, 263 / 2 = 131
      // puts its top at 208.
      aGraphic.fillOval(90, 77 + (aDim.height - 100 - 37) / 2, COEFF_20, COEFF_20);
      // bouton bord
      aGraphic.setColor(Color.BLACK);
      aGraphic.drawOval(90, 77 + (aDim.height - 100 - 37) / 2, COEFF_20, COEFF_20);
      return;
    }

    /**
     * Draw graduation: a tick per millimeter, a longer one every five and a labelled one every ten.
     *
     * @param aGraphic The graphics to draw on
     * @param aDim The panel size
     */
    private void treatGraduation(final Graphics aGraphic, final Dimension aDim) {
      int sinceLonger = 0;
      int sinceLabel = 0;
      int cpt = 0;
      final DocVisuInfo info = getVisuInfo();
      // Number of whole millimetres that fit in the ruler width; the cast drops the fraction.
      final int millimeters = (int) info.getMillimeters(1, aDim.width - 100);
      // sinceLabel counts millimetres since the last labelled tick, and sinceLonger since the last
      // longer one. This gives medium ticks at 5, 15, 25 mm and long ticks at 10, 20 mm labelled 1,
      // 2 and so on, so the labels count centimetres.
      for (int mm = 0; mm < millimeters; mm++) {
        final int value = info.getPoints(1, mm);
        // Every position first gets the short tick; the branches below may draw a longer one over
        // it.
        aGraphic.drawLine(POINTS + value, POINTS, POINTS + value, POINTS + COEFF_5);
        if (sinceLabel == COEFF_10) {
          cpt++;
          aGraphic.drawLine(POINTS + value, POINTS, POINTS + value, POINTS + COEFF_15);
          // Shifted 2 pixels left to sit roughly under the tick. The baseline at POINTS + 30 keeps
          // the label inside the 37-pixel band.
          aGraphic.drawString(Integer.toString(cpt), POINTS + value - 2, POINTS + COEFF_30);
          sinceLabel = 1;
          sinceLonger = 1;
        } else {
          if (sinceLonger == COEFF_5) {
            aGraphic.drawLine(POINTS + value, POINTS, POINTS + value, POINTS + COEFF_10);
            sinceLonger = 1;
          } else {
            aGraphic.drawLine(POINTS + value, POINTS, POINTS + value, POINTS + COEFF_5);
            sinceLonger++;
          }
          sinceLabel++;
        }
      }
      return;
    }
  }
}
