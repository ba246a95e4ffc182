package unnamed;

import android.net.Uri;

public abstract class UriSource {
  /**
   * Wraps a Uri; fromUri returns a new UriSourceImpl holding it.
   */
  public static UriSource fromUri(Uri uri) {
    return new UriSourceImpl(uri);
  }

  public abstract Uri getUri();
}
