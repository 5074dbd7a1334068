package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.FillColorGradient;

import java.awt.Color;

/**
 * The colour gradients offered to the user, and the one selected. It starts with the default
 * gradients, from white to a colour, the grey one selected.
 */
public class NewColorGradient {

    /** The gradients. */
    private ListFill listFill = new ListFill();

    /** The name of the selected gradient. */
    private String selectedName;

    /**
     * Creates the default gradients.
     */
    public NewColorGradient() {
        listFill.addFill(new FillColorGradient("D\u00e9grad\u00e9 gris", Color.WHITE, Color.GRAY, 0.));
        listFill.addFill(new FillColorGradient("D\u00e9grad\u00e9 bleu", Color.WHITE, Color.BLUE, 0.));
        listFill.addFill(new FillColorGradient("D\u00e9grad\u00e9 rouge", Color.WHITE, Color.RED, 0.));
        listFill.addFill(new FillColorGradient("D\u00e9grad\u00e9 vert", Color.WHITE, Color.GREEN, 0.));
        selectedName = "D\u00e9grad\u00e9 gris";
    }

    /**
     * @return the gradients.
     */
    public ListFill getListFill() {
        return listFill;
    }

    /**
     * @param listFill the gradients.
     */
    public void setListFill(final ListFill listFill) {
        this.listFill = listFill;
    }

    /**
     * @return the name of the selected gradient.
     */
    public String getSelectedFillName() {
        return selectedName;
    }

    /**
     * @param name the name of the selected gradient.
     */
    public void setSelectedName(final String name) {
        this.selectedName = name;
    }
}
