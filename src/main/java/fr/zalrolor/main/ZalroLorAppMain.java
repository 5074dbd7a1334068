package fr.zalrolor.main;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

/**
 * Main.
 */
public final class ZalroLorAppMain {

    /**
     * Rend la construction privée.
     */
    private ZalroLorAppMain() {
        super();
    }

    /**
     * Fonction principale (main).
     *
     * @param args () liste de paramètres évetuels pour le programme
     */
    public static void main(final String[] args) {
        // Tooltip timings go on the shared manager before the GUI is built, in milliseconds: 1 s
        // before showing or reshowing, then visible for 5 s.
        final ToolTipManager ttm = ToolTipManager.sharedInstance();
        ttm.setInitialDelay(1000); //From the moment the mouse cursor
        //stops on the component.
        ttm.setReshowDelay(1000); //Once the tiptool is hidden.
        ttm.setDismissDelay(5000); //Time the tiptool is displayed.
        // The main window is built on the event dispatch thread, not on the main thread.
        SwingUtilities.invokeLater(new ZalroLorMainThread());
    }
}
