/*
 * Shows a five-page guide in a ViewPager with a page indicator. Every page is inflated in init and
 * bound to the same GuideModel. Page clicks reach the activity as view ids on the model's
 * jumpEvent, and the observers request camera and storage permission before routing to the scan
 * prompt or link-code input. The model's pageSelectEvent moves the pager. When launched with the
 * helper flag, the skip texts are hidden, a close area is shown, and the complete button simply
 * closes the screen.
 */
package com.solvelin.launcher.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.solvelin.common.base.BaseActivity;
import com.solvelin.launcher.link.LinkCodeInputActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import unnamed.ActivityGuideBinding;
import unnamed.BR;
import unnamed.ColorIds;
import unnamed.DimenIds;
import unnamed.DrawableUtils;
import unnamed.GuideItemFiveBinding;
import unnamed.GuideItemFourBinding;
import unnamed.GuideItemOneBinding;
import unnamed.GuideItemThreeBinding;
import unnamed.GuideItemTwoBinding;
import unnamed.IndicatorConfig;
import unnamed.LauncherLayoutIds;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.StringIds;
import unnamed.ViewIds;

@Route(path = "/launch/guide")
public class GuideActivity extends BaseActivity<ActivityGuideBinding, GuideModel> implements View.OnClickListener {

    /**
     * Holds the five page views in display order; the pager adapter serves directly from this
     * list.
     */
    public ArrayList<View> pageViews;
    @Autowired(name = "bind_new_device")
    public boolean bindNewDevice;
    @Autowired(name = "is_use_helper_jump")
    public boolean isUseHelperJump; //是通过助手跳转过来的

    @Override
    public int getLayoutId() {
        return LauncherLayoutIds.activity_guide;
    }

    @Override
    public int getVariableId() {
        return BR.guideViewModel;
    }

