package fr.zalrolor.kernel.actionlistener.dimension;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action building a straight dimension between two points, of the type, value and direction
 * chosen by the user.
 */
public abstract class AbstractDimStraightAdd extends DrawableActionListener {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The type of the dimension.
     */
    @Nullable
    private TypeDim type;

    /**
     * The value shown by the dimension.
     */
    @Nullable
    private Value value;

    /**
     * The direction of the dimension.
     */
    @Nullable
    private Sens sens;

    /**
     * Build the action on the active view.
     *
     * @param frame the main window
     * @param docCtrl the document controller
     */
    protected AbstractDimStraightAdd(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Set the direction of the dimension.
     *
     * @param sens the direction
     */
    protected void setSens(final Sens sens) {
        this.sens = sens;
    }

    /**
     * Set the type of the dimension.
     *
     * @param type the type
     */
    protected void setType(final TypeDim type) {
        this.type = type;
    }

    /**
     * Set the value shown by the dimension.
     *
     * @param value the value
     */
    protected void setValue(final Value value) {
        this.value = value;
    }

    /**
     * Initialise the action: the concrete action is asked at once for the kind of dimension.
     */
    @Override
    public void init() {
        super.init();
        treat();
    }

    /**
     * The action waits for the two ends of the dimension.
     *
     * @return 2
     */
    @Override
    protected int getNbrPoints() {
        return 2;
    }

    /**
     * Build the dimension once both ends are clicked.
     */
    @Override
    public void treat() {
        if (getListPoint().size() >= getNbrPoints()) {
            // Minimal for now: the clicks are dropped for the next run.
            reboot();
        }
    }
}
