package fr.zalrolor.home;

import java.io.File;

/**
 * Told when the mouse enters or leaves a picture of the recent files.
 */
public interface HomePictureChangeListener {

    /**
     * The picture under the mouse changed.
     * @param file the file of the picture entered, or <code>null</code> when the mouse left it.
     */
    void changeFile(File file);
}
