/*
 * Keyboard point listener: on init it opens a PointKeyboardDialog labelled with the document's
 * unit. When the user confirms, it passes the typed X and Y to setValue and then runs the
 * inherited treat. The drawing, move, configuration, finish and reboot hooks are empty, and the
 * list hooks return new empty lists.
 */
package fr.zalrolor.action.point;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.simple.PointKeyboardDialog;
import fr.zalrolor.kernel.actionlistener.point.AbstractPointKeyboard;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Selects a coordinate point with a keyboard.
 */
public final class PointKeyboardActionListener extends AbstractPointKeyboard {
    /**
     * The constant <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new Point keyboard action listener.
     *
     * @param frame   the JFrame
     * @param docCtrl the controller
     */
    public PointKeyboardActionListener(final JFrame frame,
                                       final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    @Override
    public void configuration() {
    }

    @Override
    public void draw(final CloseLineList<AbstractCloseLine<?>> listLines,
                     final List<AbstractExtremityLine<?>> listExtremityLines) {
    }

    @Override
    public void draw(final Graphics2D g2d, final AbstractDocView absDocView,
                     final RectangleClip2D screen) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void init() {
        // The inherited setup runs before the dialog opens, so the action is initialised even when
        // the user backs out.
        super.init();
        final String unit = getDocCtrl().getUnit();
        final PointKeyboardDialog dialog = new PointKeyboardDialog(getFrame(),
                unit);
        dialog.setVisible(true);
        // Only a confirmed dialog leads to setValue and treat; otherwise init returns with no
        // value set and no further call.
        if (dialog.isOK()) {
            final double valueX = dialog.getValueX();
            final double valueY = dialog.getValueY();
            // setValue comes before super.treat so that the pair just typed, for example X 10 and
            // Y 5, is already stored when treat starts.
            setValue(valueX, valueY);
            super.treat();
        }
    }

    @Override
    public void moveTreat() {
    }

    @Override
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }

    @Override
    protected @Nullable List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<>();
    }

    @Override
    protected void reboot() {
    }
}
