package fr.zalrolor.home;

import fr.zalrolor.gui.library.standard.screen.Components;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The tips panel of the welcome screen: one tip at a time, and a button showing the next one.
 */
public class HomeAstuces extends JPanel implements ActionListener {

    /** The serial version UID. */
    private static final long serialVersionUID = 1L;

    /** The tips. */
    private static final String[] TIPS = {
        "CTRL + N cr\u00e9e un nouveau document.",
        "CTRL + Z annule la derni\u00e8re action, CTRL + Y la restaure.",
        "CTRL + D supprime les \u00e9l\u00e9ments s\u00e9lectionn\u00e9s.",
        "CTRL + P affiche ou masque les points, CTRL + K place un point au clavier.",
        "CTRL + + et CTRL + - (pav\u00e9 num\u00e9rique) zooment et d\u00e9zooment.",
        "CTRL + M affiche le document en plein \u00e9cran, CTRL + O \u00e0 l\u2019\u00e9chelle 1.",
        "CTRL + E centre la vue sur le document.",
        "ALT + D cr\u00e9e une droite \u00e0 une distance donn\u00e9e d\u2019une autre.",
        "Un clic sur un document r\u00e9cent l\u2019ouvre ; la croix le retire de la liste.",
        "Le bouton des remplissages cr\u00e9e des hachures, des couleurs et des d\u00e9grad\u00e9s.",
    };

    /** The text of the tip shown. */
    private final JTextArea text = new JTextArea();

    /** The button showing the next tip. */
    private final JButton next = Components.getJButton();

    /** The index of the tip shown. */
    private int index;

    /**
     * Creates the panel showing the first tip.
     */
    public HomeAstuces() {
        super(new BorderLayout(0, 10));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        text.setText(AbstractTranslation.getInstance().translateStr(TIPS[0]));
        next.setText(AbstractTranslation.getInstance().translateStr("Astuce suivante"));
        next.addActionListener(this);
        add(text, BorderLayout.CENTER);
        add(next, BorderLayout.SOUTH);
    }

    /**
     * Shows the next tip, back to the first after the last.
     * @param e the event of the button.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        index = (index + 1) % TIPS.length;
        text.setText(AbstractTranslation.getInstance().translateStr(TIPS[index]));
    }
}
