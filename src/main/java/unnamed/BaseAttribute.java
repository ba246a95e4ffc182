/*
 * Keeps the reader it is built with, for subclasses to pull the attribute's bytes from.
 */
package unnamed;

/** An attribute parsed from the bytes of an {@link AttributeReader}. */
public class BaseAttribute {
    protected final AttributeReader reader;

    public BaseAttribute(AttributeReader reader) {
        this.reader = reader;
    }
}
