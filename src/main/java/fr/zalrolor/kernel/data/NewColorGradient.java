package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.FillColorGradient;

import java.awt.Color;

/**
 * The colour gradients offered to the user, and the one selected. It starts with the default
 * gradients, from white to a colour, the grey one selected.
 */
public class NewColorGradient extends AbstractNewFill {

    /**
     * Creates the default gradients.
     */
    public NewColorGradient() {
        getListFill().addFill(new FillColorGradient("D\u00e9grad\u00e9 gris", Color.WHITE, Color.GRAY, 0.));
        getListFill().addFill(new FillColorGradient("D\u00e9grad\u00e9 bleu", Color.WHITE, Color.BLUE, 0.));
        getListFill().addFill(new FillColorGradient("D\u00e9grad\u00e9 rouge", Color.WHITE, Color.RED, 0.));
        getListFill().addFill(new FillColorGradient("D\u00e9grad\u00e9 vert", Color.WHITE, Color.GREEN, 0.));
        setSelectedName("D\u00e9grad\u00e9 gris");
    }
}
