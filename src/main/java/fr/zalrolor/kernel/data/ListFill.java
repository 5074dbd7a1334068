package fr.zalrolor.kernel.data;

import fr.zalrolor.kernel.fill.AbstractFill;
import fr.zalrolor.resolve.ListMapSearch;

import java.util.Collection;
import java.util.List;

/**
 * A list of fills keyed by their names, in the order they were added: the pairs (name, fill).
 */
public class ListFill extends ListMapSearch<String, AbstractFill> {

    /**
     * Adds a fill under its name, replacing the fill of the same name.
     * @param fill the fill.
     */
    public void addFill(final AbstractFill fill) {
        deleteFill(fill.getName());
        add(fill.getName(), fill);
    }

    /**
     * Adds fills under their names.
     * @param fills the fills.
     */
    public void addAll(final Collection<? extends AbstractFill> fills) {
        for (final AbstractFill fill : fills) {
            addFill(fill);
        }
    }

    /**
     * Removes the fill of a name, if any.
     * @param name the name of the fill.
     */
    public void deleteFill(final String name) {
        final AbstractFill fill = getFieldOne(name);
        if (fill != null) {
            removeFieldTwo(fill);
        }
    }

    /**
     * Returns the fill of a name (names are compared by value).
     * @param name the name of the fill.
     * @return the fill, or <code>null</code> if none has this name.
     */
    @Override
    public AbstractFill getFieldOne(final String name) {
        final List<String> names = getListFieldOne();
        final int index = names.indexOf(name);
        return index < 0 ? null : getListFieldTwo().get(index);
    }

    /**
     * Returns the fill of a name.
     * @param name the name of the fill.
     * @return the fill, or <code>null</code> if none has this name.
     */
    public AbstractFill getFill(final String name) {
        return getFieldOne(name);
    }

    /**
     * @return the names of the fills, in order (a copy).
     */
    public List<String> getFillNameList() {
        return getListFieldOne();
    }

    /**
     * @return the fills, in order (a copy).
     */
    public List<AbstractFill> values() {
        return getListFieldTwo();
    }
}
