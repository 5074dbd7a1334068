package fr.zalrolor.list;

import fr.zalrolor.familly.AbstractCloseLine;

import java.util.ArrayList;

/**
 * A list of closed lines.
 *
 * @param <T> The type of the closed lines.
 */
public class CloseLineList<T extends AbstractCloseLine<?>> extends ArrayList<T> {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;
}
