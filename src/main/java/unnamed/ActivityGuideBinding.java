/*
 * Looks up the guide screen's close area, close button, pager and indicator once, by id, in the
 * constructor, so later code reads them as fields; a missing id leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Binding of activity_guide.
 */
public abstract class ActivityGuideBinding extends PlainBinding {
    public final FrameLayout closeLayout;
    public final TextView closeButton;
    public final ViewPager viewPager;
    public final IndicatorView indicatorView;

    public ActivityGuideBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeLayout = root.findViewById(R.id.close_layout);
        this.closeButton = root.findViewById(R.id.close_button);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.indicatorView = root.findViewById(R.id.indicator_view);
    }
}
