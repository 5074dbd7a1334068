package fr.zalrolor.kernel.list;

import fr.zalrolor.kernel.familly.AbstractElementDesign;

import java.util.ArrayList;

/**
 * A list of element designs.
 */
public class ElementDesignList extends ArrayList<AbstractElementDesign<?>> {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;
}
