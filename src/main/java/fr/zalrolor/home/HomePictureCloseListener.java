package fr.zalrolor.home;

/**
 * Told when the user clicks the delete icon of a picture of the recent files.
 */
public interface HomePictureCloseListener {

    /**
     * Removes a picture.
     * @param picture the picture to remove.
     */
    void closePicture(HomePreviewPicture picture);
}
