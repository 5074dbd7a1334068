package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;

/**
 * The base of the actions transforming the selection (rotation, symmetries, translation,
 * homothety, duplications): each transformation gives a copy of the selected elements.
 */
abstract class AbstractTransformation extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Whether the elements are copied rather than moved.
     */
    private boolean duplicate;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractTransformation(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set whether the elements are copied rather than moved.
     *
     * @param duplicate true to copy the elements
     */
    protected void setDuplicate(final boolean duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * Transform the selection to treat, in one undo step, copied or moved as set by
     * {@link #setDuplicate(boolean)}.
     *
     * @param at the transformation, in document millimetres
     */
    protected void transform(final AffineTransform at) {
        transform(Collections.singletonList(at), this.duplicate);
    }

    /**
     * Transform the selection to treat, in one undo step: each transformation adds a copy of its
     * elements; without duplication the copies replace the elements, in the selection too. An element
     * that does not take a transformation stays as it is.
     *
     * @param transforms the transformations, in document millimetres
     * @param duplicate true to keep the elements beside their copies
     */
    protected void transform(final List<AffineTransform> transforms, final boolean duplicate) {
        final SelectedLineDesignList selected = getSelectedTreat();
        final List<AbstractElementDesign<?>> elements = selected.getListElement();
        if (elements.isEmpty()) {
            error("Aucun \u00e9l\u00e9ment s\u00e9lectionn\u00e9.");
            return;
        }
        final List<AbstractElementDesign<?>> moved = new ArrayList<>();
        final List<AbstractElementDesign<?>> copies = new ArrayList<>();
        for (final AffineTransform at : transforms) {
            for (final AbstractElementDesign<?> element : elements) {
                final AbstractElementDesign<?> copy = element.transform(at);
                if (copy == null) {
                    error("Cet \u00e9l\u00e9ment ne peut pas \u00eatre ainsi transform\u00e9.");
                } else {
                    moved.add(element);
                    copies.add(copy);
                }
            }
        }
        cancelled();
        if (!duplicate) {
            getDocCtrl().deleteList(moved);
        }
        getDocCtrl().addList(copies, new ErrorList(), true);
        cancelledEnd();
        if (!duplicate && getDocCtrl().getViewActive() != null) {
            final SelectedLineDesignList selection = getDocCtrl().getSelectedList();
            if (selection.removeAll(moved)) {
                for (final AbstractElementDesign<?> copy : copies) {
                    copy.setSelected(1);
                    selection.add(copy);
                }
            }
        }
        getDocCtrl().repaint();
    }
}
