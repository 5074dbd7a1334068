package fr.zalrolor.home;

import bibliothek.gui.dock.common.CControl;
import bibliothek.gui.dock.common.DefaultMultipleCDockable;

import fr.zalrolor.action.document.NewDocumentActionListener;
import fr.zalrolor.action.document.OpenDocumentActionListener;
import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.dialog.base.MessageDialog;
import fr.zalrolor.gui.library.standard.screen.Components;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.translation.AbstractTranslation;
import fr.zalrolor.main.ZalroLorApp;
import fr.zalrolor.main.ZalroLorSingleton;
import fr.zalrolor.main.ZalroLorView;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The left part of the welcome screen: a title and the buttons to create a new document or open
 * one. It opens the recent file the user clicks (it is the open listener of the recent files).
 */
public class HomeDialog extends JPanel implements HomePictureOpenListener {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /**
     * Creates the panel, makes it the open listener of the recent files and shows them.
     */
    public HomeDialog() {
        super(new GridBagLayout());
        final AbstractTranslation trans = AbstractTranslation.getInstance();
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        final ZalroLorApp frame = singleton.getFrame();
        final DocCtrl docCtrl = singleton.getDocCtrl();
        setBorder(BorderFactory.createEmptyBorder(30, 30, 30, 30));
        final JLabel title = new JLabel(trans.translateStr("Bienvenue dans ZalroLor"));
        title.setFont(title.getFont().deriveFont(Font.BOLD, title.getFont().getSize2D() * 2f));
        final JButton newButton = Components.getJButton();
        newButton.setText(trans.translateStr("Nouveau document"));
        newButton.addActionListener(new NewDocumentActionListener(frame, docCtrl));
        final JButton openButton = Components.getJButton();
        openButton.setText(trans.translateStr("Ouvrir un document"));
        openButton.addActionListener(new OpenDocumentActionListener(frame, docCtrl));
        add(title, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(0, 0, 30, 0), 0, 0));
        add(newButton, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
        add(openButton, new GridBagConstraints(0, 2, 1, 1, 1, 1, GridBagConstraints.NORTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        singleton.getRecentFiles().setOpenListener(this);
        frame.openRecentFiles();
    }

    /**
     * Opens a document in a new view, in place of the welcome screen, and puts it in front of the
     * recent files; tells the user when the file cannot be read.
     * @param file the file to open.
     */
    @Override
    public void openFile(final File file) {
        final ZalroLorSingleton singleton = ZalroLorSingleton.getInstance();
        try {
            final ZalroLorView view = singleton.getDocCtrl().openViewFile(file);
            if (view == null) {
                return;
            }
            singleton.getWkDoc().show(view);
            final CControl control = singleton.getControl();
            final DefaultMultipleCDockable welcome = singleton.getWelcome();
            if (welcome != null) {
                control.removeDockable(welcome);
                if (singleton.getWithoutTitleDoc() != null) {
                    control.removeDockable(singleton.getWithoutTitleDoc());
                }
            }
            singleton.getRecentFiles().addFile(file);
            singleton.setPathCurrentOpenFile(file.getPath());
            view.toFront();
        } catch (final LoadXmlFileException e) {
            new MessageDialog(singleton.getFrame(), AbstractTranslation.getInstance().translateStr("Ouverture"),
                    Collections.singletonList(e.getMessage()), JOptionPane.DEFAULT_OPTION,
                    JOptionPane.ERROR_MESSAGE).setVisible(true);
        }
    }
}
