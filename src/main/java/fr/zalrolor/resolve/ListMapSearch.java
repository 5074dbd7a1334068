package fr.zalrolor.resolve;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of pairs of objects, searched by the first member of a pair (by identity).
 *
 * @param <A> The type of the first members.
 * @param <B> The type of the second members.
 */
public class ListMapSearch<A, B> {

    /**
     * The first members, in order of addition.
     */
    private final List<A> fieldsOne = new ArrayList<>();

    /**
     * The second members, at the same index as their first member.
     */
    private final List<B> fieldsTwo = new ArrayList<>();

    /**
     * Adds a pair.
     *
     * @param one The first member.
     * @param two The second member.
     */
    public void add(final A one, final B two) {
        this.fieldsOne.add(one);
        this.fieldsTwo.add(two);
    }

    /**
     * @return A new list of the first members, in order of addition.
     */
    public List<A> getListFieldOne() {
        return new ArrayList<>(this.fieldsOne);
    }

    /**
     * Searches a pair by its first member.
     *
     * @param one The first member (the very object that was added).
     * @return The second member paired with it, or <code>null</code> if it was never added.
     */
    @Nullable
    public B getFieldOne(final A one) {
        for (int i = 0; i < this.fieldsOne.size(); i++) {
            if (this.fieldsOne.get(i) == one) {
                return this.fieldsTwo.get(i);
            }
        }
        return null;
    }

    /**
     * @return A new list of the second members, in order of addition.
     */
    public List<B> getListFieldTwo() {
        return new ArrayList<>(this.fieldsTwo);
    }

    /**
     * Removes the pair of a second member (the very object that was added).
     *
     * @param two The second member.
     */
    public void removeFieldTwo(final B two) {
        for (int i = 0; i < this.fieldsTwo.size(); i++) {
            if (this.fieldsTwo.get(i) == two) {
                this.fieldsOne.remove(i);
                this.fieldsTwo.remove(i);
                return;
            }
        }
    }

    /**
     * Removes all the pairs.
     */
    public void clear() {
        this.fieldsOne.clear();
        this.fieldsTwo.clear();
    }
}
