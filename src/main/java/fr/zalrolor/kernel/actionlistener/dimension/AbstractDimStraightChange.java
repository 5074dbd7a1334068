package fr.zalrolor.kernel.actionlistener.dimension;

import fr.zalrolor.kernel.actionlistener.AbstractImmediateActionListener;
import fr.zalrolor.kernel.data.ErrorList;
import fr.zalrolor.kernel.dimension.DimensionStraight2DDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * The base of the actions changing one setting of the selected straight dimensions: they act at
 * once, in one undo step, on each {@link DimensionStraight2DDesign} of the selection (the popup
 * actions give the dimension they were opened on).
 */
abstract class AbstractDimStraightChange extends AbstractImmediateActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    AbstractDimStraightChange(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * The view is left to the running action: these actions act at once on the selection.
     */
    @Override
    public void configuration() {
        // The running action goes on.
    }

    /**
     * Change each selected dimension, in one undo step: a changed copy replaces it in the document
     * and in the selection of the view.
     */
    @Override
    public void treat() {
        final List<DimensionStraight2DDesign> olds = new ArrayList<>();
        final List<DimensionStraight2DDesign> news = new ArrayList<>();
        for (final IsSelectedDesign design : getSelectedTreat()) {
            if (design instanceof DimensionStraight2DDesign) {
                final DimensionStraight2DDesign dim = ((DimensionStraight2DDesign) design).copy();
                process(dim);
                olds.add((DimensionStraight2DDesign) design);
                news.add(dim);
            }
        }
        if (olds.isEmpty()) {
            return;
        }
        cancelled();
        getDocCtrl().deleteList(olds);
        getDocCtrl().addList(news, new ErrorList(), true);
        cancelledEnd();
        if (getDocCtrl().getViewActive() != null) {
            final SelectedLineDesignList selection = getDocCtrl().getSelectedList();
            for (int i = 0; i < olds.size(); i++) {
                final int index = selection.indexOf(olds.get(i));
                if (index >= 0) {
                    selection.set(index, news.get(i));
                    news.get(i).setSelected(1);
                }
            }
        }
        getDocCtrl().repaint();
    }

    /**
     * Change the setting of a dimension.
     *
     * @param design the copy of the dimension, to change
     */
    abstract void process(DimensionStraight2DDesign design);
}
