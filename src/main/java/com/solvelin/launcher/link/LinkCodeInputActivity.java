/*
 * Screen where the user enters an eight-character link code and starts a connection with it.
 * beforeInit injects the routed extras, sets shouldReconnect from bindNewDevice and reads an
 * optional "link_code" extra. init seeds the view model with that code and wires the title bar and
 * the code input. When the view model posts a submitted code on submitEvent, onLinkCodeReady hides
 * the keyboard, stores the code and passes it to connectByBluetoothNum.
 */
package com.solvelin.launcher.link;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvelin.common.ble.BaseCgmConnectActivity;

import unnamed.ActivityLinkCodeBinding;
import unnamed.BR;
import unnamed.CollectionUtils;
import unnamed.DrawableIds;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.LauncherLayoutIds;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.VerificationCodeChangedListener;

@Route(path = "/launch/link/code/input")
public class LinkCodeInputActivity extends BaseCgmConnectActivity<ActivityLinkCodeBinding, LinkViewModel> {

    /**
     * Filled by the generated injector from the "bind_new_device" extra; stays false when the
     * extra is missing.
     */
    @Autowired(name = "bind_new_device")
    public boolean bindNewDevice;

    /**
     * Code used to prefill the input; it comes from the "link_code" extra and is overwritten by
     * each submitted code.
     */
    public String linkCode;

    @Override
    public int getLayoutId() {
        return LauncherLayoutIds.activity_link_code;
    }

    @Override
    public void beforeInit() {
        // Must run before shouldReconnect is copied from bindNewDevice, otherwise the field still
        // holds its default false.
        ARouter.getInstance().inject(this);
        shouldReconnect = bindNewDevice;

        Bundle bundle = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so in that case linkCode stays
        // null.
        if (CollectionUtils.isNotNull(bundle)) {
            linkCode = bundle.getString("link_code");
        }
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void afterInit() {
        // Submitted codes reach onLinkCodeReady only through this observer, so nothing connects
        // until afterInit has registered it.
        viewModel.submitEvent.observe(this, this::onLinkCodeReady);
    }

    /**
     * Closes the screen on title bar event 2.
     */
    private void onTitleBarClick(View view, int event, String message) {
        if (event == 2) {
            finish();
        }
    }

    private void onLinkCodeReady(String code) {
        KeyboardUtils.hideSoftInput(this);
        linkCode = code;
        connectByBluetoothNum(code);
    }

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener((view, event, message) -> onTitleBarClick(view, event, message));
        // Seeds the bound code with linkCode, which is null when no "link_code" extra was read.
        viewModel.setCode(linkCode);
        binding.codeInputView.setOnVerificationCodeChangedListener(new VerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence s) {
            }

            @Override
            public void onCodeTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button background follows the length here: below 8 characters it gets
                // one drawable, at 8 or more the other; the real length check that gates
                // submission is in LinkViewModel.onSubmitClick.
                if (s.length() < 8) {
                    binding.completeButton.setBackgroundResource(DrawableIds.bg_radius22_99eee3_solid);
                } else {
                    binding.completeButton.setBackgroundResource(DrawableIds.bg_radius22_00d5b8_solid);
                }
            }
        });
    }
}
