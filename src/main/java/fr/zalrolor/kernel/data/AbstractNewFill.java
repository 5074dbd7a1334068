package fr.zalrolor.kernel.data;

/**
 * The fills of one kind offered to the user, and the one selected.
 */
public abstract class AbstractNewFill {

    /** The fills. */
    private ListFill listFill = new ListFill();

    /** The name of the selected fill. */
    private String selectedName;

    /**
     * @return the fills.
     */
    public ListFill getListFill() {
        return listFill;
    }

    /**
     * @param listFill the fills.
     */
    public void setListFill(final ListFill listFill) {
        this.listFill = listFill;
    }

    /**
     * @return the name of the selected fill.
     */
    public String getSelectedFillName() {
        return selectedName;
    }

    /**
     * @param name the name of the selected fill.
     */
    public void setSelectedName(final String name) {
        this.selectedName = name;
    }
}
