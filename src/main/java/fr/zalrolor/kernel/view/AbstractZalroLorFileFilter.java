package fr.zalrolor.kernel.view;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Filtre de fichiers des boîtes de dialogue : une extension, sa description
 * et le panneau qui en montre l'aperçu.
 */
public abstract class AbstractZalroLorFileFilter extends FileFilter {

    /**
     * L'extension, point compris (vide pour un séparateur).
     */
    private String ext = "";

    /**
     * La description.
     */
    private String description = "";

    /**
     * Le panneau d'aperçu, ou <code>null</code>.
     */
    private AbstractViewerPanel viewer;

    /**
     * Accepte les répertoires et les fichiers de l'extension.
     *
     * @param file le fichier.
     * @return <code>true</code> si le fichier est montré.
     */
    @Override
    public boolean accept(final File file) {
        return file.isDirectory() || !this.ext.isEmpty()
                && file.getName().toLowerCase(Locale.ROOT).endsWith(this.ext);
    }

    /** {@inheritDoc} */
    @Override
    public String getDescription() {
        return this.description;
    }

    /**
     * Accesseur.
     *
     * @return l'extension, point compris.
     */
    public String getExtension() {
        return this.ext;
    }

    /**
     * Accesseur.
     *
     * @return le panneau d'aperçu, ou <code>null</code>.
     */
    public AbstractViewerPanel getViewerPanel() {
        return this.viewer;
    }

    /**
     * Ajoute l'extension au nom du fichier s'il ne l'a pas.
     *
     * @param file le fichier.
     * @return le fichier avec l'extension.
     */
    public File treatExtension(final File file) {
        return treatExtension(file.getPath());
    }

    /**
     * Ajoute l'extension au chemin s'il ne l'a pas.
     *
     * @param path le chemin du fichier.
     * @return le fichier avec l'extension.
     */
    public File treatExtension(final String path) {
        if (path.toLowerCase(Locale.ROOT).endsWith(this.ext)) {
            return new File(path);
        }
        return new File(path + this.ext);
    }

    /**
     * Modificateur.
     *
     * @param extension l'extension, point compris.
     */
    protected void setExt(final String extension) {
        this.ext = extension;
    }

    /**
     * Modificateur.
     *
     * @param text la description.
     */
    protected void setDescription(final String text) {
        this.description = text;
    }

    /**
     * Modificateur.
     *
     * @param panel le panneau d'aperçu.
     */
    protected void setViewer(final AbstractViewerPanel panel) {
        this.viewer = panel;
    }
}
