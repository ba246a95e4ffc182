/*
 * Stand-in for cn.com.titlebar's TitleBar (not served): a bar with a back button (action 2), a
 * centre title and an optional right view. Attributes: title, rightCustomView (a layout shown on
 * the right).
 */
package cn.com.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private static final int ACTION_LEFT_BUTTON = 2;

    private View rightView;
    private OnTitleBarClickListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        String title = attrs == null ? null : attrs.getAttributeValue(null, "title");
        addText("<", Gravity.START | Gravity.CENTER_VERTICAL, ACTION_LEFT_BUTTON);
        addText(title, Gravity.CENTER, 0);
        int rightLayout = attrs == null ? 0 : attrs.getAttributeResourceValue(null, "rightCustomView", 0);
        if (rightLayout != 0) {
            rightView = LayoutInflater.from(context).inflate(rightLayout, this, false);
            addView(rightView);
        }
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    private void addText(String text, int gravity, int action) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        if (action != 0) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTitleBarClick(v, action, ((TextView) v).getText().toString());
                }
            });
        }
    }

    public View getRightCustomView() {
        return rightView;
    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarClickListener {
        void onTitleBarClick(View view, int action, String extra);
    }
}
