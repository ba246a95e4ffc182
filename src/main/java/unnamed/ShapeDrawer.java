package unnamed;

import android.graphics.RectF;

public class ShapeDrawer {
    public void drawAt(ShapeTarget target, float cx, float cy, float size) {
        throw null;
    }

    // Resolves the size from the bounds, then draws with it.
    public void drawInBounds(ShapeTarget target, float cx, float cy, RectF bounds, SizeResolver sizeResolver) {
        // The resolver runs once per call; a null resolver throws before drawAt runs.
        drawAt(target, cx, cy, sizeResolver.resolve(bounds));
    }
}
