/*
 * Health-information wizard laid out as a ViewPager whose pages are views inflated once in
 * initView and served by InfoPagerAdapter from pageViews. Both pages bind the same
 * FillPersonalInfoViewModel, so every input lands in one shared state. The view model's step value
 * drives the flow: 4 moves to the next page and 11 saves the profile. A warningType of 1 opens the
 * alarm voice picker, whose result comes back through onActivityResult. init must run initView
 * before initSecondPageSwitch and before setting the adapter, because both read what initView
 * creates.
 */
package com.solvelin.personalcenter.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.common.view.SwitchButton;
import com.solvelin.personalcenter.viewmodel.FillPersonalInfoViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityFillPersonalInfoBinding;
import unnamed.BR;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.CollectionUtils;
import unnamed.FillPersonalInfoPageFourBinding;
import unnamed.FillPersonalInfoPageOneBinding;
import unnamed.PersonalCenterLayoutIds;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 健康信息填写
 */
@Route(path = "/personal/center/fill/personal/info")
public class FillPersonalInfoActivity extends BaseActivity<ActivityFillPersonalInfoBinding, FillPersonalInfoViewModel> {

    /**
     * Created in initView; initSecondPageSwitch dereferences secondPageBinding and fails if it
     * runs first.
     */
    public FillPersonalInfoPageOneBinding firstPageBinding;
    public FillPersonalInfoPageFourBinding secondPageBinding;
    /**
     * Ordered as the pager's pages: index 0 is the first page and index 1 the alarm page.
     */
    public List<View> pageViews = new ArrayList<>();
    /**
     * Updated only from onPageSelected, and read by goToNextPage to pick the next index.
     */
    public int currentPage = 0;

    @Override
    public int getLayoutId() {
        return PersonalCenterLayoutIds.personalcenter_activity_fill_personal_info;
    }

    @Override
    public int getVariableId() {
        return BR.vm_fill;
    }

    @Override
    public void afterInit() {
        viewModel.step.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer step) {
                // Step 4 advances the pager and step 11 saves the profile; steps 9 and 10 are
                // matched but cause nothing here.
                if (step == 4) {
                    goToNextPage();
                } else if (step == 9) {
                } else if (step == 10) {
                } else if (step == 11) {
                    viewModel.saveProfile();
                }
            }
        });

        viewModel.warningType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Only type 1 opens the voice picker, passing the current voice and style so it
                // can preselect them; request code 100 is matched in onActivityResult.
                if (type == 1) { //本地警示音
                    ARouter.getInstance().build("/personal/center/alarm/voice/setting")
                            .withInt("alarmVoiceIndex", viewModel.warningVoice)
                            .withInt("alarmStyleIndex", viewModel.warningStyle)
                            .navigation(FillPersonalInfoActivity.this, 100);
                }
            }
        });
    }

    @Override
    public void init() {
        super.init();
        // Keeps the soft keyboard hidden when the screen opens, even if a page has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        initFirstPage();
        initSecondPageSwitch();

        // The adapter reads pageViews, so it is set only after initView has filled that list.
        binding.viewPager.setAdapter(new InfoPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks swipes as well as programmatic moves, so goToNextPage always starts from
                // the page shown.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void initFirstPage() {
    }

    public void initView() {
        binding.viewPager.setNoScroll(false);

        View infoFirstView = android.view.View.inflate(this, PersonalCenterLayoutIds.personalcenter_view_fill_personal_info1, null);
        firstPageBinding = FillPersonalInfoPageOneBinding.bind(infoFirstView);
        // Both pages get the same view model under different binding variables, first and second.
        firstPageBinding.setVariable(BR.first, viewModel);

        View infoFourView = android.view.View.inflate(this, PersonalCenterLayoutIds.personalcenter_view_fill_personal_info4, null);
        secondPageBinding = FillPersonalInfoPageFourBinding.bind(infoFourView);
        secondPageBinding.setVariable(BR.second, viewModel);

        pageViews.add(infoFirstView);
        pageViews.add(infoFourView);
    }

    public final void initSecondPageSwitch() {
        // Checked before the listener is attached, so this initial state does not run the listener
        // or change viewModel.alarmEnabled.
        secondPageBinding.alarmSwitch.setChecked(true);
        secondPageBinding.alarmSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                viewModel.alarmEnabled.set(isChecked);
                if (isChecked) {
                    secondPageBinding.alarmSettingLayout.setVisibility(View.VISIBLE);
                } else {
                    secondPageBinding.alarmSettingLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void goToNextPage() {
        // Returns without moving when currentPage is 3; otherwise it asks for the page after the
        // current one.
        if (currentPage == 3) {
            return;
        }
        binding.viewPager.setCurrentItem(currentPage + 1);
    }

    public class InfoPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key, so isViewFromObject only needs an
            // identity check.
            container.addView(pageViews.get(position));

            return pageViews.get(position);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager container; the view stays in pageViews, so it can be
            // added again when instantiateItem runs for that position.
            container.removeView((View) object);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same handling as request code 100 elsewhere: the voice index defaults to 0 when absent,
        // and the shown name changes only when a non-empty name is returned.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String voiceName = data.getStringExtra("voiceName");
            viewModel.warningVoice = data.getIntExtra("alarmVoiceIndex", 0);
            if (CollectionUtils.isNotEmpty(voiceName)) {
                viewModel.warningVoiceName.set(voiceName);
            }
        }
    }
}
