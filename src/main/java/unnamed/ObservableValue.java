/*
 * Chooses between setValue and postValue by checking the current looper; call posts null, so
 * observers must accept null.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Live data for screen events. post sets the value at once on the main thread and posts it from
 * any other; call sends an event without a value.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            // Off the main thread, several posts made before the main thread runs deliver only the
            // last value.
            postValue(value);
        }
    }

    public void call() {
        post(null);
    }
}
