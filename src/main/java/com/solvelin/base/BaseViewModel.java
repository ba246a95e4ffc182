package com.solvelin.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

import androidx.lifecycle.AndroidViewModel;
import unnamed.BaseModel;
import com.solvelin.base.IBaseViewModel;
import androidx.lifecycle.LifecycleOwner;
import com.trello.rxlifecycle3.LifecycleProvider;
import unnamed.ObservableValue;
import androidx.lifecycle.Observer;

/**
 * Android view model holding an optional model M and the set of UI events that the base activity
 * and fragment observe.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements IBaseViewModel {
    public M model;

    public ViewModelEvents events = new ViewModelEvents();

    @Override
    public void onCleared() {
        // The model is cleared after super. It is null unless createModel is overridden.
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }

    }

    /**
     * @param application instance of the {@link Application} that can be used to create an {@link
     *                    android.content.Context} object
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
        // createModel runs inside this constructor, before subclass field initializers, so
        // overrides must not depend on subclass fields.
        this.model = createModel();
    }


    public M createModel() {
        return null;
    }

    public Context getAppContext() {
        return getApplication();
    }


    /**
     * notify refresh
     */
    public void sendRefresh() {
        // These senders work before any view observes: the matching event getter creates the holder.
        ViewModelEvents.refreshOf(events).call();
    }


    /**
     * notify retry
     */
    public void sendRetry() {
        ViewModelEvents.retryOf(events).call();
    }


    /**
     * Created with the view model. The base activity and fragment observe it during setup.
     */
    public BaseViewModel<M>.ViewModelEvents getEvents() {
        if (this.events == null) {
            this.events = new ViewModelEvents();
        }

        return this.events;
    }

    public void bindOwner(LifecycleProvider owner) {
        new WeakReference<>(owner);
    }

    public void postToast(String message) {
        ViewModelEvents.toastOf(events).postValue(message);
    }

    public void postDialog(String message) {
        ViewModelEvents.dialogOf(events).postValue(message);
    }

    public void postError(String error) {
        ViewModelEvents.errorOf(events).postValue(error);
    }


    /**
     * Empty lifecycle hooks for subclasses to override.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Each event holder is created on its getter's first call. The static accessors go through the
     * getters, so they never return null.
     */
    public final class ViewModelEvents extends ObservableValue {
        public ObservableValue<String> toastEvent;
        public ObservableValue<String> dialogEvent;
        public ObservableValue<String> errorEvent;
        public ObservableValue<String> messageEvent;
        public ObservableValue<Void> refreshEvent;
        public ObservableValue<Void> retryEvent;
        public ObservableValue<Void> closeEvent;
        public ObservableValue<Integer> progressEvent;

        public static ObservableValue toastOf(BaseViewModel<?>.ViewModelEvents viewModelEvents) {
            return viewModelEvents.getToastEvent();
        }

        public static ObservableValue dialogOf(BaseViewModel<?>.ViewModelEvents viewModelEvents) {
            return viewModelEvents.getDialogEvent();
        }

        public static ObservableValue errorOf(BaseViewModel<?>.ViewModelEvents viewModelEvents) {
            return viewModelEvents.getErrorEvent();
        }

        public static ObservableValue refreshOf(BaseViewModel<?>.ViewModelEvents viewModelEvents) {
            return viewModelEvents.getRefreshEvent();
        }

        public static ObservableValue retryOf(BaseViewModel<?>.ViewModelEvents viewModelEvents) {
            return viewModelEvents.getRetryEvent();
        }

        public ObservableValue<Void> getCloseEvent() {
            this.closeEvent = this.initIfNull(closeEvent);
            return this.closeEvent;
        }
        public ObservableValue<Void> getRefreshEvent() {
            this.refreshEvent = this.initIfNull(refreshEvent);
            return this.refreshEvent;
        }

        public ObservableValue<String> getMessageEvent() {
            this.messageEvent = this.initIfNull(messageEvent);
            return this.messageEvent;
        }

        public ObservableValue<String> getToastEvent() {
            this.toastEvent = this.initIfNull(toastEvent);
            return this.toastEvent;
        }

        public ObservableValue<String> getDialogEvent() {
            this.dialogEvent = this.initIfNull(dialogEvent);
            return this.dialogEvent;
        }

        public ObservableValue<String> getErrorEvent() {
            this.errorEvent = this.initIfNull(errorEvent);
            return this.errorEvent;
        }

        public ObservableValue<Integer> getProgressEvent() {
            this.progressEvent = this.initIfNull(progressEvent);
            return this.progressEvent;
        }

        public ObservableValue<Void> getRetryEvent() {
            this.retryEvent = this.initIfNull(retryEvent);
            return this.retryEvent;
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer observer) {
            super.observe(owner, observer);
        }

        /**
         * Returns the given holder when set, else a new one. Each getter stores the result, so
         * later calls see the same instance.
         */
        public final <T> ObservableValue<T> initIfNull(ObservableValue<T> observableValue) {
            return observableValue == null ? new ObservableValue<>() : observableValue;
        }

    }
}
