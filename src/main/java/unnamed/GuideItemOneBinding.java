/*
 * Guide page bound to BR.guideOneViewModel. tvGuide1Jump is the shared page button exposed under
 * this page's name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class GuideItemOneBinding extends GuideItemBinding {
    public final TextView tvGuide1Jump;

    public GuideItemOneBinding(View root) {
        super(root, BR.guideOneViewModel);
        this.tvGuide1Jump = button();
    }

    public static GuideItemOneBinding bind(View root) {
        return new GuideItemOneBinding(root);
    }
}
