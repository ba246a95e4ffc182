/*
 * Stand-in for XPopup and its builder (not served): a confirm popup is a plain AlertDialog with the
 * same title, content, buttons and cancel rules; a custom popup is the app's own BasePopupView.
 */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private PopupAnimation animation;
        private boolean hasShadow = true;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether Back closes the dialog. */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.cancelable = dismissOnBackPressed;
            return this;
        }

        /**
         * Whether a tap beside the popup's content closes it (also for custom popups).
         */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.canceledOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Where the popup's content comes in.
         */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            this.animation = popupAnimation;
            return this;
        }

        /**
         * Whether the backdrop is dimmed.
         */
        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadow = hasShadowBg;
            return this;
        }

        /**
         * Shows the popup's content under the view.
         */
        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        /**
         * The app's own popup, with the options given; call show() on it.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            // Back is not wired here. A custom popup in this stub ignores dismissOnBackPressed and
            // plays no animation, and its animation only chooses where the content sits. XPopup's
            // popups close on Back by default and animate in.
            popupView.popupAnimation = animation;
            popupView.hasShadowBg = hasShadow;
            popupView.dismissOnTouchOutside = canceledOnTouchOutside;
            popupView.atView = atView;
            return popupView;
        }

        /**
         * A confirm dialog with the platform's cancel and OK buttons; call show() on it.
         */
        public AlertDialog asConfirm(String title, String content, OnConfirmListener onConfirm, OnCancelListener onCancel) {
            return asConfirm(title, content, context.getString(android.R.string.cancel),
                    context.getString(android.R.string.ok), onConfirm, onCancel, false);
        }

        /**
         * A confirm dialog; call show() on it.
         *
         * @param hideCancel true for the confirm button alone
         */
        public AlertDialog asConfirm(String title, String content, String cancelText, String confirmText,
                                     OnConfirmListener onConfirm, OnCancelListener onCancel, boolean hideCancel) {
            // XPopup's asConfirm gives a ConfirmPopupView, one of its own popup views; this stub
            // gives a platform AlertDialog instead.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setCancelable(cancelable)
                    .setPositiveButton(confirmText, (dialog, which) -> {
                        if (onConfirm != null) {
                            onConfirm.onConfirm();
                        }
                    });
            if (!hideCancel) {
                builder.setNegativeButton(cancelText, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.onCancel();
                    }
                });
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
