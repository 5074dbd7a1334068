package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.FillColorSolid;

import java.awt.Color;

/**
 * The solid colours offered to the user, and the one selected. It starts with the default
 * colours, black selected.
 */
public class NewColorSolid {

    /** The solid colours. */
    private ListFill listFill = new ListFill();

    /** The name of the selected colour. */
    private String selectedName;

    /**
     * Creates the default colours.
     */
    public NewColorSolid() {
        listFill.addFill(new FillColorSolid("Noir", Color.BLACK));
        listFill.addFill(new FillColorSolid("Gris", Color.GRAY));
        listFill.addFill(new FillColorSolid("Blanc", Color.WHITE));
        listFill.addFill(new FillColorSolid("Rouge", Color.RED));
        listFill.addFill(new FillColorSolid("Vert", Color.GREEN));
        listFill.addFill(new FillColorSolid("Bleu", Color.BLUE));
        listFill.addFill(new FillColorSolid("Jaune", Color.YELLOW));
        selectedName = "Noir";
    }

    /**
     * @return the solid colours.
     */
    public ListFill getListFill() {
        return listFill;
    }

    /**
     * @param listFill the solid colours.
     */
    public void setListFill(final ListFill listFill) {
        this.listFill = listFill;
    }

    /**
     * @return the name of the selected colour.
     */
    public String getSelectedFillName() {
        return selectedName;
    }

    /**
     * @param name the name of the selected colour.
     */
    public void setSelectedName(final String name) {
        this.selectedName = name;
    }
}
