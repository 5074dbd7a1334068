package fr.zalrolor.kernel.view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

/**
 * Le client d'une vue : la zone où le document est dessiné et qui reçoit la
 * souris et le clavier.
 */
public class DocClient extends JPanel {

    /**
     * Version de sérialisation.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Couleur autour de la feuille.
     */
    private static final Color BACKGROUND = new Color(128, 128, 128);

    /**
     * Le panneau qui contient ce client.
     */
    private transient DocMiddle docMiddle;

    /**
     * Le document n'est dessiné qu'une fois l'affichage permis.
     */
    private boolean display;

    /**
     * Constructeur.
     *
     * @param clientListener l'écouteur de la souris et du clavier, ou
     * <code>null</code>.
     * @param sizeListener l'écouteur des changements de taille, ou
     * <code>null</code>.
     */
    public DocClient(final IsClientListener clientListener, final ComponentListener sizeListener) {
        super(null);
        setBackground(BACKGROUND);
        setFocusable(true);
        if (clientListener != null) {
            addKeyListener(clientListener);
            addMouseListener(clientListener);
            addMouseMotionListener(clientListener);
            addMouseWheelListener(clientListener);
        }
        if (sizeListener != null) {
            addComponentListener(sizeListener);
        }
    }

    /**
     * Permet le dessin du document.
     */
    public void enableDisplay() {
        this.display = true;
    }

    /**
     * Accesseur.
     *
     * @return le panneau qui contient ce client.
     */
    public DocMiddle getDocMiddle() {
        return this.docMiddle;
    }

    /**
     * Modificateur.
     *
     * @param middle le panneau qui contient ce client.
     */
    void setDocMiddle(final DocMiddle middle) {
        this.docMiddle = middle;
    }

    /** {@inheritDoc} */
    @Override
    protected void paintComponent(final Graphics g) {
        super.paintComponent(g);
        if (this.display && this.docMiddle != null && this.docMiddle.getDocView() != null) {
            final Graphics2D g2d = (Graphics2D) g.create();
            try {
                this.docMiddle.getDocView().drawView(g2d);
            } finally {
                g2d.dispose();
            }
        }
    }
}
