package fr.zalrolor.kernel.actionlistener.point;

import fr.zalrolor.kernel.actionlistener.AbstractBuildActionListener;
import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.view.AbstractDocCtrl;

import java.util.List;

import javax.swing.JFrame;

/**
 * The action building a point where the mouse clicks, caught on an existing point or line.
 */
public abstract class AbstractPointMouse extends AbstractBuildActionListener {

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
    protected AbstractPointMouse(final JFrame frame, final AbstractDocCtrl docCtrl) {
        super(frame, docCtrl, 1);
    }

    /**
     * Build the point clicked.
     */
    @Override
    protected List<AbstractElementDesign<?>> build() {
        return designs(getPoint(0));
    }
}
