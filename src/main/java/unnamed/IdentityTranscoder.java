package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * A {@link ResourceTranscoder} that returns the given resource unchanged.
 */
public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
  /**
   * One shared instance serves every type, because it holds no state.
   */
  public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

  /**
   * Returns a type-specific singleton instance.
   */
  // never mutated so it is safe to use unsafe casts to cast the underlying type
  public static <Z> ResourceTranscoder<Z, Z> get() {
    return (ResourceTranscoder<Z, Z>) INSTANCE;
  }

  @Override
  public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
    // Returns the same Resource instance; options play no part.
    return toTranscode;
  }
}
