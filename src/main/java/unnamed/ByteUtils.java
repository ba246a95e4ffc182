/*
 * Static-only byte helper. Masking each byte with 0xff stops negative bytes from sign-extending,
 * so 0xFF, 0x01 gives 65281.
 */
package unnamed;

/** Byte helpers for binary tables. */
public final class ByteUtils {
    private ByteUtils() { }

    /**
     * Reads two bytes as a big-endian unsigned 16-bit value, 0 to 65535.
     */
    public static int toUnsignedShort(byte hi, byte lo) {
        return ((hi & 0xff) << 8) | (lo & 0xff);
    }
}
