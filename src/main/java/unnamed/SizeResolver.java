/*
 * Has a single method, so a lambda over the bounds can serve as one.
 */
package unnamed;

import android.graphics.RectF;

/** Picks the shape size for {@link ShapeDrawer#drawInBounds} from the given bounds. */
public interface SizeResolver {
    float resolve(RectF bounds);
}
