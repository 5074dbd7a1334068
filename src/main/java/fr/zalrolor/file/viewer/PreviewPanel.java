package fr.zalrolor.file.viewer;

import fr.zalrolor.exception.NullRectangle2DException;
import fr.zalrolor.kernel.document.DocVisuInfo;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.view.AbstractZalroLorFileFilter;
import fr.zalrolor.kernel.view.AbstractViewerPanel;
import fr.zalrolor.kernel.view.DocMiddle;
import fr.zalrolor.utils.NeverHappendException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileFilter;

/**
 * Builds a preview panel to display selected file in file dialog.
 */
public class PreviewPanel extends JPanel implements PropertyChangeListener, ChangeListener, ActionListener, MouseListener {

  /** The serial version UID. */
  private static final long serialVersionUID = 1L;

  /** The default height, measured in points of column viewer panel. */
  public static final int HEIGHT_WINDOW = ScreenResolution.getInstance().getInPoints(60);

  /** The default width, measured in points of row viewer panel. */
  public static final int WIDTH_WINDOW = ScreenResolution.getInstance().getInPoints(60);

  /** The little button size. */
  private static final int BUTTON = 50;

  /** The initial string of button to close properties panel. */
  private static final String VOLET = "<<"; //$NON-NLS-1$

  /** The file chooser used as select dialog. */
  private final JFileChooser fileChooser;

  /** The map of file extensions and associated viewer panel. */
  private final Map<String, AbstractViewerPanel> viewers;

  /** The flag to indicate if we display properties panel. */
  private boolean isVisible;

  /** The button to show or hide properties panel. */
  private final JButton jButtonVisible = new JButton();

  /** The zoom slider. */
  private final JSlider slider = new JSlider();

  /** The viewer chosen and not fitted yet. */
  private transient AbstractViewerPanel viewerToFit;

  /** The timer to init scroll bars after zooming. */
  private transient Timer timer;

  /**
   * The super class.
   *
   * @param aJFileChooser The file chooser used as file dialog.
   */
  public PreviewPanel(final JFileChooser aJFileChooser) {
    super();

    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

    fileChooser = aJFileChooser;
    viewers = new HashMap<>();
    // The extension map is built once, from the filters the chooser holds now. A later filter with
    // the same extension replaces an earlier one.
    final FileFilter[] fileFilters = fileChooser.getChoosableFileFilters();
    for (final FileFilter fileFilter : fileFilters) {
      if (fileFilter instanceof AbstractZalroLorFileFilter) {
        final AbstractZalroLorFileFilter aFilter = (AbstractZalroLorFileFilter) fileFilter;
        final String anExtension = aFilter.getExtension();
        final AbstractViewerPanel aViewerPanel = aFilter.getViewerPanel();
        viewers.put(anExtension, aViewerPanel);
      }
    }

    final JPanel jPanel = new JPanel();
    jPanel.setLayout(new BorderLayout());
    final ViewerEmptyPanel aViewerEmptyPanel = new ViewerEmptyPanel();

    // The placeholder takes the same 60-point square as every viewer swapped in later.
    final Dimension aDimension = new Dimension(WIDTH_WINDOW, HEIGHT_WINDOW);
    aViewerEmptyPanel.setPreferredSize(aDimension);
    aViewerEmptyPanel.setSize(aDimension);
    aViewerEmptyPanel.setMinimumSize(aDimension);

    // Child order is fixed: index 0 holds the button and slider, index 1 the viewer.
    // actionPerformed, propertyChange and stateChanged all cast getComponent(1) to
    // AbstractViewerPanel.
    add(jPanel, 0);
    add(aViewerEmptyPanel, 1);

    jButtonVisible.setAlignmentX(0.5f);
    jButtonVisible.addActionListener(this);
    jButtonVisible.setPreferredSize(new Dimension(BUTTON, 25));
    jButtonVisible.setSize(new Dimension(BUTTON, 25));
    jButtonVisible.setMaximumSize(new Dimension(BUTTON, 25));
    jButtonVisible.setText(VOLET);
    jPanel.add(jButtonVisible, BorderLayout.NORTH);
    jPanel.add(slider, BorderLayout.CENTER);
    // The 10-point left and right border is part of the 20 subtracted from the window width in
    // propertyChange.
    jPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

    isVisible = true;

    initSlider();

    setVisible(true);
  }

