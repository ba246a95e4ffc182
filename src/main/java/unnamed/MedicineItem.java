/*
 * Supplies the two lines of each row in MedicineItemAdapter.
 */
package unnamed;

/**
 * A medicine of the medicine list: its name and its strength or form.
 */
public interface MedicineItem {
    String getName();

    String getSpec();
}
