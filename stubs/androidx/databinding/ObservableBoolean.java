/*
 * Stand-in for the androidx data-binding runtime's ObservableBoolean: one boolean that tells its
 * callbacks when it changes.
 */
package androidx.databinding;

import java.io.Serializable;

/**
 * Lacks the library's ObservableBoolean(boolean) constructor and Parcelable.
 */
public class ObservableBoolean extends BaseObservable implements Serializable {
    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
