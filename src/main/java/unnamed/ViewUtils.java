/*
 * Static helpers that each act on the window or one view of a screen and keep no state between
 * calls. Two set the status bar colour, one its icon shade, one gives a view the bar's height, and
 * one keeps a form clear of the soft keyboard.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Window setup shared by the screens.
 */
public class ViewUtils {

    /**
     * White status bar above the content, which stays below it.
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.WHITE);
    }

    /**
     * Light mode draws dark status-bar icons, for light screens; otherwise the icons are light.
     */
    public static void setWindowMode(Activity activity, boolean lightMode) {
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first so the other visibility flags survive; only the
        // light-bar bit is set or cleared.
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Keeps a form above the soft keyboard: the content gets the keyboard's height as bottom
     * padding while the keyboard shows.
     */
    public static void keepAboveKeyboard(Activity activity, View content) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The padding is taken once, when this is called, so each change sets the original plus
        // the keyboard height: 16 px with a 700 px keyboard gives 716, and a height of 0 restores
        // 16.
        int bottom = content.getPaddingBottom();
        KeyboardUtils.registerSoftInputChangedListener(activity, height ->
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), bottom + height));
    }

    /**
     * Gives the status bar the colour of the screen's title bar.
     */
    public static void matchStatusBarColor(View titleBar) {
        Drawable background = titleBar.getBackground();
        // Only a plain colour background with an Activity context qualifies; a gradient, an image
        // or a wrapped context leaves the bar as it was.
        if (background instanceof ColorDrawable && titleBar.getContext() instanceof Activity) {
            ((Activity) titleBar.getContext()).getWindow().setStatusBarColor(((ColorDrawable) background).getColor());
        }
    }

    /**
     * Gives the view the height of the status bar, the room a page at the top of the window leaves
     * for it.
     */
    public static void fitStatusBar(View view) {
        // Needs layout params already set, as on a view inflated into a parent; requestLayout
        // makes the new height take effect.
        view.getLayoutParams().height = BarUtils.getStatusBarHeight();
        view.requestLayout();
    }
}
