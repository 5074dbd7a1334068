package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.FillColorSolid;

import java.awt.Color;

/**
 * The solid colours offered to the user, and the one selected. It starts with the default
 * colours, black selected.
 */
public class NewColorSolid extends AbstractNewFill {

    /**
     * Creates the default colours.
     */
    public NewColorSolid() {
        getListFill().addFill(new FillColorSolid("Noir", Color.BLACK));
        getListFill().addFill(new FillColorSolid("Gris", Color.GRAY));
        getListFill().addFill(new FillColorSolid("Blanc", Color.WHITE));
        getListFill().addFill(new FillColorSolid("Rouge", Color.RED));
        getListFill().addFill(new FillColorSolid("Vert", Color.GREEN));
        getListFill().addFill(new FillColorSolid("Bleu", Color.BLUE));
        getListFill().addFill(new FillColorSolid("Jaune", Color.YELLOW));
        setSelectedName("Noir");
    }
}
