/*
 * Wraps an android Uri so it can be passed where a UriSource is wanted, and returns it unchanged.
 */
package unnamed;

import android.net.Uri;

/** The {@link UriSource} made by {@link UriSource#fromUri}; it only holds the uri. */
public class UriSourceImpl extends UriSource {
    private final Uri uri;

    public UriSourceImpl(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() { return uri; }
}
