/*
 * Stand-in for promptlibrary's PromptDialog (not served): a plain dialog that shows one prompt
 * text at a time (loading, warning and error kinds) until it is dismissed.
 */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;
    private TextView textView;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows a loading prompt. */
    public void showLoading(String text) {
        show(text, Color.DKGRAY);
    }

    /** Shows a warning prompt. */
    public void showWarn(String text) {
        show(text, Color.rgb(0, 128, 96));
    }

    /** Shows an error prompt. */
    public void showError(String text) {
        show(text, Color.rgb(192, 0, 0));
    }

    /** Dismisses the prompt. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void show(String text, int background) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            textView = new TextView(activity);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(48, 32, 48, 32);
            dialog.setContentView(textView);
        }
        textView.setBackgroundColor(background);
        textView.setText(text);
        dialog.show();
    }
}
