/*
 * Single-method contract for any object that can supply a byte array.
 */
package unnamed;

public interface ByteSource {
  byte[] getBytes();
}
