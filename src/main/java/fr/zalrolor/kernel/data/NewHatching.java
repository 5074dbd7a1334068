package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.FillHatching;

/**
 * The hatchings offered to the user in a document, and the one selected.
 */
public class NewHatching {

    /** The hatchings. */
    private ListFill listFill = new ListFill();

    /** The name of the selected hatching. */
    private String selectedName;

    /**
     * Puts the default hatching {@link FillHatching#CLASSIC_45} in the list and selects it.
     */
    public void initDefault() {
        listFill.addFill(FillHatching.CLASSIC_45);
        selectedName = FillHatching.CLASSIC_45.getName();
    }

    /**
     * @return the hatchings.
     */
    public ListFill getListFill() {
        return listFill;
    }

    /**
     * @param listFill the hatchings.
     */
    public void setListFill(final ListFill listFill) {
        this.listFill = listFill;
    }

    /**
     * @return the name of the selected hatching.
     */
    public String getSelectedFillName() {
        return selectedName;
    }

    /**
     * @param name the name of the selected hatching.
     */
    public void setSelectedName(final String name) {
        this.selectedName = name;
    }
}
