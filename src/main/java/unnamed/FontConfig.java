package unnamed;

/** A font family declared in resources: one entry per font file. */
public final class FontConfig {
    private FontConfig() { }

    public static class FontFamilyRequest {
        private final FontFileEntry[] entries;

        public FontFamilyRequest(FontFileEntry[] entries) {
            this.entries = entries;
        }

        public FontFileEntry[] getEntries() { return entries; }
    }

    /** One font file: a raw resource id plus where it sits in the family. */
    public static class FontFileEntry {
        private final int resourceId;
        private final int ttcIndex;
        private final int weight;
        private final boolean italic;

        public FontFileEntry(int resourceId, int ttcIndex, int weight, boolean italic) {
            this.resourceId = resourceId;
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
        }

        public int getResourceId() { return resourceId; }
        public int getTtcIndex() { return ttcIndex; }
        public int getWeight() { return weight; }
        public boolean isItalic() { return italic; }
    }
}
