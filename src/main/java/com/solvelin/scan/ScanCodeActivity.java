package com.solvelin.scan;

import android.app.Service;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.titlebar.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.solvelin.common.ble.BaseCgmConnectActivity;
import com.solvelin.scan.viewmodel.ScanViewModel;

import unnamed.IdRes;
import unnamed.LayoutRes;
import com.alibaba.android.arouter.launcher.ARouter;
import unnamed.ScanActivityCodeBinding;
import unnamed.StringRes;

@Route(path = "/scan/main")
public class ScanCodeActivity extends BaseCgmConnectActivity<ScanActivityCodeBinding, ScanViewModel> {

    @Override
    public int getLayoutId() {
        return LayoutRes.scan_activity_code;
    }

    @Override
    public void beforeInit() {
        ARouter.getInstance().inject(this);
        shouldReconnect = bindNewDevice;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void afterInit() {
        viewModel.bluetoothNumEvent.observe(this, this::connectByBluetoothNum);
        viewModel.userCodeBoundEvent.observe(this, message -> {
            showMessage(message);
            remoteView.resumeContinuouslyScan();
        });
        viewModel.failEvent.observe(this, this::showErrorDialog);
    }

    /**
     * A caller waiting for the result (the guide) gets the code as "link_code" instead of a
     * connect.
     */
    @Override
    public void connectByBluetoothNum(String bluetoothNum) {
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, new Intent().putExtra("link_code", bluetoothNum));
            finish();
            return;
        }
        super.connectByBluetoothNum(bluetoothNum);
    }

    /**
     * Whether to bind a new device.
     */
    @Autowired(name = "bind_new_device")
    public boolean bindNewDevice;

    public FrameLayout scanContainer;
    public TextView lightTipView;
    public int screenWidth;
    public int screenHeight;
    public RemoteView remoteView;

    public final void processScannedCode(String originalValue, String firstHalf, String secondHalf) {
        try {
            remoteView.pauseContinuouslyScan();
            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            String code = firstHalf + secondHalf;
            char lastChar = code.substring(code.length() - 1).charAt(0);
            if ("pqrstuvwxyzPQRSTUVWXYZ".contains(String.valueOf(lastChar))) {
                String connectCode = originalValue.replaceAll("[\\u0000-\\u001f\b]", "");
                //预连接 获取蓝牙地址
                viewModel.bindConnectCode(connectCode);
            } else {
                //间连接
                connectByBluetoothNum(code);
            }
        } catch (Exception e) {
            showErrorDialog("This is not the correct QR code");
        }
    }

    @Override
    public void init() {
        super.init();
    }

    public static TextView getLightTipView(ScanCodeActivity scanCodeActivity) {
        return scanCodeActivity.lightTipView;
    }

    public static void dispatchScanResults(ScanCodeActivity scanCodeActivity, HmsScan[] obj) {
        scanCodeActivity.handleScanResults(obj);
    }

    public static RemoteView getRemoteView(ScanCodeActivity scanCodeActivity) {
        return scanCodeActivity.remoteView;
    }

    /**
     * 处理扫码结果
     *
     * @param results 扫码结果
     */
    public final void handleScanResults(HmsScan[] results) {
        if (results != null && results.length > 0 && results[0] != null
                && !TextUtils.isEmpty(results[0].getOriginalValue())) {
            String originalValue = results[0].getOriginalValue();
            if (originalValue.startsWith("(SI:Outpatient:User)::")) {
                remoteView.pauseContinuouslyScan();
                String userCode = originalValue.substring(22);
                viewModel.bindUserCode(userCode);
            } else if (originalValue.startsWith("(SI:Outpatient:Conn)::")) {
                remoteView.pauseContinuouslyScan();
                String connectCode = originalValue.substring(22);
                viewModel.bindConnectCode(connectCode);
            } else {
                if (originalValue.contains("(SI)")) {
                    if (originalValue.length() < 36) {
                        showErrorDialog("This is not the correct QR code");
                    } else {
                        String firstHalf = originalValue.substring(28, 32);
                        String secondHalf = originalValue.substring(32, 36);
                        processScannedCode(originalValue, firstHalf, secondHalf);
                    }
                } else if (originalValue.contains("0697283164") && originalValue.length() >= 12) {
                    String firstHalf = originalValue.substring(originalValue.length() - 12, originalValue.length() - 8);
                    String secondHalf = originalValue.substring(originalValue.length() - 8, originalValue.length() - 4);
                    processScannedCode(originalValue, firstHalf, secondHalf);
                } else {
                    showErrorDialog("This is not the correct QR code");
                }
            }
        }
    }

    /**
     * 显示错误的弹框
     *
     * @param message 错误信息
     */
    public final void showErrorDialog(String message) {
        remoteView.pauseContinuouslyScan();
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(getString(StringRes.common_warmTime), message, "", getString(StringRes.common_know), new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        getRemoteView(ScanCodeActivity.this).resumeContinuouslyScan();
                    }
                }, null, true).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View titleView = binding.titleBar.getRightCustomView();
        TextView titleText = titleView.findViewById(IdRes.tv_text);
        titleText.setText(getString(StringRes.common_input_connect_code));
        titleView.setVisibility(View.GONE);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/launch/link/code/input")
                        .withBoolean("bind_new_device", bindNewDevice)
                        .navigation();
                finish();
            }
        });

        binding.titleBar.setOnTitleBarClickListener(new TitleBar.OnTitleBarClickListener() {
            @Override
            public void onTitleBarClick(View view, int position, String title) {
                if (position == 2) {
                    finish();
                }
            }
        });

        //
        // 1. Obtain the screen density to calculate the viewfinder's rectangle.
        //
        scanContainer = findViewById(IdRes.rim);
        lightTipView = findViewById(IdRes.tv_light_tip);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        float density = dm.density;
        // 2. Obtain the screen size.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 3. Calculate the viewfinder's rectangle, which in the middle of the layout.
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - (int) (240 * density) / 2;
        rect.right = screenWidth / 2 + (int) (240 * density) / 2;
        rect.top = screenHeight / 2 - (int) (240 * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (240 * density) / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE).build();

        // Set the ambient light viewing callback to display prompts for dim or bright environments.
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                ScanCodeActivity.getLightTipView(ScanCodeActivity.this).setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
        // Process the scanning result.
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] obj) {
                ScanCodeActivity.dispatchScanResults(ScanCodeActivity.this, obj);
            }
        });
        // Load the customized view to the activity.
        remoteView.onCreate(savedInstanceState);
        // Specify the layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Add the customized view to activity.
        scanContainer.addView(remoteView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Activity destroy
        remoteView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Activity pause
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Activity resume
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Activity start
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Activity stop
        remoteView.onStop();
    }

    @Override
    public void onBleConnectChanged(boolean connected) {
        super.onBleConnectChanged(connected);
        remoteView.resumeContinuouslyScan();
    }
}
