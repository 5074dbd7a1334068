package fr.zalrolor.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

/**
 * "Lorsque l'on controle un attribut en fonction du document actif se
 * rappeler que c'est le document actif a un instant t et non pas l'evolution
 * de ces attributs puisqu'un attribut peut changer dans le temps" Permet de
 * dupliquer la barre d'outils principal dans le bureau.
 */
class CheckDupliquerActionListener implements ActionListener {

    /**
     * Etat.
     */
    private boolean state = false;

    /**
     * Constructeur par defaut.
     */
    CheckDupliquerActionListener() {
        super();
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        // The cast assumes this listener is only registered on a JCheckBoxMenuItem; any other
        // event source throws ClassCastException here.
        final JCheckBoxMenuItem subJCheckBoxMenuItem = (JCheckBoxMenuItem) event.getSource();
        // The check mark follows this field, which starts false, not the item's own toggle, so one
        // instance shared by several items flips a single state.
        this.state = !this.state;
        subJCheckBoxMenuItem.setState(this.state);
    }

}
