package fr.zalrolor.gui.library.standard.combobox;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * The base of the combo boxes of the application: a combo of a given size, with one main
 * listener told when the user picks an item. Its items are replaced without telling the
 * listeners, so that showing the state of a document does not change it.
 *
 * @param <E> the type of the items
 */
abstract class AbstractComboBox<E> extends JComboBox<E> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The main listener (null until set).
     */
    private transient ActionListener actionListener;

    /**
     * Builds an empty combo box.
     *
     * @param size its preferred size, in pixels
     */
    AbstractComboBox(final Dimension size) {
        super();
        setPreferredSize(size);
    }

    /**
     * Sets the listener told when the user picks an item, in place of the previous one.
     *
     * @param listener the listener
     */
    public void setActionListener(final ActionListener listener) {
        if (actionListener != null) {
            removeActionListener(actionListener);
        }
        actionListener = listener;
        addActionListener(listener);
    }

    /**
     * Gets the selected item.
     *
     * @return the selected item, or null when there is none
     */
    public E getSelected() {
        return getItemAt(getSelectedIndex());
    }

    /**
     * Replaces the items and selects one, without telling the listeners.
     *
     * @param items the new items, in order
     * @param selected tells which item to select (the first one it accepts); when it accepts none,
     *            the first item is selected
     */
    final void setItems(final List<? extends E> items, final Predicate<? super E> selected) {
        final DefaultComboBoxModel<E> model = new DefaultComboBoxModel<>();
        for (final E item : items) {
            model.addElement(item);
        }
        for (final E item : items) {
            if (selected.test(item)) {
                model.setSelectedItem(item);
                break;
            }
        }
        // A new model fires no action event, unlike a change of the selection.
        setModel(model);
    }
}
