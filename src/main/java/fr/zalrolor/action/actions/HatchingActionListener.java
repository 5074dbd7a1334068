package fr.zalrolor.action.actions;

import edu.umd.cs.findbugs.annotations.Nullable;

import fr.zalrolor.document.DocCtrl;
import fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingAction;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.list.SelectedLineDesignList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * This class respond to the hatching action.
 */
public class HatchingActionListener extends AbstractHatchingAction {

    /**
     * The serial Version ID.
     */
    private final static long serialVersionUID = 1L;

    /**
     * The work to do.
     */
    private transient Thread work;

    /**
     * Cons.
     *
     * @param frame The parent frame.
     * @param docCtrl The document controller.
     */
    public HatchingActionListener(final JFrame frame, final DocCtrl docCtrl) {
        // The work thread is not created here; it exists only after the first treat.
        super(frame, docCtrl);
    }

    /**
     * abort the thread.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingAction#abort()
     */
    @Override
    public void abort() {
        // work stays null until the first treat, so abort before then does nothing.
        if (work != null) {
            work.interrupt();
        }
    }

    /**
     * Method call at the end of thread.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingAction#endWork()
     */
    @Override
    public void endWork() {

    }

    /**
     * Method call to progress.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingAction#progressWork(double)
     */
    @Override
    public void progressWork(final double value) {
    }

    /**
     * Step to do progress by one.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingAction#step()
     */
    @Override
    public void step() {
    }

    /**
     * Treat this action.
     * @see fr.zalrolor.kernel.actionlistener.actions.AbstractHatchingAction#treat()
     */
    @Override
    public void treat() {
        // The hatching runs on its own thread, so treat returns right away.
        final Runnable runnable = new Runnable() {

            /**
             * Run the hatching treatment.
             *
             * @see java.lang.Runnable#run()
             */
            @Override
            public void run() {
                try {
                    treatBase();

                    // join waits at most 1000 ms; endWork is called whether or not the wait thread
                    // has ended by then.
                    getWaitThread().join(1000);
                    // wait at most one second for the wait thread

                    endWork();
                }
                catch (final InterruptedException e) {
                    // nothing
                }
            }
        };
        // Each treat replaces the field, so abort only interrupts the latest thread. An interrupt
        // from abort lands in the catch and skips endWork.
        work = new Thread(runnable);
        work.start();
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    protected SelectedLineDesignList getListObjSelectedTreat() {
        return new SelectedLineDesignList();
    }

    /**
     * Get the list of design to treat.
     * @see fr.zalrolor.kernel.actionlistener.DrawableActionListener#getListObjTreat()
     */
    @Override
    @Nullable
    protected List<IsGraphicDesign<?>> getListObjTreat() {
        return new ArrayList<IsGraphicDesign<?>>();
    }

}
