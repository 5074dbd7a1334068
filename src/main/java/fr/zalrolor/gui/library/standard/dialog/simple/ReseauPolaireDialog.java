package fr.zalrolor.gui.library.standard.dialog.simple;

import java.awt.Frame;

import javax.swing.JTextField;

/**
 * The dialog asking for the counts and steps of a polar duplication.
 */
public final class ReseauPolaireDialog extends AbstractValueDialog {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The field of the arc count.
     */
    private final JTextField valueNbrArcs;
    /**
     * The field of the radius count.
     */
    private final JTextField valueNbrRayons;
    /**
     * The field of the start angle.
     */
    private final JTextField valueAngleStart;
    /**
     * The field of the angle step.
     */
    private final JTextField valueAnglePas;
    /**
     * The field of the radius step.
     */
    private final JTextField valueRayonPas;

    /**
     * Builds the dialog.
     * @param frame the parent frame
     * @param unit the document unit
     */
    public ReseauPolaireDialog(final Frame frame, final String unit) {
        super(frame, "Réseau polaire", unit);
        valueNbrArcs = addCount("Nombre d’arcs");
        valueNbrRayons = addCount("Nombre de rayons");
        valueAngleStart = addAngle("Angle de départ");
        valueAnglePas = addAngle("Pas angulaire");
        valueRayonPas = addLength("Pas du rayon");
        init();
    }

    /**
     * Gets the value typed.
     * @return the arc count
     */
    public int getValueNbrArcs() {
        return getInt(valueNbrArcs);
    }

    /**
     * Gets the value typed.
     * @return the radius count
     */
    public int getValueNbrRayons() {
        return getInt(valueNbrRayons);
    }

    /**
     * Gets the value typed.
     * @return the start angle, in radians
     */
    public double getValueAngleStart() {
        return getAngle(valueAngleStart);
    }

    /**
     * Gets the value typed.
     * @return the angle step, in radians
     */
    public double getValueAnglePas() {
        return getAngle(valueAnglePas);
    }

    /**
     * Gets the value typed.
     * @return the radius step, in the document unit
     */
    public double getValueRayonPas() {
        return getDouble(valueRayonPas);
    }
}
