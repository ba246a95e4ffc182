/*
 * Guide page bound to BR.guideTwoViewModel. tvGuide2Jump is the shared page button exposed under
 * this page's name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class GuideItemTwoBinding extends GuideItemBinding {
    public final TextView tvGuide2Jump;

    public GuideItemTwoBinding(View root) {
        super(root, BR.guideTwoViewModel);
        this.tvGuide2Jump = button();
    }

    public static GuideItemTwoBinding bind(View root) {
        return new GuideItemTwoBinding(root);
    }
}
