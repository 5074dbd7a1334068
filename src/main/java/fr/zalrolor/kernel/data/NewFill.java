package fr.zalrolor.kernel.data;

/**
 * All the fills of a document: its hatchings, solid colours, gradients and textures, in one
 * list, and the name of the fill selected for new fillings (at first the selected hatching).
 */
public class NewFill {

    /** The hatchings. */
    private final NewHatching newHatching;

    /** All the fills. */
    private final ListFill listFill = new ListFill();

    /** The name of the selected fill. */
    private String selectedName;

    /**
     * Gathers the fills.
     * @param newHatching the hatchings.
     * @param newColorSolid the solid colours.
     * @param newColorGradient the gradients.
     * @param newTexture the textures.
     */
    public NewFill(final NewHatching newHatching, final NewColorSolid newColorSolid,
            final NewColorGradient newColorGradient, final NewTexture newTexture) {
        this.newHatching = newHatching;
        listFill.addAll(newHatching.getListFill().values());
        listFill.addAll(newColorSolid.getListFill().values());
        listFill.addAll(newColorGradient.getListFill().values());
        listFill.addAll(newTexture.getListFill().values());
        selectedName = newHatching.getSelectedFillName();
    }

    /**
     * @return the hatchings.
     */
    public NewHatching getNewHatching() {
        return newHatching;
    }

    /**
     * @return all the fills.
     */
    public ListFill getListFill() {
        return listFill;
    }

    /**
     * @return the name of the selected fill.
     */
    public String getSelectedFillName() {
        return selectedName;
    }

    /**
     * @param name the name of the selected fill.
     */
    public void setSelectedName(final String name) {
        this.selectedName = name;
    }
}
