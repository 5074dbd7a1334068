package fr.zalrolor.home;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.gui.library.standard.screen.Components;
import fr.zalrolor.gui.library.standard.screen.ScreenResolution;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

/**
 * This panel is the recents files of the user . Three areas will appear. The first
 * Area is the panel to preview files. The second Area is an informations panel,
 * and the third Area is an delete all button.
 *
 *
 */
public class HomeRecentFiles extends JPanel implements ActionListener, HomePictureChangeListener {

  /**
   * Spacing between table cells.
   */
  private static final Dimension CELL_SPACING          = new Dimension(20, 0);

  /**
   * Border values.
   */
  private static final Border   CREATE_EMPTY_BORDER    = BorderFactory.createEmptyBorder(30, 30, 30, 30);

  /**
   * Columns max width.
   */
  private static final int      COLUMN_WIDTH_MAX       = 170;

  /**
   * Columns width.
   */
  private static final int      COLUMN_WIDTH           = 150;

  /**
   * Rows height.
   */
  private static final int        ROW_HEIGHT           = ScreenResolution.getInstance().getInPoints(5.0);

  /**
   * Value for serialization.
   */
  private static final long     serialVersionUID       = 1L;

  /**
   * Columns info's name.
   */
  private static final String   COL1                   = "col1";

  /**
   * Columns info's name.
   */
  private static final String   COL2                   = "col2";

  /**
   * Array for columns names. Used just for the header.
   */
  private static final String[] TITLE_COLUMNS          = { COL1, COL2 };

  /**
   * First area to preview the files.
   */
  private final HomePreviewScrollPane homePreview;

  /**
   * Delete all button.
   */
  private final JButton         suppAll;

  /**
   * Properties of the file: creation.
   */
  private StringBuilder         builderCreate;

  /**
   * Properties of the file: last access.
   */
  private StringBuilder         builderAccess;

  /**
   * Properties of the file: last modified.
   */
  private StringBuilder         builderModified;

  /**
   * Properties of the file: size.
   */
  private StringBuilder         builderSize;

  /**
   * The table for the second Area (properties).
   */
  private JTable                table;

  /**
   * Listener to know when a document is opened from a picture.
   */
  private HomePictureOpenListener openListener;

