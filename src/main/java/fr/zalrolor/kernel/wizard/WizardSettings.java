package fr.zalrolor.kernel.wizard;

import java.util.HashMap;

/**
 * The settings of a wizard: values by name, shared by its pages, its page factory and its
 * listeners for the whole run.
 */
public class WizardSettings extends HashMap<String, Object> {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
}
