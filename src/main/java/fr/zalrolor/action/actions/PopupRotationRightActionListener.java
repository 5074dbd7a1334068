package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.gui.library.standard.dialog.simple.RotationDialog;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.popup.PopupObject;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.tools.SelectionActionListener;
import fr.zalrolor.utils.Utils;

import java.awt.Component;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;

/**
 * This class respond to the rotation right action.
 */
public class PopupRotationRightActionListener extends RotationActionListener {

    /**
     * The angle in degree.
     */
    private static final double ANGLE = -90;

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * The popup object.
     */
    private transient PopupObject popupObj;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The Document Controller.
     * @param popupObj The popup object.
     */
    public PopupRotationRightActionListener(final JFrame frame, final DocCtrl docCtrl,
            final PopupObject popupObj) {
        // The popup supplies both the rotated object and the duplicate check box.
        super(frame, docCtrl);
        this.popupObj = popupObj;
    }

    /**
     * Finish this action.
     * @see fr.zalrolor.action.actions.RotationActionListener#finish()
     */
    @Override
    public void finish() {
    }

    /**
     * Initialization.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#init()
     */
    @Override
    public void init() {
        // Opening the action rotates at once: init goes straight on to treat, and no dialog is
        // used.
        super.init();
        treat();
    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.AbstractActionListener#treat()
     */
    @Override
    public void treat() {
        super.treat();
        // After rotating, a new selection action is started.
        new SelectionActionListener(getFrame(), getDocCtrl()).start();
    }

    /** {@inheritDoc} */
    @Override
    protected double getAngle() {
        // ANGLE is -90 here and +90 in the left variant. -90 degrees converts to about -1.5708
        // radians.
        return Utils.degreesToRadians(ANGLE);
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected Point2D getCenter() {
        // The center is the center of the clipping of the single popup object.
        final SelectedLineDesignList selected = getListObjSelectedTreat();
        return selected.getClipping().getCenter();
    }

    /** {@inheritDoc} */
    @Override
    protected boolean getDuplicate() {
        final JPopupMenu popupMenu = popupObj.getPopupMenu();
        final int componentCount = popupMenu.getComponentCount();
        // The first check box item found in the menu decides duplication; later ones are ignored.
        for (int i = 0; i < componentCount; i++) {
            final Component component = popupMenu.getComponent(i);
            if (component instanceof JCheckBoxMenuItem) {
                return ((JCheckBoxMenuItem) component).isSelected();
            }
        }
        // With no check box item in the menu, the object is rotated without duplication.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        final SelectedLineDesignList selected = new SelectedLineDesignList();
        // The selection holds just the popup object.
        selected.add(popupObj.getObj());
        return selected;
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected RotationDialog startDialog() {
        // No dialog is shown; the angle, center and duplicate choice come from the overrides
        // above.
        return null;
    }

}
