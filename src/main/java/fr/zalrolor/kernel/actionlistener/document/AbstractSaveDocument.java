package fr.zalrolor.kernel.actionlistener.document;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.document.Document;
import fr.zalrolor.kernel.loader.LoadXmlFileException;
import fr.zalrolor.kernel.view.AbstractDocCtrl;
import fr.zalrolor.main.ZalroLorSingleton;

import java.io.File;

import javax.swing.JFrame;

/**
 * The action saving the active document. It acts at once; the concrete action does the job with
 * the controller; the file written then joins the recent files.
 */
public abstract class AbstractSaveDocument extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The margin, in milliseconds, between the clock and the time stamps of the file system.
     */
    private static final long CLOCK_MARGIN = 1000;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractSaveDocument(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Save, then put the file of the document in front of the recent files if it was written by
     * this run (not when the user cancelled or the writing failed).
     */
    @Override
    public void start() {
        final long begin = System.currentTimeMillis() - CLOCK_MARGIN;
        super.start();
        final Document doc = getDocCtrl().getDocActif();
        if (doc == null || doc.getFileName().isEmpty()) {
            return;
        }
        final File file = new File(doc.getPath(), doc.getFileName());
        if (file.isFile() && file.lastModified() >= begin) {
            try {
                ZalroLorSingleton.getInstance().getRecentFiles().addFile(file);
            } catch (final LoadXmlFileException e) {
                // A file that cannot be shown stays out of the recent files.
            }
        }
    }
}