  /**
   * This constructor create panel.
   */
  public HomeRecentFiles() {

    setLayout(new GridBagLayout());

    homePreview = new HomePreviewScrollPane();

    final JPanel info = new JPanel();
    info.setLayout(new BorderLayout(0, 10));
    // The button text goes through the translation service.
    suppAll = Components.getJButton();
    suppAll.setText(AbstractTranslation.getInstance().translateStr("Supprimer tout l\u2019historique"));
    final Font font = suppAll.getFont();
    final Font bold = font.deriveFont(Font.BOLD);
    suppAll.setFont(bold);
    suppAll.addActionListener(this);
    info.add(suppAll, BorderLayout.NORTH);
    initPropertiesFile();
    // The lookup uses the column identifiers from TITLE_COLUMNS. It only works after
    // initPropertiesFile has created the table.
    final TableColumn column = table.getColumn(COL1);
    column.setWidth(COLUMN_WIDTH);
    column.setPreferredWidth(COLUMN_WIDTH);
    column.setMaxWidth(COLUMN_WIDTH_MAX);
    info.add(table, BorderLayout.CENTER);
    info.setBorder(CREATE_EMPTY_BORDER);

    add(homePreview, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    // The preview gets weighty 1 and the info panel 0, so all extra height goes to the preview.
    add(info, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
  }

  @Override
  public void actionPerformed(final ActionEvent e) {

    // Only suppAll registers this listener, so the source is a JButton.
    final JButton src = (JButton) e.getSource();
    if (src == suppAll) {
      homePreview.clear();
      homePreview.repaint();
    }
  }

  /**
   * This method add a file to the scroll pane.
   *
   * @param oFile
   *          the file to integrate
   *
   * @throws LoadXmlFileException
   *           the file won't been opened
   */
  public void addFile(final File oFile) throws LoadXmlFileException {

    // A file type that no filter accepts returns null, and then no listener is attached. A file
    // already shown keeps the listeners it has.
    final boolean shown = homePreview.getFiles().contains(oFile.getAbsolutePath());
    final HomePreviewPicture picture = openFile(oFile);

    if (picture != null && !shown) {
      // The open listener is whatever setOpenListener stored at this moment. A later
      // setOpenListener does not reach pictures added before it.
      picture.addPictureOpenListener(openListener);
      picture.addPictureChangeListener(this);
    }
  }

  @Override
  public void changeFile(final File oFile) {

    try {

      // Null comes from the mouse leaving a picture, and it empties all four property cells.
      if (oFile == null) {

        builderCreate.delete(0, builderCreate.length());
        builderModified.delete(0, builderModified.length());
        builderAccess.delete(0, builderAccess.length());
        builderSize.delete(0, builderSize.length());
      } else {

        // A file that can no longer be read (deleted or moved since it was listed) shows empty
        // properties, as below.
        final BasicFileAttributes attr = Files.readAttributes(FileSystems.getDefault().getPath(oFile.getAbsolutePath()), BasicFileAttributes.class);

        // FileTime is converted to milliseconds for Date and formatted in the default locale.
        final Date createDate = new Date(attr.creationTime().to(TimeUnit.MILLISECONDS));
        final String createString = DateFormat.getDateTimeInstance().format(createDate);
        builderCreate.delete(0, builderCreate.length());
        builderCreate.append(createString);

        final Date modifiedDate = new Date(attr.lastModifiedTime().to(TimeUnit.MILLISECONDS));
        final String modifiedString = DateFormat.getDateTimeInstance().format(modifiedDate);
        builderModified.delete(0, builderModified.length());
        builderModified.append(modifiedString);

        final Date accessDate = new Date(attr.lastAccessTime().to(TimeUnit.MILLISECONDS));
        final String accessString = DateFormat.getDateTimeInstance().format(accessDate);
        builderAccess.delete(0, builderAccess.length());
        builderAccess.append(accessString);

        // Dividing by the double 1024. avoids integer truncation. For example, 1536 bytes give 1.5
        // before Utils.floor.
        final String sizeString = Double.toString(Utils.floor(oFile.length() / 1024.));
        builderSize.delete(0, builderSize.length());
        builderSize.append(sizeString);
        builderSize.append(' ');
        builderSize.append("ko");
      }
      // The cells are edited in place without a model event, so the table must be repainted by
      // hand.
      table.repaint();
    } catch (@SuppressWarnings("unused") final IOException exc) {
      changeFile(null);
    }
  }

  /**
   * This method return the files open.
   *
   * @return list of files
   */
  @Nullable
  public List<String> getFiles() {
    return homePreview.getFiles();
  }

  /**
   * This method open a file.
   *
   * @param oFile
   *          the file to open
   *
   * @return the picture get a file, or null if the file type is not supported
   *
   * @throws LoadXmlFileException
   *           the file won't been opened
   */
  @Nullable
  public HomePreviewPicture openFile(final File oFile) throws LoadXmlFileException {
    return homePreview.addFile(oFile);
  }

  /**
   * This method add a home picture listener.
   *
   * @param listener
   *          the new listener
   */
  public void setOpenListener(final HomePictureOpenListener listener) {

    this.openListener = listener;
  }

  /**
   * This method build the table containing the properties of the file to preview.
   */
  private void initPropertiesFile() {

    builderCreate = new StringBuilder();
    builderModified = new StringBuilder();
    builderAccess = new StringBuilder();
    builderSize = new StringBuilder();

    // The builders themselves are the cell values of the second column. changeFile updates the
    // table by mutating them.
    final Object[][] data = { { "Date de cr\u00e9ation", builderCreate }, { "Date de modification", builderModified }, { "Date du dernier acc\u00e8s", builderAccess }, { "Taille en Ko", builderSize },

    };
    this.table = new JTable(data, TITLE_COLUMNS);
    // A disabled table cannot be edited or selected.
    table.setEnabled(false);
    table.setIntercellSpacing(CELL_SPACING);
    table.setBorder(BorderFactory.createLineBorder(Color.BLACK, 2));
    table.setAlignmentY(Component.CENTER_ALIGNMENT);
    // One height for each of the four data rows. Indexes 0 to 3 must follow the rows of data.
    table.setRowHeight(0, ROW_HEIGHT);
    table.setRowHeight(1, ROW_HEIGHT);
    table.setRowHeight(2, ROW_HEIGHT);
    table.setRowHeight(3, ROW_HEIGHT);
  }
}
