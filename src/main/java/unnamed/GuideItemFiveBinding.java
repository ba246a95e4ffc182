/*
 * Guide page bound to BR.guideFiveViewModel; it adds no field for the shared button.
 */
package unnamed;

import android.view.View;

public class GuideItemFiveBinding extends GuideItemBinding {

    public GuideItemFiveBinding(View root) {
        super(root, BR.guideFiveViewModel);
    }

    public static GuideItemFiveBinding bind(View root) {
        return new GuideItemFiveBinding(root);
    }
}
