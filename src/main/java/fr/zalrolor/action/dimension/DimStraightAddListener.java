package fr.zalrolor.action.dimension;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.familly.AbstractCloseLine;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.gui.library.standard.dialog.specific.SelectDimTypeDialog;
import fr.zalrolor.kernel.actionlistener.dimension.AbstractDimStraightAdd;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.list.CloseLineList;
import fr.zalrolor.obj.RectangleClip2D;
import fr.zalrolor.tools.SelectionActionListener;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class represents the "add a straight dimension" action.
 */
public final class DimStraightAddListener
                                   extends AbstractDimStraightAdd {
    /**
     * The serial version UID for serializable classes.
     */
    private static final long serialVersionUID = 1L;
    /**
     * False until the dimension type has been chosen in the dialog.
     */
    private boolean bCheck;

    /**
     * Constructs a DimStraightAddListener object.
     *
     * @param frame the main frame of the application
     * @param docCtrl the document controller
     */
    public DimStraightAddListener(final JFrame frame,
                                  final DocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    public void draw(final CloseLineList<AbstractCloseLine<?>> listCloseObjLine,
                     final List<AbstractExtremityLine<?>> listExtremityObjLine) {
    }

    public void draw(final Graphics2D graphics2D,
                     final AbstractDocView docView,
                     final RectangleClip2D rectangle) {
    }

    public void finish() {
    }

    public void moveTreat() {
    }

    @Override
    public void start() {
        bCheck = false;
        super.start();
    }

    @Override
    public void treat() {
        // The first time to call this object then the dialogue with the
        // different types to choose is appearing.
        if (!bCheck) {
            // Allows to select the type dimension.
            final SelectDimTypeDialog dial = new SelectDimTypeDialog(getFrame());
            dial.setVisible(true);
            // If the user clicks the 'OK' button then the type is set and the
            // object is re-started.
            if (dial.isOK()) {
                final TypeDim type = dial.getTypeDim();
                final Value value = dial.getValue();
                final Sens sens = dial.getSens();
                bCheck = true;
                setType(type);
                setValue(value);
                setSens(sens);
                reboot();
            // Otherwise the selection mode is activated.
            } else {
                getDocCtrl().cancelMessage();
                new SelectionActionListener(getFrame(),
                                            getDocCtrl()).start();
            }
        } else {
            super.treat();
        }
    }

    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }

   @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<IsGraphicDesign<?>>();
    }
}
