/*
 * Parses the attribute's bytes into an array of unsigned 16-bit values. The first two bytes hold a
 * count, and entryCount lowers it to what the array can hold. The two constructors differ only in
 * how far apart entries lie: six bytes or two.
 */
package unnamed;

/**
 * Reads a 16-bit count followed by 16-bit entries from the attribute's bytes.
 */
public class OffsetTable extends BaseAttribute {
    public static Token defaultToken = new Token();
    public int[] offsets;
    /**
     * Reads only the first two bytes of each 6-byte record, starting at offset 2.
     */
    public OffsetTable(AttributeReader attrReader) {
        super(attrReader);
        TaggedLogger.forClass(OffsetTable.class);
        byte[] data = attrReader.readBytes();
        int numberOfGlyphs = entryCount(data, 6);
        offsets = new int[numberOfGlyphs];
        for(int i=0,index=2;i<numberOfGlyphs;i++,index+=6) {
            offsets[i] = ByteUtils.toUnsignedShort(data[index],data[index+1]);
        }
    }
    /**
     * The token only selects this overload, which reads consecutive 2-byte entries.
     */
    public OffsetTable(AttributeReader attrReader,Token debugToken) {
        super(attrReader);
        TaggedLogger.forClass(OffsetTable.class);
        byte[] data = attrReader.readBytes();
        int numberOfGlyphs = entryCount(data, 2);
        offsets = new int[numberOfGlyphs];
        for(int i=0,index=2;i<numberOfGlyphs;i++,index+=2) {
            offsets[i] = ByteUtils.toUnsignedShort(data[index],data[index+1]);
        }
    }
    public static class Token {
        public Token() {

        }
    }
    public int[] getOffsets() {
        return offsets;
    }
    /**
     * For example, with 10 bytes and stride 2 there is room for (10-4)/2+1 = 4 entries, at offsets
     * 2, 4, 6 and 8. A declared count of 9 is therefore cut to 4, and any array shorter than 4
     * bytes yields 0.
     */
    private static int entryCount(byte[] data, int stride) {
        if (data.length < 2) {
            return 0;
        }
        int count = ByteUtils.toUnsignedShort(data[0],data[1]);
        int available = data.length < 4 ? 0 : (data.length - 4) / stride + 1;
        return Math.min(count, available);
    }
}
