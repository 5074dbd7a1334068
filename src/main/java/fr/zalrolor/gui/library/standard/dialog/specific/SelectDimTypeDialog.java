package fr.zalrolor.gui.library.standard.dialog.specific;

import fr.zalrolor.gui.library.standard.dialog.base.AbstractDialog;
import fr.zalrolor.kernel.dimension.Sens;
import fr.zalrolor.kernel.dimension.TypeDim;
import fr.zalrolor.kernel.dimension.Value;
import fr.zalrolor.kernel.translation.AbstractTranslation;

import java.awt.Frame;
import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The dialog choosing the kind of a straight dimension before it is placed: its type (the
 * direction measured), the value it writes and the side of its dimension line.
 */
public class SelectDimTypeDialog extends AbstractDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The margin, in pixels.
     */
    private static final int MARGIN = 8;

    /**
     * The buttons of the types.
     */
    private final Map<TypeDim, JRadioButton> typeButtons = new LinkedHashMap<>();

    /**
     * The buttons of the values.
     */
    private final Map<Value, JRadioButton> valueButtons = new LinkedHashMap<>();

    /**
     * The buttons of the sides.
     */
    private final Map<Sens, JRadioButton> sensButtons = new LinkedHashMap<>();

    /**
     * Builds the dialog; the first choice of each group is selected.
     *
     * @param owner the parent frame
     */
    public SelectDimTypeDialog(final Frame owner) {
        super(owner, AbstractTranslation.getInstance().translateStr("Cotation rectiligne"));
        typeButtons.put(TypeDim.HORIZONTAL, radio("Horizontale"));
        typeButtons.put(TypeDim.VERTICAL, radio("Verticale"));
        typeButtons.put(TypeDim.ALIGNED, radio("Alignée sur les points"));
        valueButtons.put(Value.NOMINAL, radio("Nominale"));
        valueButtons.put(Value.TOLERANCE, radio("Avec tolérance"));
        valueButtons.put(Value.ADJUST, radio("Avec ajustement"));
        sensButtons.put(Sens.DIRECT, radio("Direct (à gauche, au-dessus)"));
        sensButtons.put(Sens.INDIRECT, radio("Indirect (à droite, en dessous)"));
        init();
    }

    @Override
    protected JPanel createClientPanel() {
        final JPanel panel = new JPanel(new GridLayout(1, 3, MARGIN, 0));
        panel.setBorder(BorderFactory.createEmptyBorder(MARGIN, MARGIN, 0, MARGIN));
        panel.add(createGroup("Type", typeButtons));
        panel.add(createGroup("Valeur", valueButtons));
        panel.add(createGroup("Côté", sensButtons));
        return panel;
    }

    /**
     * Builds a group of exclusive choices, the first one selected.
     *
     * @param title the title of the group
     * @param buttons the buttons of the choices
     * @return the panel of the group
     */
    private static JPanel createGroup(final String title, final Map<?, JRadioButton> buttons) {
        final JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(BorderFactory.createTitledBorder(AbstractTranslation.getInstance().translateStr(title)));
        final ButtonGroup group = new ButtonGroup();
        for (final JRadioButton button : buttons.values()) {
            group.add(button);
            panel.add(button);
        }
        buttons.values().iterator().next().setSelected(true);
        return panel;
    }

    /**
     * Builds the button of a choice.
     *
     * @param label the French label
     * @return the button
     */
    private static JRadioButton radio(final String label) {
        return new JRadioButton(AbstractTranslation.getInstance().translateStr(label));
    }

    /**
     * Gets the choice of a group.
     *
     * @param <T> the type of the choices
     * @param buttons the buttons of the choices
     * @return the choice selected
     */
    private static <T> T getChoice(final Map<T, JRadioButton> buttons) {
        for (final Map.Entry<T, JRadioButton> entry : buttons.entrySet()) {
            if (entry.getValue().isSelected()) {
                return entry.getKey();
            }
        }
        return buttons.keySet().iterator().next();
    }

    /**
     * Gets the type chosen.
     *
     * @return the direction measured
     */
    public TypeDim getTypeDim() {
        return getChoice(typeButtons);
    }

    /**
     * Gets the value chosen.
     *
     * @return the value written by the dimension
     */
    public Value getValue() {
        return getChoice(valueButtons);
    }

    /**
     * Gets the side chosen.
     *
     * @return the side of the dimension line
     */
    public Sens getSens() {
        return getChoice(sensButtons);
    }
}
