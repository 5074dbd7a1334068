package fr.zalrolor.home;

import java.io.File;

/**
 * Told when the user clicks a picture of the recent files to open its file.
 */
public interface HomePictureOpenListener {

    /**
     * Opens a file.
     * @param file the file of the picture clicked.
     */
    void openFile(File file);
}
