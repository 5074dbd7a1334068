package fr.zalrolor.kernel.list;

import fr.zalrolor.kernel.familly.AbstractElementDesign;
import fr.zalrolor.kernel.familly.IsGraphicDesign;
import fr.zalrolor.kernel.selection.IsSelectedDesign;
import fr.zalrolor.kernel.view.AbstractDocView;
import fr.zalrolor.obj.RectangleClip2D;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/**
 * A selection: a list of selected objects (elements, cells, other selections), itself selected
 * and drawn as a whole.
 */
public class SelectedLineDesignList extends ArrayList<IsSelectedDesign>
        implements IsSelectedDesign, IsGraphicDesign<List<IsSelectedDesign>> {

    /**
     * The serial Version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @return This list.
     */
    @Override
    public List<IsSelectedDesign> getObj() {
        return this;
    }

    /**
     * @return The union of the areas of the objects, or <code>null</code> if the list is empty or
     *         holds an unbounded object.
     */
    @Override
    public RectangleClip2D getClipping() {
        RectangleClip2D union = null;
        for (final IsSelectedDesign obj : this) {
            final RectangleClip2D clip = obj.getClipping();
            if (clip == null) {
                return null;
            }
            union = union == null ? clip : union.getUnion(clip);
        }
        return union;
    }

    /**
     * Sets the selection state of every object.
     *
     * @param state 0 for not selected, otherwise selected.
     */
    @Override
    public void setSelected(final int state) {
        for (final IsSelectedDesign obj : this) {
            obj.setSelected(state);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void draw(final Graphics2D g, final AbstractDocView view, final RectangleClip2D clip) {
        for (final IsSelectedDesign obj : this) {
            if (obj instanceof IsGraphicDesign) {
                ((IsGraphicDesign<?>) obj).draw(g, view, clip);
            }
        }
    }

    /**
     * @return The elements of the selection, those of the inner selections included.
     */
    public List<AbstractElementDesign<?>> getListElement() {
        final List<AbstractElementDesign<?>> list = new ArrayList<>();
        for (final IsSelectedDesign obj : this) {
            if (obj instanceof AbstractElementDesign) {
                list.add((AbstractElementDesign<?>) obj);
            } else if (obj instanceof SelectedLineDesignList) {
                list.addAll(((SelectedLineDesignList) obj).getListElement());
            }
        }
        return list;
    }

    /**
     * Remplace la sélection : les anciens objets ne sont plus montrés choisis,
     * les nouveaux le sont.
     *
     * @param list les nouveaux objets choisis.
     */
    public void setList(final List<? extends IsSelectedDesign> list) {
        setSelected(0);
        clear();
        addAll(list);
        setSelected(1);
    }
}
