/*
 * Shows a prompt screen whose button asks for camera and storage-read permissions. Once both are
 * granted, it opens the "/scan/main" scan screen, carries over bindNewDevice and forwards any
 * pending activity result, then finishes itself. If either is refused, it shows a toast instead.
 * Title-bar position 2 closes the screen.
 */
package com.solvelin.scan;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.solvelin.base.BaseViewModel;
import com.solvelin.common.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import unnamed.LayoutRes;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ScanActivityCodeTipsBinding;
import unnamed.StringRes;

@Route(path = "/scan/main/prompt")
public class ScanCodeTipsActivity extends BaseActivity<ScanActivityCodeTipsBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return LayoutRes.scan_activity_code_tips;
    }

    @Override
    public void beforeInit() {
        // This must run before bindNewDevice is read. It fills the field from the
        // "bind_new_device" extra, and the field stays false when the extra is absent.
        ARouter.getInstance().inject(this);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Whether to bind a new device.
     */
    @Autowired(name = "bind_new_device")
    public boolean bindNewDevice;

    @Override
    public void init() {
        super.init();
        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int position, String title) {
                if (2 == position) {
                    finish();
                }
            }
        });

        binding.permissionButton.setOnClickListener(this::onPermissionButtonClick);
    }

    private void onPermissionButtonClick(View view) {
        askCameraPermissions();
    }

    /**
     * RxPermissions emits true here only when every requested permission was granted.
     */
    private void onPermissionResult(Boolean result) {
        if (result) {
            // 打开相机扫码
            // A caller waiting for a result (the guide) gets the scan screen's result instead.
            if (bindNewDevice) {
                // FLAG_ACTIVITY_FORWARD_RESULT moves this activity's result target to the scan
                // screen. A caller that started this screen for a result therefore sees the scan
                // screen's getCallingActivity and receives its "link_code".
                ARouter.getInstance()
                        .build("/scan/main")
                        .withBoolean("bind_new_device", true)
                        .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        .navigation(this);
            } else {
                // The extra is left out here, so the scan screen's bindNewDevice keeps its default
                // of false.
                ARouter.getInstance()
                        .build("/scan/main")
                        .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        .navigation(this);
            }
            // Finishing leaves the scan screen as the only activity that answers the forwarded
            // caller.
            finish();
        } else {
            ToastUtils.showShort(getApplication().getString(StringRes.permission_camera));
        }
    }

    public final void askCameraPermissions() {
        // The request runs against whatever activity is currently on top, which must be a
        // FragmentActivity for this cast to succeed.
        new RxPermissions(
                (FragmentActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(result -> {
            onPermissionResult(result);
        });
    }
}
