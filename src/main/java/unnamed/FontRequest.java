package unnamed;

import android.net.Uri;

/** Font files fetched from a provider, each reachable through a content uri. */
public final class FontRequest {
    private FontRequest() { }

    public static class FontFileInfo {
        private final Uri uri;
        private final int ttcIndex;
        private final int weight;
        private final boolean italic;

        public FontFileInfo(Uri uri, int ttcIndex, int weight, boolean italic) {
            this.uri = uri;
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
        }

        public Uri getUri() { return uri; }
        public int getTtcIndex() { return ttcIndex; }
        public int getWeight() { return weight; }
        public boolean isItalic() { return italic; }
    }
}
