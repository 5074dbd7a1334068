package fr.zalrolor.wizard.screen;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.kernel.wizard.AbstractWizardPage;
import fr.zalrolor.kernel.wizard.WizardSettings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * The wizard page three.
 */
class ScreenWizardPageThree extends AbstractWizardPage {

  /**
   * The dimension.
   */
  private static final Dimension DIMENSION = new Dimension(50, 22);

  /**
   * The empty border.
   */
  private static final EmptyBorder EMPTY_BORDER = new EmptyBorder(10, 20, 0, 0);

  /**
   * The empty border.
   */
  private static final EmptyBorder EMPTY_BORDER_ONE = new EmptyBorder(20, 20, 0, 0);

  /**
   * The empty border.
   */
  private static final EmptyBorder EMPTY_BORDER_TWO = new EmptyBorder(0, 20, 0, 0);

  private static final long serialVersionUID = 1L;

  /**
   * The value of the diagonal screen.
   */
  private final JFormattedTextField jValue;

  /**
   * Default constructor.
   */
  ScreenWizardPageThree() {
    super("", AbstractTranslation.getInstance().translateStr("Diagonale de l’écran"));
    // Integer format, so the field holds a Number and getScreenSize reads whole inches.
    final NumberFormat format = NumberFormat.getIntegerInstance();
    jValue = new JFormattedTextField(format);
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    final JPanel panelLabel = getPanelLabel();
    treatLabelOne(panelLabel);
    treatLabelTwo(panelLabel);
    final JPanel panelValue = getPanelValue();
    add(panelLabel);
    add(panelValue);
  }

  /**
   * Get the screen size.
   *
   * @return The screen size
   */
  public int getScreenSize() {
    // Returns the last committed value. The field starts with none, so getValue is null until an
    // entry is committed, and then the size is 0. The inches are the diagonal used by
    // ScreenWizard's ratio formulas.
    final Number value = (Number) jValue.getValue();
    return value == null ? 0 : value.intValue();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void rendering(final List<AbstractWizardPage> aPageList, final WizardSettings aSettings) {
    // Last page of the automatic path, so only Finish is enabled.
    setCancelEnabled(false);
    setFinishEnabled(true);
    setNextEnabled(false);
    return;
  }

  /**
   * Get the panel.
   *
   * @return The panel.
   */
  @Nullable
  private JPanel getPanelValue() {
    final JPanel panel = new JPanel();
    panel.setAlignmentY(Component.TOP_ALIGNMENT);
    panel.setAlignmentX(Component.LEFT_ALIGNMENT);
    final FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 0, 5);
    panel.setLayout(flowLayout);
    jValue.setHorizontalAlignment(SwingConstants.LEFT);
    jValue.setAlignmentY(Component.TOP_ALIGNMENT);
    jValue.setAlignmentX(Component.LEFT_ALIGNMENT);
    panel.add(jValue);
    jValue.setPreferredSize(DIMENSION);
    // The 20-pixel left insets here and on both labels line the text up in one column. The top
    // insets of 20, 0 and 10 space the label, the note and the field.
    panel.setBorder(EMPTY_BORDER);
    return panel;
  }

  /**
   * Get the panel.
   *
   * @return The panel
   */
  @Nullable
  private static JPanel getPanelLabel() {
    final JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    return panel;
  }

  /**
   * Build the first label.
   *
   * @param aPanel The panel to complete with label
   */
  private static void treatLabelOne(final JPanel aPanel) {
    final JLabel label = new JLabel();
    label.setFont(label.getFont().deriveFont(Font.PLAIN));
    label.setText(AbstractTranslation.getInstance().translateStr("Valeur de la diagonale de l’écran en Pouces"));
    label.setHorizontalAlignment(SwingConstants.LEFT);
    label.setBorder(EMPTY_BORDER_ONE);
    aPanel.add(label);
    return;
  }

  /**
   * Build the second label.
   *
   * @param aPanel The panel to complete with label
   */
  private static void treatLabelTwo(final JPanel aPanel) {
    final JLabel label = new JLabel();
    label.setFont(label.getFont().deriveFont(Font.PLAIN));
    // The conversion note is display only; no millimetre value is read from this page.
    label.setText(AbstractTranslation.getInstance().translateStr("1 pouce = 25,4 mm"));
    label.setHorizontalAlignment(SwingConstants.LEFT);
    label.setBorder(EMPTY_BORDER_TWO);
    aPanel.add(label);
    return;
  }

}
