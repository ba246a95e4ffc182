/*
 * Exposes the layout's root view as the wizard's NoScrollViewPager.
 */
package unnamed;

import android.view.View;

import com.solvelin.common.view.NoScrollViewPager;

/**
 * Binding of personalcenter_activity_fill_personal_info: the pager of the wizard's pages.
 */
public abstract class ActivityFillPersonalInfoBinding extends PlainBinding {
    public final NoScrollViewPager viewPager;

    public ActivityFillPersonalInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself must be the pager; any other root type throws ClassCastException here.
        this.viewPager = (NoScrollViewPager) root;
    }
}