    @Override
    public void afterInit() {
        // Any position posted here moves the pager. A swipe also posts here, through
        // onPageSelected, with the position already shown.
        viewModel.pageSelectEvent.observe(this, this::setCurrentPage);
        viewModel.jumpEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer itemId) {
                // Value 1 starts the scan flow whose result returns to onActivityResult; value 2
                // opens link-code input carrying bindNewDevice.
                if (itemId == 1){
                    requestCameraPermissionForResult();
                }else if (itemId == 2){
                    ARouter.getInstance().build("/launch/link/code/input").withBoolean("bind_new_device",bindNewDevice).navigation();
                }
            }
        });
    }

    public final void requestCameraPermission() {
        // Uses whichever activity is on top as the permission host. The subscriber gets one
        // Boolean, which is true only when both permissions are granted.
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        rxPermission.request(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResultFinish);
    }

    @Override
    public void init() {
        super.init();
        // Must run before the isUseHelperJump check below; otherwise both flags still hold their
        // default false.
        ARouter.getInstance().inject(this);
        pageViews = new ArrayList<>();

        if (isUseHelperJump){
            binding.closeLayout.setVisibility(View.VISIBLE);
            binding.closeLayout.setOnClickListener(this);
            binding.closeButton.setOnClickListener(this);
        }else {
            binding.closeLayout.setVisibility(View.GONE);
        }
        // Pages are built in index order, so page i sits at pager position i. The fifth page has
        // no skip text to hide.
        for (int i = 0; i < 5; i++) {
            View view = null;
            if (i == 0) {
                view = View.inflate(this, LauncherLayoutIds.guide_item_one, null);
                GuideItemOneBinding binding = GuideItemOneBinding.bind(view);
                binding.setVariable(BR.guideOneViewModel, viewModel);
                hideGuideJump(binding.tvGuide1Jump);
            } else if (i == 1) {
                view = View.inflate(this, LauncherLayoutIds.guide_item_two, null);
                GuideItemTwoBinding binding = GuideItemTwoBinding.bind(view);
                binding.setVariable(BR.guideTwoViewModel, viewModel);
                hideGuideJump(binding.tvGuide2Jump);
            } else if (i == 2) {
                view = View.inflate(this, LauncherLayoutIds.guide_item_three, null);
                GuideItemThreeBinding binding = GuideItemThreeBinding.bind(view);
                binding.setVariable(BR.guideThreeViewModel, viewModel);
                hideGuideJump(binding.tvGuide3Jump);
            } else if (i == 3) {
                view = View.inflate(this, LauncherLayoutIds.guide_item_four, null);
                GuideItemFourBinding binding = GuideItemFourBinding.bind(view);
                binding.setVariable(BR.guideFourViewModel, viewModel);
                hideGuideJump(binding.tvGuide4Jump);
            } else if (i == 4) {
                view = View.inflate(this, LauncherLayoutIds.guide_item_five, null);
                GuideItemFiveBinding binding = GuideItemFiveBinding.bind(view);
                binding.setVariable(BR.guideFiveViewModel, viewModel);
            }
            pageViews.add(view);
        }

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
        binding.viewPager.setAdapter(guidePagerAdapter);

        // Indicator colours and the two slider widths and gap come from resources; the remaining
        // numbers are passed as they stand.
        IndicatorConfig indicatorOptions = new IndicatorConfig();
        indicatorOptions.setSliderColors(DrawableUtils.getColor(this, ColorIds.color_F3F3F3), DrawableUtils.getColor(this, ColorIds.color_00D5B8));
        indicatorOptions.setSliderWidths(getResources().getDimension(DimenIds.dp_10), getResources().getDimension(DimenIds.dp_30));
        indicatorOptions.setSliderGap(getResources().getDimension(DimenIds.dp_10));
        indicatorOptions.setSliderHeight(50);
        indicatorOptions.setSlideMode(0);
        indicatorOptions.setIndicatorStyle(4);
        binding.indicatorView.setIndicatorOptions(indicatorOptions);
        binding.indicatorView.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires repeatedly during a drag with the left-hand page's index. pageNumber is
                // one-based: position 0 shows "1", position 4 shows "5".
                viewModel.currentPage = position;
                viewModel.pageNumber.set(String.valueOf(position + 1));
            }

            @Override
            public void onPageSelected(int position) {
                viewModel.pageSelectEvent.setValue(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        viewModel.jumpEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer itemId) {
                // A skip text on any of the first four pages runs the permission request that ends
                // by closing this screen.
                if (itemId == ViewIds.tv_guide1_jump || itemId == ViewIds.tv_guide2_jump
                        || itemId == ViewIds.tv_guide3_jump || itemId == ViewIds.tv_guide4_jump) {
                    requestCameraPermission();

                } else if (itemId == ViewIds.bt_guide_complete) {
                    //如果是从助手跳转过来的，那结束页面
                    if (isUseHelperJump){
                        finish();
                    }else {
                        // Outside the helper flow, the complete button follows the same permission
                        // path as the skip texts.
                        requestCameraPermission();
                    }
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the text's layout space, unlike GONE, and clicks are also disabled.
     */
    public final void hideGuideJump(TextView textView) {
        //如果是从助手页面跳转过来的，那么页面的跳过按钮需要隐藏并且不能点击：
        if (isUseHelperJump) {
            textView.setVisibility(View.INVISIBLE);
            textView.setClickable(false);
        }
    }

    public final void requestCameraPermissionForResult() {
        // Unlike requestCameraPermission, this one is hosted by this activity itself.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResultForScan);
    }

    /**
     * The screen closes either way: after opening the scan prompt when granted, or after a toast
     * when denied.
     */
    private void onPermissionResultFinish(Boolean granted) {
        if (granted) {
            ARouter.getInstance().build("/scan/main/prompt").navigation();
        } else {
            ToastUtils.showShort(getApplication().getString(StringIds.permission_camera));
        }
        finish();

    }

    /**
     * Request code 1000 ties the scan prompt's result to onActivityResult. On denial only a toast
     * appears and the guide stays open.
     */
    private void onPermissionResultForScan(Boolean granted) {
        if (granted) {
            ARouter
                    .getInstance()
                    .build("/scan/main/prompt")
                    .withBoolean("bind_new_device", bindNewDevice)
                    .navigation(this, 1000);
        } else {
            ToastUtils.showShort(getString(StringIds.permission_camera));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1000 that carry a non-empty Intent are handled. The whole
        // extras bundle is forwarded to LinkCodeInputActivity; "link_code" is read here just for
        // the log.
        if (requestCode == 1000 && ObjectUtils.isNotEmpty(data)) {
            Bundle bundle = data.getExtras();
            String linkCode = bundle.getString("link_code");
            LogUtils.d(linkCode);
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, LinkCodeInputActivity.class);
        }
    }

    private void setCurrentPage(Integer position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Listener for the close area and close button, which are wired only in the helper flow;
     * either one closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Serves the prebuilt pages: each page's view is its own key, so isViewFromObject is an
     * identity check. destroyItem detaches the view but leaves it in pageViews for reuse.
     */
    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


}
