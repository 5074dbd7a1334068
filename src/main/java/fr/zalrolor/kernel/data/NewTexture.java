package fr.zalrolor.kernel.data;

/**
 * The textures offered to the user, and the one selected. It starts empty: a texture is made
 * from an image the user chooses.
 */
public class NewTexture {

    /** The textures. */
    private final ListFill listFill = new ListFill();

    /**
     * @return the textures.
     */
    public ListFill getListFill() {
        return listFill;
    }
}
