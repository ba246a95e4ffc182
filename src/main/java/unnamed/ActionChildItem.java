/*
 * Leaf row of an action list. Its name and spec are fixed at construction and exposed through
 * MedicineItem, and it inherits a null child list, so it never expands.
 */
package unnamed;

/**
 * An entry of a group of an action list: a medicine and its strength or form.
 */
public class ActionChildItem extends ActionListItem implements MedicineItem {
    private final String name;
    private final String spec;

    public ActionChildItem(String name, String spec) {
        this.name = name;
        this.spec = spec;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getSpec() {
        return spec;
    }
}
