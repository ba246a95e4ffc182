/*
 * The error, message and warning handlers all route to showToast, so overriding showToast alone
 * changes all four. The dialog, loading, progress, refresh and error-code handlers do nothing
 * unless a screen overrides them.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Handlers for the view-model events that the base screens observe. Screens override the ones
 * they show otherwise; messages default to a toast and the rest do nothing.
 */
public interface IBaseView {

    default void showToast(String message) {
        ToastUtils.showShort(message);
    }

    default void showDialog(String title) {
    }

    default void showError(String errorText) {
        showToast(errorText);
    }

    /**
     * A message shows the way the screen shows its toasts.
     */
    default void showMessage(String message) {
        showToast(message);
    }

    default void showWarning(String warningText) {
        showToast(warningText);
    }

    default void showLoading(String text) {
    }

    default void hideLoading() {
    }

    default void showProgress(Integer progress) {
    }

    default void refresh() {
    }

    /**
     * Response codes are dropped unless the screen overrides this.
     */
    default void handleErrorCode(int responseCode) {
    }
}
