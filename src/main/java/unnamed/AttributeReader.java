/*
 * A single-method source of bytes, held by BaseAttribute for parsing.
 */
package unnamed;

/** Supplies the raw bytes of one attribute. */
public interface AttributeReader {
    byte[] readBytes();
}
