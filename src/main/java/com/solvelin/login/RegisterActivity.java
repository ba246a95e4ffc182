/*
 * Hosts three fragments in a ViewPager2 with swiping turned off, so pages change only through
 * setCurrentPage. The fragment instances are built once in init. A static selectedCountry holds a
 * value that outlives any single activity instance.
 */
package com.solvelin.login;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.entity.login.CountryBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LayoutRes;
import unnamed.PageOneFragment;
import unnamed.PageTwoFragment;
import unnamed.RegisterBinding;
import unnamed.RegisterFragment;

@Route(path = "/login/register/main")
public class RegisterActivity extends BaseActivity<RegisterBinding, BaseViewModel> {

    /**
     * Static and null until something assigns it, so it keeps its value across activity instances
     * within the process.
     */
    public static CountryBean selectedCountry = null;

    @Override
    public int getLayoutId() {
        return LayoutRes.login_activity_register;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    private void setupPager() {
        // The adapter returns these same instances by position, so pages 0, 1 and 2 map to
        // PageOne, PageTwo and Register in this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PageOneFragment());
        fragments.add(new PageTwoFragment());
        fragments.add(new RegisterFragment());
        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        binding.viewPager.setAdapter(adapter);
        // With user input disabled, swipes do nothing and only setCurrentPage can change pages.
        binding.viewPager.setUserInputEnabled(false);
    }

    public void setCurrentPage(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    @Override
    public void init() {
        super.init();
        setupPager();
    }

}
