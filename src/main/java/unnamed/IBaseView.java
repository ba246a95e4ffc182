package unnamed;

/**
 * Handlers for the view-model events that the base screens observe. Screens override the ones
 * they show; the rest do nothing.
 */
public interface IBaseView {

    default void showToast(String message) {
    }

    default void showDialog(String title) {
    }

    default void showError(String errorText) {
    }

    default void showMessage(String message) {
    }

    default void showWarning(String warningText) {
    }

    default void showLoading(String text) {
    }

    default void hideLoading() {
    }

    default void showProgress(Integer progress) {
    }

    default void refresh() {
    }

    default void handleErrorCode(int responseCode) {
    }
}
