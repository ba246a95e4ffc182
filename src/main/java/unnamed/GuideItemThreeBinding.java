/*
 * Guide page bound to BR.guideThreeViewModel. tvGuide3Jump is the shared page button exposed under
 * this page's name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class GuideItemThreeBinding extends GuideItemBinding {
    public final TextView tvGuide3Jump;

    public GuideItemThreeBinding(View root) {
        super(root, BR.guideThreeViewModel);
        this.tvGuide3Jump = button();
    }

    public static GuideItemThreeBinding bind(View root) {
        return new GuideItemThreeBinding(root);
    }
}
