package fr.zalrolor.kernel.view;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

/**
 * Écoute la souris et le clavier du client d'une vue ({@link DocClient}), la
 * zone où le document est dessiné.
 */
public interface IsClientListener extends KeyListener, MouseListener, MouseMotionListener,
        MouseWheelListener {
}
