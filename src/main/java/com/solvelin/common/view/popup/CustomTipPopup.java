/*
 * Shows the text given to setContent and wires the two buttons in onCreate. setContent must come
 * before the popup is created, since the text is read only there. The listener is read only when
 * confirm is tapped and must be set by then.
 */
package com.solvelin.common.view.popup;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import unnamed.R;

/**
 * A tip with cancel and confirm; confirm closes the popup and tells the listener.
 */
public class CustomTipPopup extends CenterPopupView {
    private String content;
    private OnConfirmListener listener;

    public CustomTipPopup(Context context) {
        super(context);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.common_custom_tip_popup;
    }

    @Override
    public void onCreate() {
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        // Cancel only closes the popup, and the listener hears nothing.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
    }
}
