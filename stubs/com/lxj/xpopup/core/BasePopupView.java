/*
 * Stand-in for XPopup's BasePopupView (not served): a popup is a view laid over the activity's
 * window, on a dimmed backdrop; a tap on the backdrop closes it. Subclasses give the layout of
 * their content (getImplLayoutId) and find its views in onCreate, which runs on the first show.
 * The builder's options may leave out the backdrop's dimming or its closing tap, and place the
 * content under a view (atView) or along the top of the window (TranslateFromTop) rather than in
 * the middle.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    private boolean created;
    public PopupAnimation popupAnimation;
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public View atView;

    public BasePopupView(Context context) {
        super(context);
        setClickable(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    public int getImplLayoutId() {
        return 0;
    }

    /**
     * The widest the content may be, 0 for no limit.
     */
    public int getMaxWidth() {
        return 0;
    }

    public void onCreate() {
    }

    /**
     * Lays the popup over the window of the activity it was made in.
     */
    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (!created) {
            created = true;
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setClickable(true);
            int width = getMaxWidth() > 0 ? getMaxWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            addView(content, new LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            onCreate();
        }
        setBackgroundColor(hasShadowBg ? Color.parseColor("#80000000") : Color.TRANSPARENT);
        LayoutParams params = (LayoutParams) getChildAt(0).getLayoutParams();
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationInWindow(location);
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.topMargin = location[1] + atView.getHeight();
        } else if (popupAnimation == PopupAnimation.TranslateFromTop) {
            params.gravity = Gravity.TOP;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        ((ViewGroup) activity(getContext()).getWindow().getDecorView())
                .addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity activity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