  /**
   * Shows or hides the slider and the viewer at index 1 together. The button reads "<<" while they
   * are shown and ">>" while hidden.
   */
  @Override
  public void actionPerformed(final ActionEvent anActionEvent) {
    if (isVisible) {
      isVisible = false;
      slider.setVisible(false);
      jButtonVisible.setText(">>"); //$NON-NLS-1$
      final Component aComponent = getComponent(1);
      final AbstractViewerPanel aViewerPanel = (AbstractViewerPanel) aComponent;
      aViewerPanel.setVisible(false);
    } else {
      isVisible = true;
      slider.setVisible(true);
      jButtonVisible.setText(VOLET);
      final Component aComponent = getComponent(1);
      final AbstractViewerPanel aViewerPanel = (AbstractViewerPanel) aComponent;
      aViewerPanel.setVisible(true);
      // A viewer chosen while hidden is fitted once the chooser has laid the panel out again.
      if (viewerToFit == aViewerPanel) {
        fileChooser.validate();
        fit();
      }
    }
  }

  /**
   * Fits the drawing of the viewer last chosen to the window the panel leaves it, and sets the zoom
   * slider to its zoom.
   */
  private void fit() {
    try {
      final Dimension aSize = getSize();
      final DocVisuInfo aDocVisuInfo = viewerToFit.getDocVisuInfo();
      // Leaves room for the slider column: at a panel width of 400 and a slider width of 60,
      // the document window is 320 wide.
      aDocVisuInfo.setWindowInPoints(aSize.width - (getSlider().getWidth() + 20), aSize.height);
      aDocVisuInfo.fullScreen();
      viewerToFit.initDocumentHorScrollBar();
      viewerToFit.initDocumentVerScrollBar();
      // Zoom becomes a percentage: 0.75 gives 75. setValue is skipped when the value is equal,
      // because a change fires stateChanged, which re-zooms and recentres.
      final int aValue = (int) (aDocVisuInfo.getZoomValue() * 100);
      if (aValue != getSlider().getValue()) {
        getSlider().setValue(aValue);
      }
      viewerToFit.repaint();
      viewerToFit = null;
    } catch (final NullRectangle2DException e) {
      throw new NeverHappendException(e);
    }
  }

  /**
   * Gets access to the zoom slider.
   *
   * @return The zoom slider.
   */
  public JSlider getSlider() {
    return slider;
  }

  @Override
  public void mouseClicked(final MouseEvent anEvent) {
    // Nothing to do.
  }

  @Override
  public void mouseEntered(final MouseEvent anEvent) {
    // Nothing to do.
  }

  @Override
  public void mouseExited(final MouseEvent anEvent) {
    // Nothing to do.
  }

  @Override
  public void mousePressed(final MouseEvent anEvent) {
    // Nothing to do.
  }

  @Override
  public void mouseReleased(final MouseEvent anEvent) {
    // Nothing to do.
  }

