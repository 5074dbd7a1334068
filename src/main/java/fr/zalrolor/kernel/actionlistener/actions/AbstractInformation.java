package fr.zalrolor.kernel.actionlistener.actions;

import fr.zalrolor.kernel.actionlistener.DrawableActionListener;
import fr.zalrolor.kernel.clicked.ScriptListener;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import javax.swing.JFrame;

/**
 * The action showing the information of the element clicked.
 */
public abstract class AbstractInformation extends DrawableActionListener {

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
    protected AbstractInformation(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl);
    }

    /**
     * Nothing follows the mouse.
     */
    @Override
    public void moveTreat() {
        // Nothing to follow.
    }

    /**
     * Set the listener given the information of the element clicked.
     *
     * @param script the listener
     */
    public abstract void setScriptListener(ScriptListener script);

    /**
     * The action waits for a point on the element.
     *
     * @return 1
     */
    @Override
    protected int getNbrPoints() {
        return 1;
    }

    /**
     * Show the information of the element clicked.
     */
    @Override
    public void treat() {
        // Minimal for now: the clicks are dropped for the next run.
        reboot();
    }
}
