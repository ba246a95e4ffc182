/*
 * Stand-in for XPopup's builder (not served): a confirm popup is a plain AlertDialog with the
 * same title, content, buttons and cancel rules; a custom popup is the app's own BasePopupView.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class DialogBuilder {

    /** XPopup's OnCancelListener. */
    public interface OnCancelListener {
        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether Back closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * The app's own popup; call show() on it.
         */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        /**
         * A confirm dialog with the platform's cancel and OK buttons; call show() on it.
         */
        public AlertDialog setContent(String title, String content, Callback onConfirm, OnCancelListener onCancel) {
            return setContent(title, content, context.getString(android.R.string.cancel),
                    context.getString(android.R.string.ok), onConfirm, onCancel, false);
        }

        /**
         * A confirm dialog; call show() on it.
         *
         * @param hideCancel true for the confirm button alone
         */
        public AlertDialog setContent(String title, String content, String cancelText, String confirmText,
                                      Callback onConfirm, OnCancelListener onCancel, boolean hideCancel) {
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