  @Override
  public void propertyChange(final PropertyChangeEvent anEvent) {
    final String prop = anEvent.getPropertyName();

    // Only selection changes are handled; every other chooser property is ignored.
    if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(prop)) {
      final File aFile = (File) anEvent.getNewValue();
      final FileFilter aFileFilter = fileChooser.getFileFilter();
      AbstractViewerPanel aViewerPanel = null;
      // When a ZalroLor filter is selected, its own viewer wins, whatever the file's extension.
      if ((aFile != null) && (!aFile.isDirectory()) && (aFileFilter instanceof AbstractZalroLorFileFilter)) {
        // We are using ZalroLor file filter.
        final AbstractZalroLorFileFilter aZalroLorFileFilter = (AbstractZalroLorFileFilter) aFileFilter;
        aViewerPanel = aZalroLorFileFilter.getViewerPanel();
      } else {
        // A null or directory selection leaves the current preview untouched.
        if ((aFile == null) || aFile.isDirectory()) {
          return;
        }
        final String aNewFileName = aFile.getName();
        // The key keeps the dot: "plan.v2.ddf" gives ".ddf". A name with no dot gets no viewer.
        final int anIndex = aNewFileName.lastIndexOf('.');
        if (anIndex >= 0) {
          final String anExtension = aNewFileName.substring(anIndex);
          aViewerPanel = viewers.get(anExtension);
        }
      }
      // No viewer for this kind of file.
      if (aViewerPanel == null) {
        // With no viewer, the previous panel stays at index 1.
        return;
      } else {
        try {
          final Dimension aDimension = new Dimension(WIDTH_WINDOW, HEIGHT_WINDOW);
          aViewerPanel.setPreferredSize(aDimension);
          aViewerPanel.setSize(aDimension);
          aViewerPanel.setMinimumSize(aDimension);
          // The new viewer replaces the one at index 1, keeping the child order the other handlers
          // depend on.
          remove(1);
          add(aViewerPanel, 1);
          // It is shown or hidden as the button last left the panel.
          aViewerPanel.setVisible(isVisible);
          final DocMiddle aDocMiddle = aViewerPanel.getDocMiddle();
          // The preview shows scroll bars, although each viewer's constructor hides them.
          aDocMiddle.setScrollVisible(true);
          // The viewer is already at index 1 here, so if loading fails or is interrupted below, it
          // stays in place without being refitted.
          aViewerPanel.view(aFile);
          // While hidden, the panel is too narrow to measure the window: the fit waits for the show.
          viewerToFit = aViewerPanel;
          if (isVisible) {
            fit();
          }
        } catch (@SuppressWarnings("unused") final InterruptedException e) {
          // Nothing to do.
        } catch (@SuppressWarnings("unused") final LoadXmlFileException e) {
          // Nothing to do.
        }
      }
    }
  }

  @Override
  public void stateChanged(final ChangeEvent anEvent) {
    final JSlider source = (JSlider) anEvent.getSource();
    final int value = source.getValue();

    // Cancelling the pending task means only the last slider move within 500 ms rebuilds the
    // scroll bars.
    if (timer != null) {
      timer.stop();
    }

    // Values under 5 are ignored, so zoom never drops below 0.05 even though the slider reaches 0.
    // For example, 150 gives 1.5.
    if (value >= 5) {
      final double zoom = (double) value / 100;
      final AbstractViewerPanel panel = (AbstractViewerPanel) getComponent(1);
      panel.getDocVisuInfo().setZoom(zoom);
      panel.getDocVisuInfo().centerWindow();

      // Each move starts a new one-shot Swing timer, whose task runs on the event thread.
      timer = new Timer(500, new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent event) {
          panel.initDocumentHorScrollBar();
          panel.initDocumentVerScrollBar();
          panel.getDocMiddle().getDocClient().enableDisplay();
        }
      });
      timer.setRepeats(false);
      timer.start();
      // Repaints now at the new zoom; the scroll bars follow after the delay.
      panel.getDocMiddle().getDocClient().repaint();
    }
  }

  /**
   * Inits slider.
   */
  private void initSlider() {
    slider.setVisible(true);
    slider.setOrientation(SwingConstants.VERTICAL);
    slider.setMinimum(0);
    // Range is 0 to 200 percent, starting at 100, which is zoom 1.0.
    slider.setMaximum(200);
    slider.setValue(100);
    // Labels every 50, starting from 0.
    final Hashtable labels = slider.createStandardLabels(50, 0);
    slider.setLabelTable(labels);
    slider.setMajorTickSpacing(25);
    slider.setMinorTickSpacing(1);
    slider.setPaintTicks(true);
    slider.setPaintLabels(true);
    slider.addChangeListener(this);
    slider.addMouseListener(this);

  }
}
