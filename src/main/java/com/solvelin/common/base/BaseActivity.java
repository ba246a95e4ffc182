/*
 * Shared base for the app's data-binding activities. init sets up the window. A touch outside a
 * focused EditText hides the soft keyboard. getResources pins the font scale to 1, and a 401
 * response becomes a toast plus a logout. The loading, warning and error prompts share one
 * PromptDialog created on first use. Fragment changes go through a single pending transaction:
 * beginFragmentTransaction opens it, showFragment and switchFragment record steps on it, and
 * commitFragmentTransaction commits it and clears it so the next call starts afresh.
 */
package com.solvelin.common.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseMvvmActivity;
import com.solvelin.base.BaseViewModel;

import me.leefeng.promptlibrary.PromptDialog;

import unnamed.CommonColors;
import unnamed.CommonDrawables;
import unnamed.DrawableUtils;
import unnamed.ResourceIds;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.UserManager;
import unnamed.ViewUtils;

/**
 * 基础Activity
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseMvvmActivity<V, VM> {
    // 支持多个Fragment的切换
    public FragmentTransaction fragmentTransaction = null;

    /**
     * Created by the first show call and dropped in onDestroy; until then hideLoading does
     * nothing.
     */
    public PromptDialog promptDialog;

    @Override
    public void init() {
        super.init();
        ViewUtils.initWindow(this);
        ViewUtils.setWindowMode(this, true);

    }

    /**
     * 隐藏软键盘
     *
     * @param token 当前焦点View的窗口令牌
     */
    public final void hideKeyboard(IBinder token) {
        // A null token means no focused window, so there is no keyboard to hide.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断焦点是不是EditText，若是，则看当前点击区域是否在EditText所在区域之外。
     *
     * @param v     当前焦点View
     * @param event 触摸事件
     * @return 点击位置在EditText区域之外时返回true
     */
    public final boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // The instanceof test is already false for null, so no focus or a focused view that is not
        // an EditText returns false.
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            // The comparisons below are strict, so a touch exactly on an edge counts as outside.
            // For an EditText with left 100 and width 200, x of 150 is inside and x of 100 is
            // outside.
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top
                    && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 点击EditText以外的区域时隐藏软键盘并清除焦点。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture triggers this once. The event still goes to
        // super, so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus(); // 在dispatchTouchEvent中可以得到的当前Focus
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard(view.getWindowToken());
                view.clearFocus(); // 隐藏掉键盘，并去掉view的焦点
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        // 固定字体缩放比例为1
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // If the user chose, say, 1.3, it is reset to 1, and scaledDensity becomes density times
        // 1, so sp sizes render like dp.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            // From API 17 the resources come from a configuration context; older versions update
            // the existing resources in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    public void handleErrorCode(int responseCode) {
        // Only 401 is handled here; every other code is ignored.
        if (responseCode == 401) {
            ToastUtils.showShort(getString(ResourceIds.common_be_overdue_log_in_again));
            UserManager.logout();
        }
    }

    @Override
    public void showToast(String message) {
        // Styles the default toast maker before showing: centred, with the tip background and
        // white text.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).setBgResource(CommonDrawables.common_bg_tip).setTextColor(DrawableUtils.getColor(this, CommonColors.white));
        ToastUtils.showShort(message);
    }

    @Override
    public void showLoading(String text) {
        // Created lazily so the dialog is built only when a prompt is first needed.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        promptDialog.showLoading(text);
    }

    @Override
    public void showWarning(String warningText) {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        promptDialog.showWarn(warningText);
    }

    @Override
    public void showError(String errorText) {
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
        }
        promptDialog.showError(errorText);
    }

    @Override
    public void hideLoading() {
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after destruction so it is not reused; a later show call would build a new one.
        promptDialog = null;
    }

    public final FragmentTransaction beginFragmentTransaction() {
        // An open transaction is reused, so several show or switch calls before a commit land in
        // one transaction. The fade transition is set only when a new transaction is created.
        if (fragmentTransaction == null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return fragmentTransaction;
    }

    public void commitFragmentTransaction(String className) {
        // An empty transaction is not committed and stays open for reuse. After a commit it is
        // cleared so the next step opens a fresh one.
        if (fragmentTransaction != null && !fragmentTransaction.isEmpty()) {
            fragmentTransaction.commit();
            fragmentTransaction = null;
        }
    }

    /**
     * 查找fragment，并将其最大生命周期设为STARTED
     *
     * @param tag fragment的tag
     */
    public void showFragment(String tag) {
        // Only for a found, non-detached fragment: it records a hide step and caps the fragment at
        // STARTED without committing. A later commitFragmentTransaction, such as the one in
        // switchFragment, applies these steps.
        Fragment fragment = this.findOrCreateFragment(tag);
        if (fragment != null && !fragment.isDetached()) {
            beginFragmentTransaction();
            fragmentTransaction.hide(fragment);
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
    }

    /**
     * 查找或创建fragment
     *
     * @param tag fragment的tag，未找到时作为路由路径创建
     */
    public Fragment findOrCreateFragment(String tag) {
        FragmentManager fmgr = getSupportFragmentManager();
        Fragment fragment = fmgr.findFragmentByTag(tag);
        // When no fragment carries the tag, the tag is used as an ARouter path. The fragment it
        // creates is not yet added, and callers check the result for null.
        if (fragment == null) {
            fragment = (Fragment) ARouter.getInstance().build(tag).navigation();
        }
        return fragment;
    }

    /**
     * 查找fragment，未添加时添加到容器，将其最大生命周期设为RESUMED后提交
     *
     * @param containerViewId 容器View的id
     * @param tag             fragment的tag
     */
    public void switchFragment(int containerViewId, String tag) {
        Fragment fragment = this.findOrCreateFragment(tag);
        if (fragment != null) {
            beginFragmentTransaction();
            // The fragment is added only the first time, under the tag, so later lookups by
            // findFragmentByTag find it instead of creating a new one.
            if (!fragment.isAdded()) {
                fragmentTransaction.add(containerViewId, fragment, tag);
            }
            fragmentTransaction.show(fragment);
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }
        // Runs even when no fragment was found, so any steps left pending by earlier showFragment
        // calls still get committed.
        this.commitFragmentTransaction(tag);
    }
}
