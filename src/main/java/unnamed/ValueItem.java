/*
 * Pairs a fixed label with a text value that setValue can replace in place, so a shown list can
 * update without new items.
 */
package unnamed;

/**
 * A labelled figure of the meal, exercise or night analysis.
 */
public class ValueItem {
    private final String label;
    private String value;

    public ValueItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
