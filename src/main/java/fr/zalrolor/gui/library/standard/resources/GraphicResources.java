package fr.zalrolor.gui.library.standard.resources;

import java.net.URL;

/**
 * Access to the images shipped with the application, under
 * {@code /fr/zalrolor/gui/library/standard/resources/}.
 */
public final class GraphicResources {

    /**
     * No instance.
     */
    private GraphicResources() {
        super();
    }

    /**
     * Gets the address of a resource of the class path.
     *
     * @param name the absolute resource path, starting with "/"
     * @return its address, or null when it does not exist
     */
    public static URL getURLResource(final String name) {
        return GraphicResources.class.getResource(name);
    }
}
