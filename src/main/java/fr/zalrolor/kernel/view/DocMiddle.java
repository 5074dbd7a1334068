package fr.zalrolor.kernel.view;

import java.awt.BorderLayout;
import java.awt.event.AdjustmentEvent;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * Le milieu d'une vue : le client ({@link DocClient}) et ses barres de
 * défilement.
 */
public class DocMiddle extends JPanel {

    /**
     * Version de sérialisation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Le client.
     */
    private final DocClient docClient;

    /**
     * La barre de défilement horizontale.
     */
    private final JScrollBar horScrollBar;

    /**
     * La barre de défilement verticale.
     */
    private final JScrollBar verScrollBar;

    /**
     * La vue qui contient ce panneau.
     */
    private transient AbstractDocView docView;

    /**
     * Constructeur.
     *
     * @param client le client.
     */
    public DocMiddle(final DocClient client) {
        super(new BorderLayout());
        this.docClient = client;
        client.setDocMiddle(this);
        this.horScrollBar = new JScrollBar(JScrollBar.HORIZONTAL);
        this.verScrollBar = new JScrollBar(JScrollBar.VERTICAL);
        this.horScrollBar.addAdjustmentListener(this::scrolled);
        this.verScrollBar.addAdjustmentListener(this::scrolled);
        add(client, BorderLayout.CENTER);
        add(this.horScrollBar, BorderLayout.SOUTH);
        add(this.verScrollBar, BorderLayout.EAST);
    }

    /**
     * Accesseur.
     *
     * @return le client.
     */
    public DocClient getDocClient() {
        return this.docClient;
    }

    /**
     * Accesseur.
     *
     * @return la vue qui contient ce panneau.
     */
    public AbstractDocView getDocView() {
        return this.docView;
    }

    /**
     * Modificateur.
     *
     * @param view la vue qui contient ce panneau.
     */
    void setDocView(final AbstractDocView view) {
        this.docView = view;
    }

    /**
     * Montre ou cache les barres de défilement.
     *
     * @param visible <code>true</code> pour les montrer.
     */
    public void setScrollVisible(final boolean visible) {
        this.horScrollBar.setVisible(visible);
        this.verScrollBar.setVisible(visible);
    }

    /**
     * Accesseur.
     *
     * @return la barre de défilement horizontale.
     */
    JScrollBar getHorScrollBar() {
        return this.horScrollBar;
    }

    /**
     * Accesseur.
     *
     * @return la barre de défilement verticale.
     */
    JScrollBar getVerScrollBar() {
        return this.verScrollBar;
    }

    /**
     * Une barre de défilement a bougé : la fenêtre suit, sauf pendant
     * l'initialisation des barres.
     *
     * @param e l'évènement.
     */
    private void scrolled(final AdjustmentEvent e) {
        if (this.docView == null || !this.docView.getDocVisuInfo().isScrollBarRepaint()) {
            return;
        }
        final boolean moved = e.getAdjustable() == this.horScrollBar
                ? this.docView.getDocVisuInfo().setHorScrollBarValue(e.getValue())
                : this.docView.getDocVisuInfo().setVerScrollBarValue(e.getValue());
        if (moved) {
            this.docClient.repaint();
        }
    }
}
