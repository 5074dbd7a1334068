package fr.zalrolor.kernel.list;

import fr.zalrolor.kernel.familly.AbstractLineDesign;

import java.util.ArrayList;

/**
 * A list of line designs (the lines built by an action).
 */
public class LineDesignList extends ArrayList<AbstractLineDesign<?>> {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;
}
