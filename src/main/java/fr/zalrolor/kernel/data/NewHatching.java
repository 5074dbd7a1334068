package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.FillHatching;

/**
 * The hatchings offered to the user in a document, and the one selected.
 */
public class NewHatching extends AbstractNewFill {

    /**
     * Puts the default hatching {@link FillHatching#CLASSIC_45} in the list and selects it.
     */
    public void initDefault() {
        getListFill().addFill(FillHatching.CLASSIC_45);
        setSelectedName(FillHatching.CLASSIC_45.getName());
    }
}
