/*
 * Guide page bound to BR.guideFourViewModel. tvGuide4Jump is the shared page button exposed under
 * this page's name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class GuideItemFourBinding extends GuideItemBinding {
    public final TextView tvGuide4Jump;

    public GuideItemFourBinding(View root) {
        super(root, BR.guideFourViewModel);
        this.tvGuide4Jump = button();
    }

    public static GuideItemFourBinding bind(View root) {
        return new GuideItemFourBinding(root);
    }
}
