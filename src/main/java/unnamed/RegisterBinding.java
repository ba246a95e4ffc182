/*
 * Binds the register screen, which holds only a ViewPager2 found by id after PlainBinding sets up
 * the root.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding of login_activity_register.
 */
public abstract class RegisterBinding extends PlainBinding {
    public final ViewPager2 viewPager;

    public RegisterBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.viewPager = root.findViewById(R.id.view_pager);
    }
}
