package fr.zalrolor.kernel.clicked;

/**
 * A listener given to the information action, which tells it of the element clicked.
 *
 * @see fr.zalrolor.kernel.actionlistener.actions.AbstractInformation#setScriptListener(ScriptListener)
 */
public interface ScriptListener {
}
